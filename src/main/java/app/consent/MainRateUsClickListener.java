/*
 * Click handler that builds a new rate-us dialog and shows it over the stored main activity on
 * every click.
 */
package app.consent;

import android.view.View;

import com.branerel.pointinmape.PointMapMainActivity;

import app.base.BaseActivity;

public final class MainRateUsClickListener implements View.OnClickListener {

    public final BaseActivity activity;
    public MainRateUsClickListener(PointMapMainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {

        new RateUsDialog().showRateDialog(activity);
    }
}
