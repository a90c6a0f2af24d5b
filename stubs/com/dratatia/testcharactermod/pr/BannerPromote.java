package com.dratatia.testcharactermod.pr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.ads.callback.BannerAdListenerBase;

/**
 * Stand-in for the promo banner view (an ad service, not served here): an empty frame that keeps
 * its listener. There is no promo server, so no banner ever loads.
 */
public class BannerPromote extends FrameLayout {
    public BannerAdListenerBase listener;

    public BannerPromote(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBannerListener(BannerAdListenerBase listener) {
        this.listener = listener;
    }
}
