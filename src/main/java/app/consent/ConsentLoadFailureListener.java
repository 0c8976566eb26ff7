/*
 * Handles a failed consent-form load by logging the current loadAttempts count and then showing
 * ConsentManager's ask-again dialog; the error itself is not examined.
 */
package app.consent;

import android.util.Log;

public final class ConsentLoadFailureListener implements a5.f_2 {


    public final ConsentManager consent;

    public ConsentLoadFailureListener(ConsentManager consent) {
        this.consent = consent;
    }

    //Consent Form load failure
    @Override
    public final void b(a5.e_2 loadError) {

        String msg = "onConsentFormLoadFailure: count=" + consent.loadAttempts;
        Log.d("r", msg);
        ConsentManager.showConsentForm(consent, consent.activity);
    }
}
