/*
 * Shows the rate-us prompt and builds the view intents that RateUsStoreListener uses to open the
 * store page.
 */
package app.consent;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.branerel.pointinmape.R;

import app.base.BaseActivity;

public final class RateUsDialog {


    /**
     * The tag resolves to "JDS_RateUsDialog".
     */
    public final static String tag = "JDS_" + RateUsDialog.class.getSimpleName();

    /**
     * Builds and shows the rate-us prompt. The positive button opens the store and the negative
     * button only closes it, through DismissClickListener.
     */
    public void showRateDialog(BaseActivity activity) {

        AlertDialog.Builder _builder = new AlertDialog.Builder(activity);
        _builder.setTitle(ResourceUtils.getStringRes(activity, R.string.my_rate_us_title));
        _builder.setMessage(ResourceUtils.getStringRes(activity, R.string.my_rate_us_message));
        _builder.setIcon(R.drawable.ic_icon_main_x24);
        _builder.setPositiveButton(ResourceUtils.getStringRes(activity, R.string.my_rate_us_btn_ok), new RateUsStoreListener(this, activity));
        _builder.setNegativeButton(ResourceUtils.getStringRes(activity, R.string.my_rate_us_btn_next_time), new DismissClickListener());
        AlertDialog alertDialog = _builder.create();

        alertDialog.show();
    }

    /**
     * Logs the URL and returns an ACTION_VIEW intent for it. The no-history, multiple-task and
     * new-document flags make the page open as a separate document task that is not kept in
     * history once the user leaves it.
     */
    public static Intent buildViewIntent(String url) {

        String msg = " uri : " + url;
        Log.d(tag, msg);
        Intent intent =  new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        intent.addFlags(flags);

        return intent;
    }

}
