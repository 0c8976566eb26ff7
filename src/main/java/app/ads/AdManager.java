/*
 * Builds a banner for a placement key and adds it to the screen's banner container.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.branerel.pointinmape.R;

import app.banner.BannerAd;

/**
 * Places the banner of a screen in its banner container.
 */
public final class AdManager {

    public BannerAd loadBanner(Activity activity, String placementKey) {
        BannerAd banner = new BannerAd(activity, placementKey);
        // The layout must contain banner_container, and each call adds one more banner.
        ViewGroup container = activity.findViewById(R.id.banner_container);
        container.addView(banner);
        return banner;
    }
}
