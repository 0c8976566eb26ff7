/*
 * Click handler that builds a new rate-us dialog and shows it over the stored add-point activity
 * on every click.
 */
package app.consent;

import android.view.View;

import com.branerel.pointinmape.AddNewPointActivity;

import app.base.BaseActivity;

public final class RateUsClickListener implements View.OnClickListener {

    public final BaseActivity activity;
    public RateUsClickListener(AddNewPointActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {

        new RateUsDialog().showRateDialog(activity);
    }
}
