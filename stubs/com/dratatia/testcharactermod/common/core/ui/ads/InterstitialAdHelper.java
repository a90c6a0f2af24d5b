package com.dratatia.testcharactermod.common.core.ui.ads;

import android.app.Activity;
import android.widget.Button;

import app.ads.callback.InterstitialAdListener;
import com.dratatia.testcharactermod.common.core.ui.ads.callbacks.AdClosedListener;

/**
 * Stand-in for the promo library's interstitial (an ad service, not served here).
 * With no ad network here no ad ever loads.
 */
public class InterstitialAdHelper {
    public int backBtnVisible;
    public String nextBtnText;
    public Button nextBtn;
    public int countdown;
    public InterstitialAdListener adListener;
    public AdClosedListener adClosedListener;

    public InterstitialAdHelper(Activity activity) {
        nextBtn = new Button(activity);
    }

    public void setType(int type) {
    }

    public void setThemeColor(int themeColor) {
    }

    public void loadAds() {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
