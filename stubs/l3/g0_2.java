/* Stand-in for the User Messaging Platform (consent SDK, not served here): the main-thread
   Handler. */
package l3;

import android.os.Handler;
import android.os.Looper;

public final class g0_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
