package lib.promote.core.ads.loader;

import android.content.Context;

import lib.promote.core.ads.InterstitialLoadListener;

/**
 * Stand-in for the promo library's interstitial loader (an ad service, not served here): with no
 * promo server nothing is fetched.
 */
public class InterstitialPromoteLoader {
    public InterstitialLoadListener listener;

    public InterstitialPromoteLoader(Context context, String link) {
    }
}
