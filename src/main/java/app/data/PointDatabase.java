/*
 * Opens the app's SQLite file and reads the saved points back as PointRecord objects. The helper
 * creates table CkVal the first time the file is opened. open() keeps the writable handle in
 * database, which getAllPoints queries, so open() must run first.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved points, in table CkVal. Callers open() it, use database, then close dbHelper.
 */
public final class PointDatabase {

    public static final String TAG = "CKH_PointDatabase";

    public final SQLiteOpenHelper dbHelper;
    public SQLiteDatabase database = null;

    public PointDatabase(Context context) {
        // Schema version 1 with no cursor factory; nothing is opened here, only on the first
        // getWritableDatabase call.
        dbHelper = new SQLiteOpenHelper(context, "pointinmap.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE CkVal (key TEXT NOT NULL, val TEXT, version INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void open() {
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Every row, in stored order.
     */
    public PointRecord[] getAllPoints() {
        List<PointRecord> records = new ArrayList<>();
        // Sorting by rowid returns rows in the order SQLite numbered them, and an empty table
        // gives an empty array.
        Cursor cursor = database.query("CkVal", new String[]{"key", "val", "version"}, null, null, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                PointRecord record = new PointRecord();
                record.key = cursor.getString(0);
                record.value = cursor.getString(1);
                record.version = cursor.getInt(2);
                records.add(record);
            }
        } finally {
            // The close sits in finally, so the cursor is released even if a read throws.
            cursor.close();
        }
        return records.toArray(new PointRecord[0]);
    }
}
