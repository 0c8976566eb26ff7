/*
 * Click handler that shares the app's store link, creating a new ShareHelper from the stored
 * add-point activity on each click.
 */
package app.consent;

import android.view.View;

import com.branerel.pointinmape.AddNewPointActivity;

import app.base.BaseActivity;

public final class ShareClickListener implements View.OnClickListener {

    public final BaseActivity activity;
    public ShareClickListener(AddNewPointActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {

        ShareHelper share = new ShareHelper(activity);
        share.shareApp();

    }
}
