/*
 * Shows the level-complete screen: it reads the score from the "score" preferences, plays a finish
 * sound once, and sets up a promotion banner and an interstitial ad. Replay resets the "timer" key
 * "time" to 0 so GamePlayActivity starts a full level, going through the interstitial first when
 * one is ready. The other buttons open the main menu, the more-apps screen or a rating dialog, and
 * the back key is swallowed.
 */
package com.dratatia.testcharactermod.gameplay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.android.volley.toolbox.Volley;

import com.dratatia.testcharactermod.R;
import com.dratatia.testcharactermod.menus.MainMenuActivity;
import com.dratatia.testcharactermod.menus.MoreAppsActivity;
import com.dratatia.testcharactermod.pr.BannerPromote;

import common.navigation.ActivityNavigator;
import common.app.core.ads.InterstitialAdHelper;
import common.app.core.ads.listeners.AdCallback;
import app.rating.alt.LevelCompleteBannerListener;
import app.rating.alt.LevelCompleteInterstitialListener;
import app.rating.alt.LevelCompleteRateListener;

public class LevelCompleteActivity extends Activity {
    public ImageView menuButton, replayButton, moreAppsButton, rateButton;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    public int score = 0;
    public InterstitialAdHelper interstitialAd;
    public MediaPlayer levelSound;
    public BannerPromote bannerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lc_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Volley.newRequestQueue(this);

        menuButton = findViewById(R.id.menu);
        replayButton = findViewById(R.id.reply);
        rateButton = findViewById(R.id.rate);
        moreAppsButton = findViewById(R.id.moreapps);

        new Dialog(this);

        // Banner events go to a LevelCompleteBannerListener that holds this activity.
        bannerView = findViewById(R.id.banner_view);
        bannerView.setOnBannerListener(new LevelCompleteBannerListener(this));

        // The interstitial is configured and loaded here, and its close listener set afterwards;
        // replay checks isReady() only at click time.
        interstitialAd = new InterstitialAdHelper(this);
        interstitialAd.setMode(2);
        interstitialAd.setColor(R.color.my_color);
        interstitialAd.showDelay = 5;
        interstitialAd.buttonText = "Open";
        interstitialAd.actionButton.setText("Open");
        interstitialAd.timeout = 10;

        interstitialAd.load();
        interstitialAd.closeListener = new LevelCompleteInterstitialListener(this);

        // The same "timer" file that GamePlayActivity reads its progress from in onResume.
        prefs = getSharedPreferences("timer", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // The score comes from a separate "score" file and defaults to 0 when nothing was saved.
        score = getSharedPreferences("score", MODE_PRIVATE).getInt("score", 0);

        TextView scoreText = findViewById(R.id.tvScore);
        scoreText.setText(String.valueOf(score));

        // Played once on arrival, since setLooping(false) stops it from repeating, and freed once it
        // has played.
        levelSound = MediaPlayer.create(LevelCompleteActivity.this,  R.raw.level_finish_completed);
        levelSound.setLooping(false);
        levelSound.setOnCompletionListener(MediaPlayer::release);
        levelSound.start();

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the main menu without finishing this screen.
                Intent mainMenuIntent = new Intent(getApplicationContext(), MainMenuActivity.class);
                startActivity(mainMenuIntent);
            }
        });

        replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an ad ready, the game opens only after the ad closes; otherwise it opens at
                // once.
                if (interstitialAd.isReady()) {
                    interstitialAd.show();
                    interstitialAd.adCallback = new AdCallback() {
                        @Override
                        public void onAdClosed() {
                            // commit writes synchronously, so progress 0 is stored before the game
                            // starts, and a new GamePlayActivity then gets levelTime (100 - 0) *
                            // 780 = 78000 ms.
                            prefsEditor.putInt("time", 0);
                            prefsEditor.commit();

                            Intent gamePlayIntent = new Intent(getApplicationContext(), game());
                            startActivity(gamePlayIntent);
                            // Finishes this screen once the game has been started from the ad
                            // path.
                            finish();
                        }
                    };
                } else {
                    prefsEditor.putInt("time", 0);
                    prefsEditor.commit();
                    ActivityNavigator.open(LevelCompleteActivity.this, game());
                }
            }
        });

        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent moreAppsIntent = new Intent(getApplicationContext(), MoreAppsActivity.class);
                startActivity(moreAppsIntent);
            }
        });

        rateButton.setOnClickListener(new RateHost() {
            @Override
            public void onClick(View v) {
                // The same rating dialog as on the game screen: full screen, untitled, transparent
                // and not cancelable, so back and outside taps leave it open.
                final Dialog ratingDialog = new Dialog(LevelCompleteActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ratingDialog.setCancelable(false);
                ratingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                ratingDialog.setContentView(R.layout.rateusdialog);

                AppCompatButton okButton = ratingDialog.findViewById(R.id.submit);
                RatingBar ratBar = ratingDialog.findViewById(R.id.ratingbar);
                TextView tv_later = ratingDialog.findViewById(R.id.tvLater);
                AppCompatImageView iv_bak = ratingDialog.findViewById(R.id.ivClose);

                tv_later.setOnClickListener(view -> {
                    ratingDialog.dismiss();
                });

                iv_bak.setOnClickListener(view -> {
                    ratingDialog.dismiss();
                });

                // Here this is the RateHost instance, which carries this screen in its activity
                // field.
                okButton.setOnClickListener(new LevelCompleteRateListener(this, ratBar, ratingDialog));
                ratingDialog.show();
            }
        });
    }

    @Override
    public boolean onKeyDown(int i, android.view.KeyEvent keyEvent) {
        // Back is swallowed, so leaving this screen goes through its buttons.
        if (i == android.view.KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    /** The game screen that replay opens. */
    protected Class<? extends Activity> game() {
        // Protected, so a subclass can send replay to a different activity.
        return GamePlayActivity.class;
    }

    /** The rate button's listener: the host through which the rate submit reaches this screen. */
    public abstract class RateHost implements View.OnClickListener {
        public final LevelCompleteActivity activity = LevelCompleteActivity.this;
    }
}
