/*
 * Robolectric tests of the consent flow. Before each main() start, a test sets a status or error
 * code on ump, and the startup consent update acts on it. The outcome lands in two boolean flags
 * in a named preferences file, read back through PrefUtils.readFlag, and in dialogs: the
 * full-screen form, the retry prompt and the reset confirmation on both screens. closeForm plays
 * the user's answer by writing the IABTCF strings and then pressing the form's close button.
 */
package com.branerel.pointinmape;

import static com.branerel.pointinmape.TestSupport.click;
import static com.branerel.pointinmape.TestSupport.idle;
import static com.branerel.pointinmape.TestSupport.text;
import static com.branerel.pointinmape.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.consent.ConsentManager;
import app.consent.PrefUtils;

import java.util.ArrayList;
import java.util.Arrays;

import l3.ConsentFormView;
import l3.n0_2;
import l3.x0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /**
     * Where an assertion's readFlag default is the opposite of the expected value, passing proves
     * the value was stored and not just missing.
     */
    private static final String CONSENTED = "Point in map_CONSENTED";
    private static final String IS_NEED_CONSENT = "Point in map_IS_NEED_CONSENT";

    private final Application app = RuntimeEnvironment.getApplication();
    /** The consent stand-in's updater, where a test sets the status or an error code. */
    private final x0_2 ump = n0_2.a(app).b().b;

    /**
     * After setup it calls idle, so flags and dialogs are checked only once the startup steps have
     * run.
     */
    private PointMapMainActivity main() {
        PointMapMainActivity main = Robolectric.buildActivity(PointMapMainActivity.class).setup().get();
        idle();
        return main;
    }

    private void store(String key, boolean value) {
        // commit writes synchronously, so the flag is stored before the screen under test reads
        // it.
        app.getSharedPreferences("com.jds.preference_file_keyPoint in map", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    private String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Closes the consent form that shows now, with these IABTCF purpose consents for vendor 755. */
    private void closeForm(String purposeConsents, boolean vendorConsent) {
        // Vendor bits count from 1, so vendor 755's bit is the last of 755 characters, at index
        // 754; every other vendor is '0'.
        char[] vendors = new char[755];
        Arrays.fill(vendors, '0');
        vendors[754] = vendorConsent ? '1' : '0';
        // These strings are written before the close, so its handler sees them.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("IABTCF_PurposeConsents", purposeConsents)
                .putString("IABTCF_VendorConsents", new String(vendors)).commit();
        Dialog form = ShadowDialog.getLatestDialog();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, form.getWindow().getAttributes().height);
        ((ConsentFormView) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0)).closeButton.performClick();
        idle();
        assertFalse(form.isShowing());
    }

    @Test
    public void aFailedUpdateStoresNoConsentAndCodes2And3NeedConsent() {
        store(IS_NEED_CONSENT, false);
        ump.updateErrorCode = 1;
        main();
        // Error code 1 writes both flags as false; reading with default true proves they were
        // stored.
        assertFalse(PrefUtils.readFlag(app, CONSENTED, true));
        assertFalse(PrefUtils.readFlag(app, IS_NEED_CONSENT, true));

        ump.updateErrorCode = 3;
        main();
        assertTrue(PrefUtils.readFlag(app, IS_NEED_CONSENT, false));
    }

    @Test
    public void aRequiredFormShowsAndEnoughConsentThanksTheUser() {
        ump.updateStatus = 2;
        main();
        // Ten purpose bits that are all '1', plus vendor 755 granted, count as enough. The status
        // read back becomes 3, CONSENTED is stored, and the thank-you dialog shows.
        closeForm("1111111111", true);
        assertEquals(3, n0_2.a(app).b().a());
        assertTrue(PrefUtils.readFlag(app, CONSENTED, false));
        assertEquals(text(R.string.ump_thank_consent_message), dialogMessage());
    }

    @Test
    public void tooLittleConsentResetsAndTheRetryPromptAsksAgain() {
        ump.updateStatus = 0;
        main();
        // Purpose 1 refused is too little: CONSENTED is stored false, the status read back resets
        // to 0, and the retry prompt asks again.
        closeForm("0111111111", true);
        assertFalse(PrefUtils.readFlag(app, CONSENTED, true));
        assertEquals(0, n0_2.a(app).b().a());
        assertEquals(text(R.string.ump_consent_message), dialogMessage());
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        // Positive closes the prompt and brings the form back, which the next closeForm expects to
        // find.
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(retry.isShowing());

        // All purposes granted but vendor 755 refused is still too little, so the prompt returns.
        closeForm("1111111111", false);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(text(R.string.ump_consent_message), dialogMessage());
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(again.isShowing());
    }

    @Test
    public void aFormThatFailsToLoadLeadsToTheRetryPrompt() {
        ump.updateStatus = 2;
        // A form load error of 1 skips the form and goes straight to the retry prompt.
        ump.formLoadErrorCode = 1;
        main();
        assertEquals(text(R.string.ump_consent_message), dialogMessage());
    }

    @Test
    public void noFormShowsWhenConsentIsNotRequiredOrObtained() {
        main();
        ump.updateStatus = 3;
        main();
        // getLatestDialog stays null only if neither start, with the default status or with 3,
        // showed any dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void resetConsentRemovesBothFlagsOnlyWhenConfirmed() {
        store(CONSENTED, true);
        store(IS_NEED_CONSENT, true);
        AddNewPointActivity editor = Robolectric.buildActivity(AddNewPointActivity.class, new Intent().putExtra("CMD", "ADDNEW")).setup().get();
        // The same menu path runs on both toolbars; each confirmation dialog is left open, and the
        // last one is answered below.
        for (ViewGroup screen : new ViewGroup[]{editor.findViewById(R.id.tb_toolbar), main().findViewById(R.id.tb_toolbar)}) {
            click((android.app.Activity) screen.getContext(), R.id.iv_setting_icon);
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            assertEquals("Reset consent", menu.getMenu().getItem(0).getTitle().toString());
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
            idle();
            assertEquals(text(R.string.ump_reset_consent_message), dialogMessage());
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(PrefUtils.readFlag(app, CONSENTED, false));

        // A fresh main screen repeats the path and this time confirms.
        click(main(), R.id.iv_setting_icon);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(text(R.string.ump_reset_consent_reset_success), toast());
        // After the reset, CONSENTED reads false, and IS_NEED_CONSENT falls back to its default
        // true because its key is gone, as the contains check shows.
        assertFalse(PrefUtils.readFlag(app, CONSENTED, false));
        assertTrue(PrefUtils.readFlag(app, IS_NEED_CONSENT, true));
        assertFalse(app.getSharedPreferences("com.jds.preference_file_keyPoint in map", Context.MODE_PRIVATE).contains(IS_NEED_CONSENT));
    }

    @Test
    public void theSettingsIconIsHiddenWhenNoConsentIsNeeded() {
        store(IS_NEED_CONSENT, false);
        // Both screens must use GONE, not INVISIBLE, for the settings icon.
        assertEquals(View.GONE, main().findViewById(R.id.iv_setting_icon).getVisibility());
        AddNewPointActivity editor = Robolectric.buildActivity(AddNewPointActivity.class, new Intent().putExtra("CMD", "ADDNEW")).setup().get();
        assertEquals(View.GONE, editor.findViewById(R.id.iv_setting_icon).getVisibility());
    }

    @Test
    public void consentStringsFollowTheirRules() {
        // Purposes count from 1. In "0110", purpose 2 is index 1, a '1', and purpose 1 is a '0'.
        // Purpose 5 lies past the end and counts as refused, and null is refused too.
        assertFalse(ConsentManager.hasPurposeConsent(null, 1));
        assertTrue(ConsentManager.hasPurposeConsent("0110", 2));
        assertFalse(ConsentManager.hasPurposeConsent("0110", 1));
        assertFalse(ConsentManager.hasPurposeConsent("0110", 5));

        // A false third argument fails even when purposes 1 and 3 are both '1'. With it true,
        // "1011" still fails because purpose 2 is '0'.
        assertFalse(ConsentManager.hasAllConsents("1111", new ArrayList<>(Arrays.asList(1, 3)), false));
        assertTrue(ConsentManager.hasAllConsents("1111", new ArrayList<>(Arrays.asList(1, 3)), true));
        assertFalse(ConsentManager.hasAllConsents("1011", new ArrayList<>(Arrays.asList(1, 2)), true));

        ArrayList<Integer> purposes = new ArrayList<>(Arrays.asList(2, 3));
        // An empty purpose list passes whatever the flags. For purposes 2 and 3, purpose 2 is '1'
        // only in the first string and purpose 3 only in the second. So both flags true pass, a
        // false second flag fails, and both false fail even when both strings grant both purposes.
        assertTrue(ConsentManager.hasAllConsentsOrInterests(new ArrayList<>(), "", "", false, false));
        assertTrue(ConsentManager.hasAllConsentsOrInterests(purposes, "0100", "0010", true, true));
        assertFalse(ConsentManager.hasAllConsentsOrInterests(purposes, "0100", "0010", true, false));
        assertFalse(ConsentManager.hasAllConsentsOrInterests(purposes, "0110", "0110", false, false));
    }
}
