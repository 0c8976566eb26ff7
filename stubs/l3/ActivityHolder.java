/* Stand-in for the User Messaging Platform (consent SDK, not served here): holds the
   Activity that the form shows on. */
package l3;

import android.app.Activity;

public final class ActivityHolder {
    public Activity a;
}
