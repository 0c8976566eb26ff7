/* Stand-in for the User Messaging Platform (consent SDK, not served here): the consent
   information update task. */
package l3;

import android.app.Activity;

/**
 * Reports preset results and ignores activity and params, whereas the real platform fetches
 * consent information from a server.
 */
public final class w0_2 implements Runnable {

    public final x0_2 updater;
    public final a5.c_2 success;
    public final a5.b_2 failure;

    public w0_2(x0_2 updater, Activity activity, a5.d params, a5.c_2 success, a5.b_2 failure) {
        this.updater = updater;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        if (updater.updateErrorCode != 0) {
            failure.a(new a5.e_2(updater.updateErrorCode, "The consent information could not be updated."));
        } else {
            updater.information.status = updater.updateStatus;
            success.a();
        }
    }
}
