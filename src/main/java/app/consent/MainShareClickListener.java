/*
 * Click handler that shares the app's store link, creating a new ShareHelper from the stored main
 * activity on each click.
 */
package app.consent;

import android.view.View;

import com.branerel.pointinmape.PointMapMainActivity;

import app.base.BaseActivity;

public final class MainShareClickListener implements View.OnClickListener {

    public final BaseActivity activity;
    public MainShareClickListener(PointMapMainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {

        ShareHelper share = new ShareHelper(activity);
        share.shareApp();

    }
}
