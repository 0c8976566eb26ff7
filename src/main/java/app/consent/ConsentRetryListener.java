/*
 * Ask-again button handler that starts a completely new ConsentManager for the same activity,
 * rerunning the update and form flow, and then closes the dialog.
 */
package app.consent;

import android.content.DialogInterface;

public final class ConsentRetryListener implements DialogInterface.OnClickListener {

    public final ConsentManager consent;

    public ConsentRetryListener(ConsentManager consent) {
        this.consent = consent;
    }

    public void onClick(DialogInterface dialog, int which) {

        new ConsentManager(consent.activity);
        dialog.dismiss();
    }
}
