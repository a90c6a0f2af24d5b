/*
 * Receives interstitial ad callbacks for the level complete screen. Each of the four events,
 * closed, failed, clicked and loaded, is only logged under the Banner_Inter tag. No callback
 * changes app state.
 */
package app.rating.alt;

import android.util.Log;

import com.dratatia.testcharactermod.gameplay.LevelCompleteActivity;

import app.ads.callback.InterstitialAdListener;

public class LevelCompleteInterstitialListener implements InterstitialAdListener {
    /**
     * The activity is accepted but not kept, so no callback can act on the screen.
     */
    public LevelCompleteInterstitialListener(LevelCompleteActivity levelCompleteActivity) {
    }

    @Override
    public void onInterstitialAdClosed() {
        Log.d("Banner_Inter", "interstitialAd closed.");
    }
    @Override
    public void onInterstitialAdFailedToLoad(String error) {
        Log.d("Banner_Inter", "Interstitial failed to load : " + error);
    }

    @Override
    public void onInterstitialAdClicked() {
        Log.d("Banner_Inter", "interstitialAd clicked.");
    }

    @Override
    public void onInterstitialAdLoaded() {
        Log.d("Banner_Inter", "interstitialAd loaded.");
    }
}
