package app.ads.callback;

/**
 * Stand-in for the promo library's banner callback (an ad service, not served here).
 */
public interface BannerAdListenerBase {
    void onBannerFailedToLoad(String error);

    void onBannerClicked();

    void onBannerLoaded();
}
