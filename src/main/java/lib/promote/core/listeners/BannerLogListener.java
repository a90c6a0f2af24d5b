/*
 * Answers each of the three banner callbacks with one debug log line and no other action; a load
 * failure's line ends with the error text, e.g. "banner failed to load : timeout".
 */
package lib.promote.core.listeners;

import android.util.Log;

import app.ads.callback.BannerAdListenerBase;

/**
 * Only logs banner ad events under the Banner_Inter tag.
 */
public class BannerLogListener implements BannerAdListenerBase {
    @Override
    public void onBannerFailedToLoad(String error) {
        Log.d("Banner_Inter", "banner failed to load : " + error);
    }

    @Override
    public void onBannerClicked() {
        Log.d("Banner_Inter", "banner clicked.");
    }

    @Override
    public void onBannerLoaded() {
        Log.d("Banner_Inter", "banner loaded.");
    }
}
