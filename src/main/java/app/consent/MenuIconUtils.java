/*
 * Wraps the API Q popup-menu call that forces item icons to show; callers check the SDK level
 * before calling it.
 */
package app.consent;

import android.os.Build;
import android.widget.PopupMenu;

import androidx.annotation.RequiresApi;

public final class MenuIconUtils {

    @RequiresApi(Build.VERSION_CODES.Q)
    public static void forceShowIcons(PopupMenu menu) {
        menu.setForceShowIcon(true);
    }
}
