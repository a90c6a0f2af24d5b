package lib.promote.core.ads;

/**
 * Stand-in for the promo library's banner load listener (an ad service, not served here).
 */
public class BannerLoadListener {
}
