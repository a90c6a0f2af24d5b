/*
 * Extra menu with a promote banner and four image buttons. The music button opens
 * BattleMenuActivity and the full-week button opens HomeActivity, both with CLEAR_TOP and
 * NEW_TASK. Menu returns to MainMenuActivity, and rate shows the shared non-cancelable rating
 * dialog, whose submit goes to ExtraMenuRateListener.
 */
package com.dratatia.testcharactermod.menus;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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

import lib.promote.core.listeners.ExtraMenuBannerListener;
import lib.promote.core.listeners.ExtraMenuRateListener;
import lib.promote.core.listeners.RateHost;

public class ExtraMenuActivity extends AppCompatActivity {
    public ImageView fullWeekButton, musicButton, rateButton, menuButton;
    public BannerPromote bannerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mn_);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fullWeekButton = (ImageView) findViewById(R.id.fullweek);
        musicButton = (ImageView) findViewById(R.id.music);
        rateButton = (ImageView) findViewById(R.id.rate);
        menuButton = (ImageView) findViewById(R.id.menu);

        bannerView = findViewById(R.id.banner_view);
        bannerView.setOnBannerListener(new ExtraMenuBannerListener(this));

        new Dialog(this);

        // The banner is looked up again and given a new ExtraMenuBannerListener, so the view ends
        // up with the listener set here.
        bannerView = findViewById(R.id.banner_view);
        bannerView.setOnBannerListener(new ExtraMenuBannerListener(this));

        musicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent firstActivity = new Intent(ExtraMenuActivity.this, BattleMenuActivity.class);
                // With CLEAR_TOP, if a BattleMenuActivity is already in the task, the activities
                // above it are closed and the intent goes to that instance instead of stacking a
                // new one.
                firstActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                firstActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(firstActivity);
            }
        });
        fullWeekButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Despite the button's name, this opens HomeActivity with the same two flags as
                // the music button.
                Intent firstActivity = new Intent(ExtraMenuActivity.this, HomeActivity.class);
                firstActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                firstActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(firstActivity);
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent has no flags, unlike the two navigation buttons above.
                Intent intent = new Intent(getApplicationContext(),MainMenuActivity.class);
                startActivity(intent);
            }
        });

        rateButton.setOnClickListener(new RateHost(ExtraMenuActivity.this){

            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(ExtraMenuActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Back presses and outside touches cannot close the dialog; only Later, the close
                // icon or the submit listener can.
                dialog.setCancelable(false);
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
                // Here this is the RateHost instance; the listener also gets the rating bar and
                // the dialog it can dismiss.
                submit.setOnClickListener(new ExtraMenuRateListener(this,ratingBar,dialog));
                dialog.show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
