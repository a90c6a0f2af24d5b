/*
 * Logs the banner ad events for the player screen under the Banner_Inter tag, passing along the
 * error text on failure. No event alters any state.
 */
package app.rating.alt;

import android.util.Log;

import com.dratatia.testcharactermod.gameplay.PlayerActivity;

import app.ads.callback.BannerAdListenerBase;

public class PlayerBannerListener implements BannerAdListenerBase{
    /**
     * The activity parameter is ignored.
     */
    public PlayerBannerListener(PlayerActivity playerActivity) {}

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
