/*
 * Positive-button handler of the rate-us dialog that opens the store page for this app's package
 * name.
 */
package app.consent;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;

import app.base.BaseActivity;

public final class RateUsStoreListener implements DialogInterface.OnClickListener {

    public final RateUsDialog rateDialog;
    public final Activity activity;

    public RateUsStoreListener(RateUsDialog rateDialog, BaseActivity activity) {

        this.rateDialog = rateDialog;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        final String appPackageName = activity.getPackageName();

        try {

            // Tries the market scheme first; when no app handles it, the ActivityNotFoundException
            // sends the same ?id= query to the web store address instead.
            activity.startActivity(RateUsDialog.buildViewIntent("market://details" + String.format("?id=%s", appPackageName)));
        } catch (ActivityNotFoundException anfe) {

            activity.startActivity(RateUsDialog.buildViewIntent("https://play.google.com/store/apps/details" + String.format("?id=%s", appPackageName)));
        }

        // The dialog closes after either launch; if the web launch also throws, this line is not
        // reached.
        dialog.dismiss();
    }
}
