package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.branerel.pointinmape.AddNewPointActivity;

/**
 * Permission denied, Toast and direct request location
 */
public final class LocationPermissionDeniedListener implements DialogInterface.OnClickListener {

    public final AddNewPointActivity activity;

    public LocationPermissionDeniedListener(final AddNewPointActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs for any button, since which is not checked.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The long toast is shown first, then requestLocation runs anyway, so the app goes on
        // without the permission.
        Toast.makeText(activity.getApplicationContext(),
                "You not grant the location permission. The application still function. but will not get the precise location.",
                Toast.LENGTH_LONG).show();

        activity.requestLocation();
    }
}
