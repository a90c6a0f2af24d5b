package lib.promote.core.ads.loader;

import android.content.Context;

import lib.promote.core.ads.BannerLoadListener;

/**
 * Stand-in for the promo library's banner loader (an ad service, not served here): with no promo
 * server nothing is fetched.
 */
public class BannerPromoteLoader {
    public BannerLoadListener listener;

    public BannerPromoteLoader(Context context, String link) {
    }
}
