package common.app.core.ads;

import android.app.Activity;
import android.widget.Button;

import app.ads.callback.InterstitialAdListener;
import common.app.core.ads.listeners.AdCallback;

/**
 * Stand-in for the promo library's interstitial (an ad service, not served here).
 * With no ad network here no ad ever loads, so it is never ready.
 */
public class InterstitialAdHelper {
    public int showDelay;
    public String buttonText;
    public Button actionButton;
    public int timeout;
    public InterstitialAdListener closeListener;
    public AdCallback adCallback;

    public InterstitialAdHelper(Activity activity) {
        actionButton = new Button(activity);
    }

    public void setMode(int mode) {
    }

    public void setColor(int color) {
    }

    public void load() {
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }
}
