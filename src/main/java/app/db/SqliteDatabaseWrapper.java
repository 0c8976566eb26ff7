/*
 * Thin adapter over an SQLiteDatabase. Transaction, exec, path and close calls pass straight
 * through, while queries go through rawQueryWithFactory with a QueryCursorFactory. The platform
 * transaction order applies: beginTransaction, then setTransactionSuccessful on success, then
 * endTransaction, which commits only if the success call was made.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import e1.a_2;
import e1.b_2;
import e1.d;

public final class SqliteDatabaseWrapper implements b_2 {

    /**
     * One shared zero-length array serves as the selection args, so no array is allocated per
     * query.
     */
    public static final String[] EMPTY_ARGS = new String[0];

    public final SQLiteDatabase database;

    public SqliteDatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public final void beginTransaction() {
        this.database.beginTransaction();
    }

    public final void endTransaction() {
        this.database.endTransaction();
    }

    @Override
    public final void close() {
        this.database.close();
    }

    public final void execSql(String query) {
        this.database.execSQL(query);
    }

    public final String getPath() {
        return this.database.getPath();
    }

    public final Cursor rawQuery(d query) {
        // Arguments are bound by the factory, so no selection args are passed here
        SQLiteDatabase.CursorFactory factory = new QueryCursorFactory(query);
        String sql = query.a();
        String[] selectionArgs = EMPTY_ARGS;

        Cursor cursor = this.database.rawQueryWithFactory(factory, sql, selectionArgs, null);
        return cursor;
    }

    public final Cursor query(String query) {
        // Plain SQL strings are wrapped in a_2 so they take the same factory path as rawQuery.
        d strQuery = new a_2(query);
        Cursor cursor = rawQuery(strQuery);
        return cursor;
    }

    public final void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }
}
