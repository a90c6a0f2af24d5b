/*
 * Main menu showing the saved total score with a promote banner. Play opens ExtraMenuActivity,
 * more apps opens MoreAppsActivity, and rate shows the non-cancelable rating dialog handled by
 * MainMenuRateListener. The score is read again from SharedPreferences on every resume, and the
 * back key is swallowed.
 */
package com.dratatia.testcharactermod.menus;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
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

import androidx.appcompat.app.AppCompatActivity;

import com.dratatia.testcharactermod.R;
import com.dratatia.testcharactermod.pr.BannerPromote;

import common.navigation.ActivityNavigator;
import lib.promote.core.listeners.MainMenuBannerListener;
import lib.promote.core.listeners.MainMenuRateListener;
import lib.promote.core.listeners.RateHost;

public class MainMenuActivity extends AppCompatActivity {
    public ImageView playButton;
    public ImageView moreAppsButton;
    public ImageView rateButton;
    public BannerPromote bannerView;
    /**
     * Holds the last value read in onResume; nothing in this class writes it back to storage.
     */
    public int score = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mm_);


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        new Dialog(this);

        bannerView = findViewById(R.id.banner_view);
        // The banner listener receives this activity, as on the other menu screens.
        bannerView.setOnBannerListener(new MainMenuBannerListener(this));

        playButton = (ImageView) findViewById(R.id.playbtn);
        moreAppsButton = (ImageView) findViewById(R.id.moreapps);
        rateButton = (ImageView) findViewById(R.id.rate);

        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the application context and no flags, so this screen stays below
                // MoreAppsActivity in the stack.
                Intent intent = new Intent(getApplicationContext(), MoreAppsActivity.class);
                startActivity(intent);
            }
        });
        // Inside a lambda, this is the activity itself, unlike inside the anonymous classes, so
        // ActivityNavigator receives MainMenuActivity.
        playButton.setOnClickListener((v) -> {
            ActivityNavigator.open(this, ExtraMenuActivity.class);
        });

        rateButton.setOnClickListener(new RateHost(MainMenuActivity.this){

            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(MainMenuActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                // The transparent background lets the rateusdialog layout supply the visible
                // frame.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.rateusdialog);
                Button submit = (AppCompatButton)dialog.findViewById(R.id.submit);
                RatingBar ratingBar = (RatingBar)dialog.findViewById(R.id.ratingbar);
                TextView tvLater = (TextView)dialog.findViewById(R.id.tvLater);
                ImageView close = (AppCompatImageView)dialog.findViewById(R.id.ivClose);
                tvLater.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // Here this is the RateHost instance, passed with the rating bar and the dialog.
                submit.setOnClickListener(new MainMenuRateListener(this,ratingBar,dialog));
                dialog.show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The score is read in onResume rather than onCreate, so it is refreshed each time the
        // screen returns to the foreground. The preferences file and the key are both named
        // "allscore"; if the key is absent the default 0 is used and "0" is shown.
        SharedPreferences sharedPreferences = getSharedPreferences("allscore", MODE_PRIVATE);
        score = sharedPreferences.getInt("allscore", 0);
        // The view is looked up on every resume and needs tvScore to exist in the mm_ layout.
        TextView tvScore = (TextView) findViewById(R.id.tvScore);
        tvScore.setText(String.valueOf(score));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so back cannot leave the main menu; other keys go
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
