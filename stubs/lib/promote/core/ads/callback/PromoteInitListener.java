package lib.promote.core.ads.callback;

/**
 * Stand-in for the promo library's init callback (an ad service, not served here).
 */
public interface PromoteInitListener {
    void onInitializeFailed(String reason);
}
