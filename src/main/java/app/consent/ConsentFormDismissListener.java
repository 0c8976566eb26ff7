/*
 * Runs after the user dismisses the consent form and decides, from the stored consent strings,
 * whether ads may be shown. When the status reads 3 (OBTAINED in statusName), it reads the purpose
 * and vendor flag strings from the default shared preferences and checks two purpose sets through
 * ConsentManager's helpers. If either set passes, CONSENTED is stored true, a thank-you dialog is
 * shown, and the method returns. Otherwise CONSENTED is stored false, consentInformation.b() is
 * called and loadAttempts grows. That failure path, and any status other than 3, end with
 * showConsentForm asking the user again.
 */
package app.consent;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.branerel.pointinmape.R;

import java.util.ArrayList;

public final class ConsentFormDismissListener implements a5.a_2 {

    /**
     * Loader that created this listener; its consent field supplies the shared ConsentManager,
     * activity and PrefUtils.
     */
    public final ConsentFormLoader loader;

    public ConsentFormDismissListener(ConsentFormLoader loader) {
        this.loader = loader;
    }

    //consent can either confirmed or rejected at this point
    //the user is finished with the consent process & dismissed the form
    @Override
    public final void a() {

        ConsentManager consent = loader.consent;

        //now that the user made their decision, let's evaluate if consent was OBTAINED or not
        int status = consent.consentInformation.a();

        // Only status 3 is evaluated; every other status skips straight to asking again at the end
        // of the method.
        if (status == 3) {

            //check consent for purpose 1 and consent or legitimate interest for purposes 2,7,9,10
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(consent.activity.getApplicationContext());

            // Each string holds one '0' or '1' character per position. A missing key yields "",
            // for which every position check returns false.
            String purposeConsent = prefs.getString("IABTCF_PurposeConsents", "");

            String vendorConsent = prefs.getString("IABTCF_VendorConsents", "");
            String vendorInterest = prefs.getString("IABTCF_VendorLegitimateInterests", "");
            String purposeInterest = prefs.getString("IABTCF_PurposeLegitimateInterests", "");
            // Position 755 is checked in both the vendor consent and vendor legitimate-interest
            // strings; a string shorter than 755 characters gives false.
            boolean vendorConsented = ConsentManager.hasPurposeConsent(vendorConsent, 755);
            boolean vendorInterested = ConsentManager.hasPurposeConsent(vendorInterest, 755);

            // Purpose 1 must have explicit consent.
            ArrayList adsConsentPurposes = new ArrayList();
            adsConsentPurposes.add(1);

            // Purposes 2, 7, 9 and 10 may pass either by consent or by legitimate interest.
            ArrayList adsConsentOrInterestPurposes = new ArrayList();
            adsConsentOrInterestPurposes.add(2);
            adsConsentOrInterestPurposes.add(7);
            adsConsentOrInterestPurposes.add(9);
            adsConsentOrInterestPurposes.add(10);

            // hasAllConsents returns vendorConsented once every listed purpose reads '1', so a
            // false vendor flag fails the check even when purpose 1 is granted.
            boolean canShowAds = ConsentManager.hasAllConsents(purposeConsent, adsConsentPurposes, vendorConsented) && ConsentManager.hasAllConsentsOrInterests(adsConsentOrInterestPurposes, purposeConsent, purposeInterest, vendorConsented, vendorInterested);


            //now check consent for purposes 1,3,4 and consent or legitimate interest for purposes 2,7,9,10
            SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(consent.activity.getApplicationContext());
            // The second check rereads the same keys and differs only in also requiring consent
            // for purposes 3 and 4.
            String purposeConsent2 = prefs2.getString("IABTCF_PurposeConsents", "");

            String vendorConsent2 = prefs2.getString("IABTCF_VendorConsents", "");
            String vendorInterest2 = prefs2.getString("IABTCF_VendorLegitimateInterests", "");
            String purposeInterest2 = prefs2.getString("IABTCF_PurposeLegitimateInterests", "");
            boolean vendorConsented2 = ConsentManager.hasPurposeConsent(vendorConsent2, 755);
            boolean vendorInterested2 = ConsentManager.hasPurposeConsent(vendorInterest2, 755);

            ArrayList personalizedConsentPurposes = new ArrayList();
            personalizedConsentPurposes.add(1);
            personalizedConsentPurposes.add(3);
            personalizedConsentPurposes.add(4);

            ArrayList personalizedConsentOrInterestPurposes = new ArrayList();
            personalizedConsentOrInterestPurposes.add(2);
            personalizedConsentOrInterestPurposes.add(7);
            personalizedConsentOrInterestPurposes.add(9);
            personalizedConsentOrInterestPurposes.add(10);

            // Given the same stored strings, a true result here implies canShowAds is true as
            // well, because its required list contains purpose 1 and its other list is identical.
            boolean canShowPersonalizedAds = ConsentManager.hasAllConsents(purposeConsent2, personalizedConsentPurposes, vendorConsented2) && ConsentManager.hasAllConsentsOrInterests(personalizedConsentOrInterestPurposes, purposeConsent2, purposeInterest2, vendorConsented2, vendorInterested2);

            String msg = "onConsentFormDismissed: canShowAds=" + canShowAds + "  canShowPersonalizedAds=" + canShowPersonalizedAds;
            Log.d("r", msg);

            // Either check passing counts as consent.
            if (canShowAds || canShowPersonalizedAds) {

                //consent has been obtained: store it and thank the user
                Log.d("r", "onConsentFormDismissed: set MyAppPreferences.CONSENT=True ");
                // The flag goes to PrefUtils' own preference file, not to the default preferences
                // read above.
                consent.prefs.writeFlag(consent.activity, "Point in map_CONSENTED", true);

                AlertDialog.Builder builder = new AlertDialog.Builder(consent.activity);
                builder.setTitle(ResourceUtils.getStringRes(consent.activity, R.string.ump_thank_consent_title));
                builder.setMessage(ResourceUtils.getStringRes(consent.activity, R.string.ump_thank_consent_message));
                builder.setIcon(R.drawable.ic_icon_main_x30);
                // The OK button only closes the thank-you dialog.
                builder.setPositiveButton(ResourceUtils.getStringRes(consent.activity, R.string.ump_thank_consent_btn_ok), new ThankYouDismissListener());
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

                // Returning here is what skips the ask-again call at the end of the method.
                return;
            } else {

                Log.d("r", "onConsentFormDismissed: set MyAppPreferences.CONSENT=false ");
                Log.d("r", "onConsentFormDismissed: ConsentInformation.ConsentStatus.OBTAINED= 3");
                String msg2 = "onConsentFormDismissed: consentInformation.getConsentStatus()= " + ConsentManager.statusName(consent, consent.consentInformation.a());
                Log.d("r", msg2);

                consent.prefs.writeFlag(consent.activity, "Point in map_CONSENTED", false);
                // The status is logged before and after this call so the two values can be
                // compared.
                consent.consentInformation.b();

                String msg3 = "after reset >> onConsentFormDismissed: consentInformation.getConsentStatus()= " + ConsentManager.statusName(consent, consent.consentInformation.a());
                Log.d("r", msg3);

                // ConsentLoadFailureListener includes this count in its log message.
                consent.loadAttempts++;
            }
        }

        // ask the user for consent again
        ConsentManager.showConsentForm(consent, consent.activity);
    }
}
