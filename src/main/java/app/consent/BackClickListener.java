/*
 * Click handler that hands a view click to the stored activity's back handling, as if the back key
 * were pressed.
 */
package app.consent;

import android.view.View;

import com.branerel.pointinmape.AddNewPointActivity;

import app.base.BaseActivity;

public final class BackClickListener implements View.OnClickListener {


    public final BaseActivity activity;
    public BackClickListener(AddNewPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        activity.onBackPressed();
    }
}
