/* Stand-in for the User Messaging Platform (consent SDK, not served here): the form's
   view. It has one Close button: that closes the form's dialog, stores status OBTAINED and calls
   the dismissed listener. It writes no IABTCF_* preferences. */
package l3;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

public final class ConsentFormView extends LinearLayout {

    public final Button closeButton;

    ConsentFormView(Context context, final j_2 form, final s0_2 information) {
        super(context);
        setGravity(Gravity.CENTER);
        closeButton = new Button(context);
        closeButton.setText("Close");
        closeButton.setOnClickListener(v -> {
            form.f.dismiss();
            form.a.unregisterActivityLifecycleCallbacks(form.k.getAndSet(null));
            information.status = 3;
            a5.a_2 listener = form.j.getAndSet(null);
            if (listener != null) {
                listener.a();
            }
        });
        addView(closeButton);
    }

    /**
     * A message to the form's page; the stand-in has no page, so it is dropped.
     */
    public void a(String name, String arguments) {
    }
}
