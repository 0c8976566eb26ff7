/*
 * Click handler that pops up the settings menu anchored to the clicked view. It shows item icons
 * where the platform allows this and opens the reset-consent prompt when that item is chosen.
 */
package app.consent;

import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.branerel.pointinmape.PointMapMainActivity;
import com.branerel.pointinmape.R;

import app.base.BaseActivity;

public final class MainSettingsMenuClickListener implements View.OnClickListener {


    public final BaseActivity activity;

    public MainSettingsMenuClickListener(PointMapMainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {

        // The popup uses the application context, while any dialog it opens is built on the
        // activity.
        PopupMenu menu_popup = new PopupMenu(activity.getApplicationContext(), view);

        menu_popup.getMenuInflater().inflate(R.menu.setting_menu, menu_popup.getMenu());

        menu_popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    public final boolean onMenuItemClick(MenuItem menu) {

                        String paraTitle = menu.getTitle().toString();

                        // Items are matched by their visible title with case ignored, so only a
                        // title reading "Reset consent" triggers the prompt.
                        if (paraTitle.equalsIgnoreCase("Reset consent")) {

                            ConsentManager.showResetConsentDialog(activity);
                        }

                        // Every item click is reported as handled, including items that trigger
                        // nothing.
                        return true;
                    }
                });


        // setForceShowIcon exists only from API Q, so older devices show the menu without forced
        // icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MenuIconUtils.forceShowIcons(menu_popup);
        }

        menu_popup.show();
    }
}
