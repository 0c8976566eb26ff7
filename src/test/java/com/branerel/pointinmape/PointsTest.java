/*
 * Robolectric tests of the point list and its editor. seed stores rows before the list starts, and
 * rows reads back what is stored. The list starts the editor for result with a CMD extra of ADDNEW
 * or EDIT, and returnResult hands the editor's result back so the list reloads. Delete and go act
 * on selectedIndex; go opens the maps app at the selected point's position, after the enable-GPS
 * question when GPS is off.
 */
package com.branerel.pointinmape;

import static com.branerel.pointinmape.TestSupport.click;
import static com.branerel.pointinmape.TestSupport.idle;
import static com.branerel.pointinmape.TestSupport.rows;
import static com.branerel.pointinmape.TestSupport.seed;
import static com.branerel.pointinmape.TestSupport.text;
import static com.branerel.pointinmape.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.data.PointDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    private PointMapMainActivity main() {
        return Robolectric.buildActivity(PointMapMainActivity.class).setup().get();
    }

    /** The list over two stored points, Home (1#2) and Office (3#4). */
    private PointMapMainActivity listOfTwo() {
        // Seeded in this order, so Home sits at position 0 and Office at 1.
        seed("Home", "1#2");
        seed("Office", "3#4");
        return main();
    }

    private static void select(PointMapMainActivity main, int position) {
        ListView list = main.findViewById(R.id.listView1);
        // The row view for the position is built and passed to performItemClick, which fires the
        // item-click listener as a tap would; the id argument reuses the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Clicks the button, opens the editor it asked for and returns it. */
    private static AddNewPointActivity openEditor(PointMapMainActivity main, int button) {
        click(main, button);
        // The editor is started for result with code 47588, and building it from that same intent
        // gives it the CMD extra the list set.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(47588, request.requestCode);
        return Robolectric.buildActivity(AddNewPointActivity.class, request.intent).setup().get();
    }

    private static void fill(AddNewPointActivity editor, String name, String latitude, String longitude) {
        ((EditText) editor.findViewById(R.id.editTextPointName)).setText(name);
        ((EditText) editor.findViewById(R.id.editTextLatitude)).setText(latitude);
        ((EditText) editor.findViewById(R.id.editTextLongitude)).setText(longitude);
        // OK validates and saves; the tests read the outcome from the latest dialog and from the
        // stored rows.
        click(editor, R.id.button_addpoint_ok);
    }

    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Hands the editor's result back to the list the way Android does. */
    private static void returnResult(PointMapMainActivity main, AddNewPointActivity editor) {
        assertTrue(editor.isFinishing());
        assertTrue(shadowOf(editor).getResultIntent().getBooleanExtra("IS_NEED_REFRESH", false));
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    private static String label(PointMapMainActivity main, int position) {
        ListView list = main.findViewById(R.id.listView1);
        // Each row view is a TextView showing only the point's name.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    @Test
    public void listShowsStoredRowsInOrderAndATapSelects() {
        PointMapMainActivity empty = main();
        // With nothing stored, the list warns by toast and shows no rows.
        assertEquals(text(R.string.txt_no_point_in_database), toast());
        assertEquals(0, empty.listView.getAdapter().getCount());

        PointMapMainActivity main = listOfTwo();
        assertEquals(2, main.listView.getAdapter().getCount());
        assertEquals("Home", label(main, 0));
        assertEquals("Office", label(main, 1));
        select(main, 1);
        assertEquals(1, main.selectedIndex);
    }

    @Test
    public void addStoresThePointAndTheListReloads() {
        PointMapMainActivity main = main();
        AddNewPointActivity editor = openEditor(main, R.id.btnaddnew);
        assertEquals("ADDNEW", editor.getIntent().getStringExtra("CMD"));
        // The two coordinates are joined with '#' into the stored value, so 13.75 and 100.5 become
        // "13.75#100.5".
        fill(editor, "Home", "13.75", "100.5");

        assertTrue(message().contains(text(R.string.txt_save_sucess)));
        assertEquals("13.75#100.5", rows()[0].value);
        // After the result comes back, the list shows the new point.
        returnResult(main, editor);
        assertEquals("Home", label(main, 0));
    }

    @Test
    public void addRefusesAnEmptyFieldAndATakenNameInAnyCase() {
        seed("Home", "1#2");
        AddNewPointActivity editor = openEditor(main(), R.id.btnaddnew);
        // A latitude of two spaces counts as empty.
        fill(editor, "Cafe", "  ", "100.5");
        assertEquals(text(R.string.txt_complete_input_data), message());
        // "hOME" clashes with the stored Home, so names compare ignoring case; the message quotes
        // the name as typed.
        fill(editor, "hOME", "13.75", "100.5");
        assertTrue(message().startsWith(text(R.string.txt_dupecate_point_name_1) + " hOME"));

        // Neither attempt stored a row or closed the editor.
        assertEquals(1, rows().length);
        assertFalse(editor.isFinishing());
    }

    @Test
    public void editRenamesAndMovesTheSelectedPoint() {
        PointMapMainActivity main = listOfTwo();
        click(main, R.id.btnedit);
        assertEquals(text(R.string.txt_select_point_to_edit_frist), toast());

        select(main, 0);
        AddNewPointActivity editor = openEditor(main, R.id.btnedit);
        assertEquals("EDIT", editor.getIntent().getStringExtra("CMD"));
        // The editor opens filled from the selected row: Home's value 1#2 splits into latitude 1
        // and longitude 2.
        assertEquals("Home", ((EditText) editor.findViewById(R.id.editTextPointName)).getText().toString());
        assertEquals("2", ((EditText) editor.findViewById(R.id.editTextLongitude)).getText().toString());
        // "office" clashes with the other point, Office, ignoring case, so nothing is saved yet.
        fill(editor, "office", "5", "6");
        assertTrue(message().startsWith(text(R.string.txt_dupecate_point_name_1)));
        fill(editor, "Cottage", "5", "6");

        // The update keeps the row at position 0 and leaves Office at 1.
        assertEquals("Cottage", rows()[0].key);
        assertEquals("5#6", rows()[0].value);
        assertEquals("Office", rows()[1].key);
        returnResult(main, editor);
        assertEquals("Cottage", label(main, 0));
    }

    @Test
    public void editOfARowNoLongerStoredReportsTheErrorAndStays() {
        PointMapMainActivity main = listOfTwo();
        select(main, 0);
        AddNewPointActivity editor = openEditor(main, R.id.btnedit);
        // A second PointDatabase on the same file deletes Home while the editor is open, so the
        // editor's update finds no row. Closing the helper releases this handle first.
        PointDatabase db = new PointDatabase(editor);
        db.open();
        db.database.delete("CkVal", "key = ?", new String[]{"Home"});
        db.dbHelper.close();
        fill(editor, "Cottage", "5", "6");

        // The save error ends with the try-again text, the editor stays open and only Office
        // remains.
        assertTrue(message().endsWith(text(R.string.txt_save_error_try_again)));
        assertFalse(editor.isFinishing());
        assertEquals(1, rows().length);
    }

    @Test
    public void deleteAsksWithTheNameThenDeletesOrKeeps() {
        PointMapMainActivity main = listOfTwo();
        click(main, R.id.btndelete);
        assertEquals(text(R.string.txt_select_delete_point_frist), toast());

        select(main, 1);
        click(main, R.id.btndelete);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation message is just the point's name.
        assertEquals("Office", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Negative keeps both rows.
        assertEquals(2, rows().length);

        // The selection is still 1, so the same point is asked about again.
        click(main, R.id.btndelete);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, rows().length);
        // Positive deletes Office, shows a toast with its name, two spaces and the deleted text,
        // reloads the list to one row and clears the selection to -1.
        assertEquals("Office  " + text(R.string.txt_point_deleted), toast());
        assertEquals(1, main.listView.getAdapter().getCount());
        assertEquals(-1, main.selectedIndex);
    }

    private static void assertMapOpened(PointMapMainActivity main) {
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // Office's value 3#4 becomes "3,4" in daddr, followed by the name in parentheses, and the
        // intent names the maps app's package and activity explicitly.
        assertEquals("http://maps.google.com/maps?daddr=3,4 (Office)", map.getDataString());
        assertEquals("com.google.android.apps.maps", map.getComponent().getPackageName());
        assertEquals("com.google.android.maps.MapsActivity", map.getComponent().getClassName());
    }

    @Test
    public void goOpensTheMapWithGpsOnOrAfterTheGpsDialog() {
        PointMapMainActivity main = listOfTwo();
        click(main, R.id.btngo);
        assertEquals(text(R.string.txt_select_point_to_go_frist), toast());
        // Without a selection, go only shows a toast and starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        select(main, 1);
        shadowOf(main.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        click(main, R.id.btngo);
        // With GPS on, the map opens at once.
        assertMapOpened(main);

        shadowOf(main.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        click(main, R.id.btngo);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With GPS off, the enable-GPS question comes first.
        assertEquals(text(R.string.txt_do_want_to_enable_gps), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // Positive opens location source settings for result with code 55744; coming back, here
        // with result 0, opens the map.
        assertEquals(55744, settings.requestCode);
        shadowOf(main).receiveResult(settings.intent, 0, null);
        assertMapOpened(main);

        click(main, R.id.btngo);
        // Negative opens the map without going to settings.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertMapOpened(main);
    }
}
