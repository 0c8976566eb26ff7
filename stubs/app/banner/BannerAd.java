/* Stand-in for the ads SDK's banner view (the ads SDK is not served here): a plain view that shows
   a placeholder for its placement and loads nothing from the network. */
package app.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class BannerAd extends TextView {

    public BannerAd(Context context, String placementKey) {
        super(context);
        setText("Ad: " + placementKey);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }
}
