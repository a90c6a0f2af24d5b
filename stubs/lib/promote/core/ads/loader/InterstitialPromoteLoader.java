package lib.promote.core.ads.loader;

import android.content.Context;

import lib.promote.core.ads.InterstitialLoadListener;

/**
 * Stand-in for the promo library's interstitial loader (an ad service, not served here): with no
 * promo server nothing is fetched; it only keeps what it is given.
 */
public class InterstitialPromoteLoader {
    public Context context;
    public String link;
    public InterstitialLoadListener listener;

    public InterstitialPromoteLoader(Context context, String link) {
        this.context = context;
        this.link = link;
    }
}
