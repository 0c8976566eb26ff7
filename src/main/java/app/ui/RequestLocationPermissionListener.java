/*
 * Dialog button handler that starts the runtime request for fine and coarse location access on
 * behalf of AddNewPointActivity. The answer comes back to that activity with
 * PERMISSION_REQUEST_CODE as the request code.
 */
package app.ui;

import android.content.DialogInterface;
import android.util.Log;

import com.branerel.pointinmape.AddNewPointActivity;

import androidx.core.app.ActivityCompat;

public final class RequestLocationPermissionListener implements DialogInterface.OnClickListener {

    public final AddNewPointActivity activity;

    /**
     * The activity serves both as the context for the request and as the receiver of its result.
     */
    public RequestLocationPermissionListener(final AddNewPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Log.d("CKH_AddNewPointActivity", "requestLocationPermission: start request permission.");
        // Ask for both fine and coarse location access
        ActivityCompat.requestPermissions(activity,
                new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                AddNewPointActivity.PERMISSION_REQUEST_CODE);
    }
}
