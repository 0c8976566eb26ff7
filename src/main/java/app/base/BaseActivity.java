/*
 * Gives every screen a final public accessor to its AppCompat delegate, so no subclass can change
 * what it returns.
 */
package app.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * Common superclass of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The AppCompat delegate, through which a screen sets its toolbar as the action bar.
     */
    public final AppCompatDelegate getActivityDelegate() {
        return getDelegate();
    }
}
