/*
 * End-of-level screen: it reads the saved score from the "score" preferences and shows it, plays a
 * single completion sound, and offers menu, replay, more apps and rate buttons. Replay resets
 * "time" in the "timer" preferences to 0 and opens GamePlayActivity. If an interstitial ad is
 * loaded, the screen shows it and waits for its close callback before moving on. The back key is
 * consumed, so only the buttons leave this screen.
 */
package com.dratatia.testcharactermod.gameplay2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.android.volley.toolbox.Volley;

import com.dratatia.testcharactermod.R;
import com.dratatia.testcharactermod.common.core.ui.ads.InterstitialAdHelper;
import com.dratatia.testcharactermod.common.core.ui.ads.callbacks.AdClosedListener;
import com.dratatia.testcharactermod.common.core.ui.screens.listeners.ResultAdListener;
import com.dratatia.testcharactermod.common.core.ui.screens.listeners.ResultBannerListener;
import com.dratatia.testcharactermod.common.core.ui.screens.listeners.ResultRateSubmitListener;
import com.dratatia.testcharactermod.menus.MainMenuActivity;
import com.dratatia.testcharactermod.menus.MoreAppsActivity;
import com.dratatia.testcharactermod.pr.BannerPromote;

import common.navigation.ActivityNavigator;
import lib.promote.core.listeners.RateHost;

public class ResultActivity extends Activity {

    public ImageView menuButton, replayButton, moreAppsButton, rateButton;
    public InterstitialAdHelper interstitialAd;
    /**
     * Holds 0 until onCreate reads the stored score.
     */
    public int score = 0;
    public SharedPreferences timerPrefs;
    /**
     * One editor is kept for the screen and reused by both replay branches.
     */
    public SharedPreferences.Editor timerPrefsEditor;
    public BannerPromote bannerView;
    public MediaPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lc_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Volley.newRequestQueue(this);

        menuButton = (ImageView) findViewById(R.id.menu);
        replayButton = (ImageView) findViewById(R.id.reply);
        rateButton = (ImageView) findViewById(R.id.rate);
        moreAppsButton = (ImageView) findViewById(R.id.moreapps);

        new Dialog(ResultActivity.this);
        bannerView = (BannerPromote) findViewById(R.id.banner_view);
        bannerView.setOnBannerListener(new ResultBannerListener(this));
        interstitialAd = new InterstitialAdHelper(this);
        // Type, colour, button settings and countdown are set before loadAds(); nextBtn's text is
        // set on the button as well as in the nextBtnText field.
        interstitialAd.setType(2);
        interstitialAd.setThemeColor(R.color.my_color);
        interstitialAd.backBtnVisible = 5;
        interstitialAd.nextBtnText = "Open";
        interstitialAd.nextBtn.setText("Open");
        interstitialAd.countdown = 10;
        interstitialAd.loadAds();
        interstitialAd.adListener = new ResultAdListener(this);
        timerPrefs = getSharedPreferences("timer", Context.MODE_PRIVATE);
        timerPrefsEditor = timerPrefs.edit();
        // getInt returns the default 0 when no score has been stored.
        score = getSharedPreferences("score", Context.MODE_PRIVATE).getInt("score", 0);
        TextView tvScore = (TextView) findViewById(R.id.tvScore);
        tvScore.setText(String.valueOf(score));

        player = MediaPlayer.create(this, R.raw.level_finish_completed);
        player.setLooping(false);
        // Looping is off, so completion fires after the single play, and the listener releases the
        // player then.
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();

        menuButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MainMenuActivity.class));
            }
        });
        replayButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When an ad is loaded, navigation is deferred to onAdClosed, which also finishes
                // this screen after starting the game.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.adClosedListener = new AdClosedListener() {
                        @Override
                        public void onAdClosed() {
                            timerPrefsEditor.putInt("time", 0);
                            // commit() writes synchronously, so the reset time is stored before
                            // GamePlayActivity starts.
                            timerPrefsEditor.commit();
                            startActivity(new Intent(getApplicationContext(),
                                    GamePlayActivity.class));
                            finish();
                        }
                    };
                } else {
                    // The no-ad branch performs the same reset, so replay starts at time 0 either
                    // way.
                    timerPrefsEditor.putInt("time", 0);
                    timerPrefsEditor.commit();
                    ActivityNavigator.open(ResultActivity.this, GamePlayActivity.class);
                }
            }
        });
        moreAppsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MoreAppsActivity.class));
            }
        });
        rateButton.setOnClickListener(new RateHost(ResultActivity.this) {

            @Override
            public void onClick(View v) {
                final Dialog d = new Dialog(ResultActivity.this,
                        android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setCancelable(false);

                d.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);
                d.setContentView(R.layout.rateusdialog);

                Button button = (AppCompatButton) d.findViewById(R.id.submit);
                RatingBar ratingBar = (RatingBar) d.findViewById(R.id.ratingbar);
                TextView laterButton = (TextView) d.findViewById(R.id.tvLater);
                ImageView close = (AppCompatImageView) d.findViewById(R.id.ivClose);

                laterButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();

                    }
                });

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();

                    }
                });

                // The submit listener gets this RateHost, the rating bar and the dialog, so it can
                // read the rating and close the dialog itself.
                button.setOnClickListener(new ResultRateSubmitListener(this, ratingBar, d));

                d.show();

            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the default finish never runs; every other
            // key goes to the superclass.
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

}
