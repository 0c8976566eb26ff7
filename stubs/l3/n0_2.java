/* Stand-in for the User Messaging Platform (consent SDK, not served here): the SDK's entry
   point. a(Context) gives the one instance of the application, b() its consent information, and
   c() loads the consent form. */
package l3;

import android.app.Application;
import android.content.Context;

public final class n0_2 {

    private static n0_2 instance;

    public final Application application;
    public final s0_2 consentInformation = new s0_2();

    private n0_2(Application application) {
        this.application = application;
    }

    public static synchronized n0_2 a(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new n0_2(application);
        }
        return instance;
    }

    public s0_2 b() {
        return consentInformation;
    }

    /**
     * Loads the form, or reports the load error code that a test set on the updater.
     */
    public void c(a5.g_2 success, a5.f_2 failure) {
        int errorCode = consentInformation.b.formLoadErrorCode;
        if (errorCode != 0) {
            failure.b(new r0_2("The consent form could not be loaded.", errorCode).a());
        } else {
            success.a(new j_2(application, consentInformation));
        }
    }
}
