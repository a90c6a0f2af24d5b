package lib.promote.core.ads;

/**
 * Stand-in for the promo library's interstitial load listener (an ad service, not served here).
 */
public class InterstitialLoadListener {
}
