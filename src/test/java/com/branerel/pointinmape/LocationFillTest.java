/*
 * Robolectric tests of filling the editor's latitude and longitude from a device fix. The shadow
 * LocationManager switches providers and delivers fixes. Ticking the GPS checkbox walks the editor
 * through several steps: the permission check (request 937, with a rationale dialog when asked),
 * the GPS-off question (settings for result 42555, or the network provider), the accuracy check on
 * each fix, and the timeout driven by its progress thread.
 */
package com.branerel.pointinmape;

import static com.branerel.pointinmape.TestSupport.click;
import static com.branerel.pointinmape.TestSupport.idle;
import static com.branerel.pointinmape.TestSupport.text;
import static com.branerel.pointinmape.TestSupport.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class LocationFillTest {

    /**
     * Order matters here, because the request must list fine before coarse.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private final ShadowLocationManager device = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));

    /**
     * The network provider is always on, which gives the GPS-off path a fallback; GPS follows
     * gpsOn.
     */
    private AddNewPointActivity editor(boolean granted, boolean gpsOn) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        }
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        return Robolectric.buildActivity(AddNewPointActivity.class, new Intent().putExtra("CMD", "ADDNEW")).setup().get();
    }

    /**
     * Every fix is at 13.75, 100.5 and stamped with the current time; only provider and accuracy
     * vary.
     */
    private void fix(String provider, float accuracy) {
        Location location = new Location(provider);
        location.setLatitude(13.75);
        location.setLongitude(100.5);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        device.simulateLocation(location);
        // idle lets the editor handle the fix before the test looks.
        idle();
    }

    private static String field(AddNewPointActivity editor, int id) {
        return ((EditText) editor.findViewById(id)).getText().toString();
    }

    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void anAcceptedGpsFixFillsThePosition() {
        AddNewPointActivity editor = editor(true, true);
        click(editor, R.id.checkBox_gps_manual);
        assertTrue(editor.progressDialog.isShowing());
        // A 20 m GPS fix is taken: the fields show the doubles as printed, the dialog closes, the
        // box unticks and no update listener stays registered.
        fix(LocationManager.GPS_PROVIDER, 20);

        assertEquals("13.75", field(editor, R.id.editTextLatitude));
        assertEquals("100.5", field(editor, R.id.editTextLongitude));
        assertFalse(editor.progressDialog.isShowing());
        assertFalse(((CheckBox) editor.findViewById(R.id.checkBox_gps_manual)).isChecked());
        assertTrue(device.getRequestLocationUpdateListeners().isEmpty());
    }

    @Test
    public void missingPermissionsAreRequestedWithTheRationaleWhenAsked() {
        AddNewPointActivity editor = editor(false, false);
        click(editor, R.id.checkBox_gps_manual);
        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        assertEquals(937, request.requestCode);
        assertArrayEquals(LOCATION, request.requestedPermissions);
        // A denial of both, fed straight into the callback, gives the not-granted toast and, with
        // GPS off here, the enable-GPS question.
        editor.onRequestPermissionsResult(937, LOCATION, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(toast().startsWith("You not grant the location permission"));
        assertEquals(text(R.string.txt_do_want_to_enable_gps), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // With the rationale flag set for fine location, the tick shows an explanation first;
        // Positive on it then makes the 937 request.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION[0], true);
        AddNewPointActivity asked = editor(false, false);
        click(asked, R.id.checkBox_gps_manual);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("This app needs"));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(937, shadowOf(asked).getLastRequestedPermission().requestCode);

        click(asked, R.id.checkBox_gps_manual);
        // Negative on the explanation acts as a denial, with the same toast and question.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(toast().startsWith("You not grant the location permission"));
        assertEquals(text(R.string.txt_do_want_to_enable_gps), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void withGpsOffTheNetworkProviderIsUsedAndItsCoarseFixTaken() {
        AddNewPointActivity editor = editor(true, false);
        click(editor, R.id.checkBox_gps_manual);
        AlertDialog gpsOff = ShadowAlertDialog.getLatestAlertDialog();
        // Positive on the GPS-off question opens a screen for result with code 42555.
        answer(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(42555, settings.requestCode);
        // Coming back with result 0 and GPS still off, the editor shows a toast and requests
        // updates from the network provider instead.
        shadowOf(editor).receiveResult(settings.intent, 0, null);
        assertEquals(text(R.string.txt_GPS_not_enable_use_network_instred), toast());
        assertFalse(device.getLegacyLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());

        // A 500 m network fix is still taken, unlike a 500 m GPS fix below, and the toast quotes
        // "500.0" from the float accuracy.
        fix(LocationManager.NETWORK_PROVIDER, 500);
        assertEquals(text(R.string.txt_alert_accuracy) + "500.0" + text(R.string.txt_meter), toast());
        assertEquals("13.75", field(editor, R.id.editTextLatitude));

        click(editor, R.id.checkBox_gps_manual);
        // Negative skips settings and goes to the network provider at once; a 10 m fix there ends
        // the wait.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(device.getLegacyLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());
        fix(LocationManager.NETWORK_PROVIDER, 10);
        assertFalse(editor.progressDialog.isShowing());
    }

    @Test
    public void aPoorGpsFixIsIgnoredUntilTheWaitTimesOut() throws InterruptedException {
        AddNewPointActivity editor = editor(true, true);
        click(editor, R.id.checkBox_gps_manual);
        // A 500 m GPS fix is ignored: the latitude stays empty and the dialog stays up.
        fix(LocationManager.GPS_PROVIDER, 500);
        assertEquals("", field(editor, R.id.editTextLatitude));
        assertTrue(editor.progressDialog.isShowing());

        // Setting the public progress to 100 skips the real wait. The loop then polls in 50 ms
        // steps, running idle each time, until isTracking drops or 3000 ms pass.
        editor.progress = 100;
        // the progress thread sends its next tick within 600 ms
        for (int waited = 0; editor.isTracking && waited < 3000; waited += 50) {
            Thread.sleep(50);
            idle();
        }
        // Timing out shows the failure toast, closes the dialog and unticks the box.
        assertEquals(text(R.string.txt_update_from_gps_fail), toast());
        assertFalse(editor.progressDialog.isShowing());
        assertFalse(((CheckBox) editor.findViewById(R.id.checkBox_gps_manual)).isChecked());
    }
}
