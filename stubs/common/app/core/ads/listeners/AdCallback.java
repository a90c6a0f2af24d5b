package common.app.core.ads.listeners;

/**
 * Stand-in for the promo library's interstitial close callback (an ad service, not served here).
 */
public interface AdCallback {
    void onAdClosed();
}
