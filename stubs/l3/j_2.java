/* Stand-in for the User Messaging Platform (consent SDK, not served here): the loaded
   consent form. a is the Application, b holds the Activity it shows on, f its Dialog, g its View,
   h whether it was shown, j its dismissed listener, k its lifecycle callbacks. */
package l3;

import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class j_2 {

    public final Application a;
    public final ActivityHolder b = new ActivityHolder();
    public Dialog f;
    public final ConsentFormView g;
    public final AtomicBoolean h = new AtomicBoolean(false);
    public final AtomicReference<a5.a_2> j = new AtomicReference<>();
    public final AtomicReference<h_2> k = new AtomicReference<>();

    j_2(Application application, s0_2 information) {
        this.a = application;
        this.g = new ConsentFormView(application, this, information);
    }
}
