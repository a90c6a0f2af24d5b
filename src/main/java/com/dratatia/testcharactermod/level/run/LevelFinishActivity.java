package com.dratatia.testcharactermod.level.run;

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

import app.rating.main.BannerAdListener;
import app.rating.main.InterstitialAdListenerImpl;
import app.rating.main.PauseRatingClickListener;
import common.app.core.ads.InterstitialAdHelper;
import common.navigation.ActivityNavigator;

/**
 * End of the run level. It shows the stored score, plays the finish sound once and offers menu,
 * replay, more apps and rating; back does nothing.
 */
public class LevelFinishActivity extends Activity {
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

        bannerView = findViewById(R.id.banner_view);
        bannerView.setOnBannerListener(new BannerAdListener(this));

        interstitialAd = new InterstitialAdHelper(this);
        interstitialAd.setMode(2);
        interstitialAd.setColor(R.color.my_color);
        interstitialAd.showDelay = 5;
        interstitialAd.buttonText = "Open";
        interstitialAd.actionButton.setText("Open");
        interstitialAd.timeout = 10;
        interstitialAd.load();
        interstitialAd.closeListener = new InterstitialAdListenerImpl(this);

        prefs = getSharedPreferences("timer", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        score = getSharedPreferences("score", MODE_PRIVATE).getInt("score", 0);
        TextView scoreText = findViewById(R.id.tvScore);
        scoreText.setText(String.valueOf(score));

        levelSound = MediaPlayer.create(this, R.raw.level_finish_completed);
        levelSound.setLooping(false);
        levelSound.start();

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MainMenuActivity.class));
            }
        });

        replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an ad ready, the replay waits for the ad to close. Otherwise it starts at
                // once.
                if (interstitialAd.isReady()) {
                    interstitialAd.show();
                    interstitialAd.adCallback = () -> {
                        prefsEditor.putInt("time", 0);
                        prefsEditor.commit();
                        startActivity(new Intent(getApplicationContext(), GamePlayActivity.class));
                        finish();
                    };
                } else {
                    prefsEditor.putInt("time", 0);
                    prefsEditor.commit();
                    ActivityNavigator.open(LevelFinishActivity.this, GamePlayActivity.class);
                }
            }
        });

        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MoreAppsActivity.class));
            }
        });

        rateButton.setOnClickListener(new PauseMenuHost() {
            @Override
            public void onClick(View v) {
                final Dialog ratingDialog = new Dialog(LevelFinishActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ratingDialog.setCancelable(false);
                ratingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                ratingDialog.setContentView(R.layout.rateusdialog);

                AppCompatButton okButton = ratingDialog.findViewById(R.id.submit);
                RatingBar ratBar = ratingDialog.findViewById(R.id.ratingbar);
                TextView tvLater = ratingDialog.findViewById(R.id.tvLater);
                AppCompatImageView ivClose = ratingDialog.findViewById(R.id.ivClose);

                tvLater.setOnClickListener(view -> ratingDialog.dismiss());
                ivClose.setOnClickListener(view -> ratingDialog.dismiss());
                okButton.setOnClickListener(new PauseRatingClickListener(this, ratBar, ratingDialog));
                ratingDialog.show();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so this screen can only be left through its buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The rate button's listener: the host through which the rate submit reaches this screen. */
    public abstract class PauseMenuHost implements View.OnClickListener {
        public final LevelFinishActivity activity = LevelFinishActivity.this;
    }
}
