/*
 * Reads and writes boolean flags in one private preference file, which ResetConsentListener also
 * edits by the same file name.
 */
package app.consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class PrefUtils {

    public static boolean readFlag(Context context, String key, boolean def){
        SharedPreferences prefs = context.getSharedPreferences("com.jds.preference_file_" + "keyPoint in map", Context.MODE_PRIVATE);

        // A missing key returns def, for example false for CONSENTED before it is ever written.
        return  prefs.getBoolean(key, def);
    }

    public static void writeFlag(Activity activity, String key, boolean isChecked) {
        SharedPreferences prefs = activity.getSharedPreferences("com.jds.preference_file_" + "keyPoint in map", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, isChecked);
        // commit writes synchronously, so a readFlag made right afterwards sees the new value.
        editor.commit();
    }
}
