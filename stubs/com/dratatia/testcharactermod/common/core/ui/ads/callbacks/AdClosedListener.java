package com.dratatia.testcharactermod.common.core.ui.ads.callbacks;

/**
 * Stand-in for the promo library's interstitial close callback (an ad service, not served here).
 */
public interface AdClosedListener {
    void onAdClosed();
}
