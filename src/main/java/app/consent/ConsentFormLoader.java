/*
 * Receives the loaded consent form and, when the status is 2 or 0 (REQUIRED or UNKNOWN in
 * statusName), shows it full screen on the manager's activity in a non-cancelable translucent
 * dialog. It must run on the main thread, and an atomic flag on the form allows it to be shown
 * only once. A ConsentFormDismissListener is handed to the form so that the dismissal reaches the
 * consent check. If showing is refused, showError.a() is called and the dismiss listener runs
 * directly instead.
 */
package app.consent;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;

import l3.r0_2;
import l3.s0_2;

public final class ConsentFormLoader implements a5.g_2 {

    public final ConsentManager consent;

    public ConsentFormLoader(ConsentManager consent) {
        this.consent = consent;
    }

    //Consent form loaded
    @Override
    public final void a(l3.j_2 form) {

        s0_2 consentInformation = consent.consentInformation;
        Log.d("r", "loadForm: consentInformation.getConsentStatus()=" + ConsentManager.statusName(consent, consentInformation.a()));

        // Status 3 or 1 leaves the form unshown, and nothing further happens here.
        if (consentInformation.a() == 2 || consentInformation.a() == 0) {

            //show the consent form immediately
            ConsentFormDismissListener dismissListener = new ConsentFormDismissListener(this);
            // Throws rather than building a dialog off the main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }

            r0_2 showError;
            // compareAndSet moves the flag from false to true only for the first caller, so a
            // second show attempt takes the error branch.
            if (!form.h.compareAndSet(false, true)) {
                showError = new r0_2("ConsentForm#show can only be invoked once.", 3);
            } else {
                Activity activity = consent.activity;
                l3.h_2 lifecycleCallbacks = new l3.h_2(form, activity);
                form.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                form.k.set(lifecycleCallbacks);
                form.b.a = activity;
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(form.g);
                // Because the dialog is not cancelable, the back key cannot close it; only the
                // form's own flow can.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                // A missing window means the dialog cannot be laid out, so that case is reported
                // as an error instead.
                if (window != null) {
                    // A full-screen layout with a transparent background lets the form's view fill
                    // the whole screen.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The dismiss listener is stored before show so it is already in place when
                    // the form is dismissed.
                    form.j.set(dismissListener);
                    dialog.show();
                    form.f = dialog;
                    form.g.a("UMP_messagePresented", "");
                    return;
                }
                showError = new r0_2("Activity with null windows is passed in.", 3);
            }

            // the form could not be shown: build the error and treat the form as dismissed
            showError.a();
            // The status here is 2 or 0, so the dismiss listener goes straight to the ask-again
            // dialog.
            dismissListener.a();
        }
    }
}
