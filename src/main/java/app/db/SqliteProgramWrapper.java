/*
 * Wraps a compiled SQLiteProgram so code handed the wrapper can bind values and close it, and each
 * method forwards to the program. Platform bind indexes start at 1.
 */
package app.db;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

public class SqliteProgramWrapper implements Closeable {

    public final SQLiteProgram program;

    public SqliteProgramWrapper(SQLiteProgram program) {
        this.program = program;
    }

    public final void bindBlob(int index, byte[] value) {
        this.program.bindBlob(index, value);
    }

    /**
     * Takes the value before the index, the reverse of the platform order, and bindString does the
     * same.
     */
    public final void bindDouble(double value, int index) {
        this.program.bindDouble(index, value);
    }

    @Override
    public final void close() {
        this.program.close();
    }

    public final void bindLong(int index, long value) {
        this.program.bindLong(index, value);
    }

    public final void bindNull(int index) {
        this.program.bindNull(index);
    }

    public final void bindString(String value, int index) {
        this.program.bindString(index, value);
    }
}
