package app.ads.callback;

/**
 * Stand-in for the promo library's interstitial callback (an ad service, not served here).
 */
public interface InterstitialAdListener {
    void onInterstitialAdClosed();

    void onInterstitialAdFailedToLoad(String error);

    void onInterstitialAdClicked();

    void onInterstitialAdLoaded();
}
