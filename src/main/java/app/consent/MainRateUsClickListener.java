package app.consent;

import android.view.View;

import com.branerel.pointinmape.PointMapMainActivity;

public final class MainRateUsClickListener implements View.OnClickListener {

    public final app.base.BaseActivity activity;
    /**
     * Same as RateUsClickListener, but for the main activity. Each click shows a new rate dialog.
     */
    public MainRateUsClickListener(PointMapMainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {

        new RateUsDialog().showRateDialog(activity);
    }
}
