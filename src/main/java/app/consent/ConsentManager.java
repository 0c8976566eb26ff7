/*
 * Starts a consent check for one activity and holds the shared state its listeners read: the
 * activity, the consent information object, stored flags through PrefUtils, and a load-attempt
 * count. The constructor hands an info update to the updater; on success the form is loaded into
 * ConsentFormLoader, and on failure CONSENTED is stored false. Static helpers build the ask-again
 * and reset dialogs and test the '0'/'1' flag strings that ConsentFormDismissListener reads.
 */
package app.consent;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.branerel.pointinmape.R;

import java.util.ArrayList;
import java.util.Iterator;

import l3.n0_2;
import l3.s0_2;
import l3.w0_2;
import l3.x0_2;

import app.base.BaseActivity;

public final class ConsentManager {

    public static final int  zero = 0;
    /**
     * PrefUtils' methods are static, so this instance serves only as a way to reach them.
     */
    public final PrefUtils prefs = new PrefUtils();
    public Activity activity = null;
    public s0_2 consentInformation = null;
    /**
     * Starts at 1 and is raised each time a dismissal finds consent missing.
     */
    public int loadAttempts = 1;

    public ConsentManager(Activity activity) {

        this.activity = activity;

        // Set tag for under age of consent. false means users are not under age of consent.
        a5.d.a_2 paramsBuilder = new a5.d.a_2();
        paramsBuilder.a = false;
        a5.d params = new a5.d(paramsBuilder);

        // Create an ConsentInformation object.
        consentInformation = n0_2.a(this.activity).b();

        // On success the consent form is loaded: ConsentFormLoader gets it, and a load failure
        // goes to ConsentLoadFailureListener. Both stored flags stay unchanged here.
        a5.c_2 updateSuccessListener = new a5.c_2() {
            @Override
            public final void a() {
                n0_2.a(activity).c(new ConsentFormLoader(ConsentManager.this), new ConsentLoadFailureListener(ConsentManager.this));
            }
        };
        a5.b_2 updateFailureListener = new a5.b_2() {
            @Override
            public final void a(a5.e_2 formError) {

                //doesn't matter what the status is, err here means consented == false
                int errorCode = formError.a;

                String msg = "onConsentInfoUpdateFailure() formError.getErrorCode() =" + errorCode;
                Log.d("r", msg);
                String msg2 = "onConsentInfoUpdateFailure() formError.getMessage() =" + formError.b;
                Log.d("r", msg2);

                // Any update failure clears the stored consent, whatever the current status is.
                prefs.writeFlag(activity, "Point in map_CONSENTED", false);

                // need to collect consent if errorCode is 2 or 3
                if(errorCode == 3 || errorCode == 2) {
                    // Error codes 2 and 3 also set IS_NEED_CONSENT; any other code leaves that
                    // flag as it was.
                    prefs.writeFlag(activity, "Point in map_IS_NEED_CONSENT", true);
                }
            }
        };

        // request the consent information update in the background
        x0_2 updater = consentInformation.b;
        w0_2 updateTask = new w0_2(updater, activity, params, updateSuccessListener, updateFailureListener);
        updater.c.execute(updateTask);

        // reset the consent information unless consent is already stored
        if(!prefs.readFlag(activity, "Point in map_CONSENTED", false)) {
            // When CONSENTED is already stored true, this call is skipped.
            consentInformation.b();
        }
    }

    /**
     * Maps status codes to names for log messages; an unknown code returns an ERROR text that
     * carries the value, for example 5 gives "ERROR for input consentStatus=5".
     */
    public static String statusName(ConsentManager manager, int consentStatus) {

        if (consentStatus == 3) {
            return "OBTAINED";
        } else if (consentStatus == 0) {
            return "UNKNOWN";
        } else if (consentStatus == 1) {
            return "NOT_REQUIRED";
        } else if (consentStatus == 2) {
            return "REQUIRED";
        } else {
            return "ERROR for input consentStatus=" + consentStatus;
        }
    }

    /**
     * Ask-again dialog: the positive button starts a fresh ConsentManager through
     * ConsentRetryListener, and the negative button only closes the dialog.
     */
    public static void showConsentForm(ConsentManager manager, Activity activity) {

        AlertDialog.Builder _builder = new AlertDialog.Builder(activity);
        _builder.setTitle(ResourceUtils.getStringRes(activity, R.string.ump_consent_title));
        _builder.setMessage(ResourceUtils.getStringRes(activity, R.string.ump_consent_message));
        _builder.setIcon(R.drawable.ic_icon_main_x30);
        _builder.setPositiveButton(ResourceUtils.getStringRes(activity, R.string.ump_consent_us_btn_ok), new ConsentRetryListener(manager));
        _builder.setNegativeButton(ResourceUtils.getStringRes(activity, R.string.ump_consent_btn_next_time), new DismissClickListener());
        AlertDialog alertDialog = _builder.create();

        alertDialog.show();
    }

    /**
     * Reset prompt: the positive button removes both stored flags through ResetConsentListener,
     * and the negative button only closes the dialog.
     */
    public static void showResetConsentDialog(BaseActivity activity) {

        AlertDialog.Builder _builder = new AlertDialog.Builder(activity);
        _builder.setTitle(ResourceUtils.getStringRes(activity, R.string.ump_reset_consent_title));
        _builder.setMessage(ResourceUtils.getStringRes(activity, R.string.ump_reset_consent_message));
        _builder.setIcon(R.drawable.ic_icon_main_x30);
        _builder.setPositiveButton(ResourceUtils.getStringRes(activity, R.string.ump_reset_consent_btn_ok), new ResetConsentListener(activity));
        _builder.setNegativeButton(ResourceUtils.getStringRes(activity, R.string.ump_reset_consent_btn_cancel), new CancelClickListener());
        AlertDialog alertDialog = _builder.create();

        alertDialog.show();

    }



    // Check whether the flag at position purposeId (1-based) of a consent string is set.
    public static boolean hasPurposeConsent(String purposeConsent, int purposeId) {

        if (purposeConsent == null) { return false; }

        // The length is checked first so charAt stays in range. For example, "101" with id 3 reads
        // index 2 and gives true, while id 4 gives false. Ids start at 1; an id of 0 would read
        // index -1 and throw.
        return purposeConsent.length() >= purposeId && purposeConsent.charAt(purposeId - 1) == '1';
    }

    // Check user consented for all input purposeList
    public static boolean hasAllConsents(String purposeConsent, ArrayList purposeList, boolean result) {

        Iterator iterator = purposeList.iterator();
        Integer purposeValue;

        // Stops at the first purpose whose flag is not '1', logs it and returns false. If every
        // purpose passes, it returns the result argument unchanged, so an empty list returns just
        // that flag.
        do {
            if (!iterator.hasNext()) {
            return result;
            }

            purposeValue = (Integer)iterator.next();
        } while(hasPurposeConsent(purposeConsent, purposeValue));

        String msg = "hasConsentFor: denied for purpose #" + purposeValue;
        Log.e("r", msg);

        return false;
    }

    /**
     * A purpose passes if its interest flag is '1' together with vendorInterest, or its consent
     * flag is '1' together with vendorConsent. The first purpose that fails is logged and gives
     * false, and an empty list gives true.
     */
    public static boolean hasAllConsentsOrInterests(ArrayList listFeatures, String purposeConsent, String purposeInterest, boolean vendorConsent, boolean vendorInterest) {

        Iterator iterator = listFeatures.iterator();

        boolean result;
        Integer purposeId;

        do {
            if (!iterator.hasNext()) {
                return true;
            }

            purposeId = (Integer)iterator.next();

            // For example, purpose 2 with interest string "01" and vendorInterest true passes even
            // when the consent string is "".
            result = hasPurposeConsent(purposeInterest, purposeId) && vendorInterest;
            boolean vendorConsented = hasPurposeConsent(purposeConsent, purposeId) && vendorConsent;

            result = (result || vendorConsented);

        } while(result);

        String msg = "hasConsentOrLegitimateInterestFor: denied for #" + purposeId;
        Log.e("r", msg);

        return false;
    }

}
