/*
 * Thank-you dialog button handler that only closes the dialog, with no further consent step.
 */
package app.consent;

import android.content.DialogInterface;

public final class ThankYouDismissListener implements DialogInterface.OnClickListener {

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
