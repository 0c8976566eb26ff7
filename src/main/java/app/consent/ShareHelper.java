/*
 * Shares a short text with this app's web store link through the system chooser, using the
 * activity passed in as the context.
 */
package app.consent;

import android.content.Context;
import android.content.Intent;

import com.branerel.pointinmape.R;

import app.base.BaseActivity;

public final class ShareHelper {

    public Context context = null;
    public ShareHelper(BaseActivity activity) {

        context = activity;
    }

    public final void shareApp() {

        // The link ends in "?id=" followed by this app's package name.
        final String url = "https://play.google.com/store/apps/details" + String.format("?id=%s", context.getPackageName());
        // The body is a newline, the share_my_app text, another newline, then the link.
        String body = "\n" + ResourceUtils.getStringRes(context, R.string.share_my_app) + "\n" + url;

        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, body);

        // The chooser is started from the stored activity, so no new-task flag is added.
        context.startActivity(Intent.createChooser(i, "Share via"));
    }
}
