/*
 * Cursor factory that hands each SQLiteQuery to the stored query object, wrapped in
 * SqliteProgramWrapper, through a call to b. Only then is a plain SQLiteCursor built over it.
 * SqliteDatabaseWrapper.rawQuery makes a new factory for each call, so one object supplies both
 * the SQL text and that call.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import e1.d;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {

    public final d sqlQuery;

    public QueryCursorFactory(d sqlQuery) {
        this.sqlQuery = sqlQuery;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        // Let the query bind its arguments before the cursor is created
        SqliteProgramWrapper programWrapper = new SqliteProgramWrapper(query);
        this.sqlQuery.b(programWrapper);
        SQLiteCursor cursor = new SQLiteCursor(driver, editTable, query);
        return cursor;
    }
}
