/*
 * Reset button handler that removes the IS_NEED_CONSENT and CONSENTED flags from the preference
 * file that PrefUtils uses, closes the dialog and confirms with a short toast.
 */
package app.consent;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.branerel.pointinmape.R;

import app.base.BaseActivity;

public final class ResetConsentListener implements DialogInterface.OnClickListener {

    public final Activity activity;
    public ResetConsentListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    //clear the locally stored consent flags
    public final void onClick(DialogInterface dialog, int which) {

        // The file name must match the one in PrefUtils, otherwise the keys would be removed from
        // a different file.
        SharedPreferences.Editor editor = activity.getSharedPreferences("com.jds.preference_file_" + "keyPoint in map", Context.MODE_PRIVATE).edit();
        // apply saves asynchronously. After removal, readFlag returns its default, false for
        // CONSENTED, so the next ConsentManager calls consentInformation.b() again.
        editor.remove("Point in map_IS_NEED_CONSENT").apply();

        SharedPreferences.Editor editor2 = activity.getSharedPreferences("com.jds.preference_file_" + "keyPoint in map", Context.MODE_PRIVATE).edit();
        editor2.remove("Point in map_CONSENTED").apply();

        dialog.dismiss();

        String successMessage = ResourceUtils.getStringRes(activity, R.string.ump_reset_consent_reset_success);
        Toast.makeText(activity, successMessage, Toast.LENGTH_SHORT).show();
    }
}
