/*
 * Writes the device's Android version details to the debug log under a class-named tag. Any
 * exception raised while logging is caught and its stack trace is printed, so it never propagates
 * to the caller.
 */
package app.consent;

import android.os.Build;
import android.util.Log;

public final class BuildInfoLogger {

    /**
     * The tag resolves to "JDS_" plus the simple class name, giving "JDS_BuildInfoLogger".
     */
    public static final String tag = "JDS_" + BuildInfoLogger.class.getSimpleName();

    public static void logBuildInfo() {

        try
        {
            int sdk = Build.VERSION.SDK_INT;

            // Both branches log the same four fields under the same labels, so the LOLLIPOP split
            // does not change what gets written.
            if (sdk >= Build.VERSION_CODES.LOLLIPOP) {

                Log.d(tag, "showInfo: Build.VERSION.SDK_INT = " + sdk);
                Log.d(tag, "showInfo: Build.VERSION.CODENAME = " + Build.VERSION.CODENAME);
                Log.d(tag, "showInfo: Build.VERSION.RELEASE = " + Build.VERSION.RELEASE);
                Log.d(tag, "showInfo: Build.VERSION.INCREMENTAL = " + Build.VERSION.INCREMENTAL);

                // RELEASE_OR_CODENAME exists only from API level R, so reading it is guarded by
                // the SDK check.
                if (sdk >= Build.VERSION_CODES.R) {
                    Log.d(tag, "showInfo: Build.VERSION.RELEASE_OR_CODENAME = " + Build.VERSION.RELEASE_OR_CODENAME);
                }
            }
            else {

                Log.d(tag, "showInfo: Build.VERSION.SDK_INT = " + sdk);
                Log.d(tag, "showInfo: Build.VERSION.CODENAME = " + Build.VERSION.CODENAME);
                Log.d(tag, "showInfo: Build.VERSION.RELEASE = " + Build.VERSION.RELEASE);
                Log.d(tag, "showInfo: Build.VERSION.INCREMENTAL = " + Build.VERSION.INCREMENTAL);

                if (sdk >= Build.VERSION_CODES.R) {
                    Log.d(tag, "showInfo: Build.VERSION.RELEASE_OR_CODENAME = " + Build.VERSION.RELEASE_OR_CODENAME);
                }
            }
        }
        catch (Exception ex) {

            ex.printStackTrace();
        }
    }
}
