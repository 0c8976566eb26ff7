/*
 * Writes and reads the app's point database directly, bypassing the screens. It also wraps the
 * main looper so that a click and everything it posts settle before the test asserts. Every
 * database helper opens its own PointDatabase and closes it through dbHelper before returning.
 */
package com.branerel.pointinmape;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Looper;

import app.data.PointDatabase;
import app.data.PointRecord;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the tests: the app's own database, clicks, the main looper and toasts. */
final class TestSupport {

    /**
     * Inserts one CkVal row with version 1 as key, val and version columns. Only the raw database
     * is used, so none of the app's own saving rules run.
     */
    static void seed(String key, String value) {
        PointDatabase db = new PointDatabase(RuntimeEnvironment.getApplication());
        db.open();
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("val", value);
        values.put("version", 1);
        db.database.insert("CkVal", null, values);
        db.dbHelper.close();
    }

    /**
     * The array is read fully before the helper closes, so callers can use it after the database
     * is shut.
     */
    static PointRecord[] rows() {
        PointDatabase db = new PointDatabase(RuntimeEnvironment.getApplication());
        db.open();
        PointRecord[] rows = db.getAllPoints();
        db.dbHelper.close();
        return rows;
    }

    /**
     * Idling after the click lets posted handlers, shown dialogs and started activities appear
     * before the next assertion.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Runs only the tasks already due on the main looper. Delayed work, such as the splash
     * countdown, needs idleFor to advance the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Resolves the string through the application's resources, so expected texts follow whatever
     * resources the test runs with.
     */
    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
