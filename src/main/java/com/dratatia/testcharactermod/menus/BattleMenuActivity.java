/*
 * Battle menu with a promote banner and five image buttons. Battle, last chance and execution open
 * their screens through ActivityNavigator, and last chance and execution go to two different
 * MusicPlayerActivity classes. Menu returns to MainMenuActivity through a plain Intent. Rate opens
 * a fullscreen rating dialog that back presses and outside touches cannot cancel: Later and the
 * close icon dismiss it, and submit is handled by BattleMenuRateListener, which receives the
 * dialog.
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
import com.dratatia.testcharactermod.gameplay.PlayerActivity;
import com.dratatia.testcharactermod.pr.BannerPromote;

import common.navigation.ActivityNavigator;
import lib.promote.core.listeners.BattleMenuBannerListener;
import lib.promote.core.listeners.BattleMenuRateListener;
import lib.promote.core.listeners.RateHost;

public class BattleMenuActivity extends AppCompatActivity {
    public BannerPromote bannerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mu_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bannerView = findViewById(R.id.banner_view);
        // The banner listener is given this activity.
        bannerView.setOnBannerListener(new BattleMenuBannerListener(this));

        // The buttons are found before any listener is attached; their fields are declared further
        // down in the class.
        battleButton = (ImageView) findViewById(R.id.mybattle);
        lastChanceButton = (ImageView) findViewById(R.id.lasttchance);
        executionButton = (ImageView) findViewById(R.id.execution);
        rateButton = (ImageView) findViewById(R.id.rate);
        menuButton = (ImageView) findViewById(R.id.menu);
        new Dialog(this);

        battleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.open(BattleMenuActivity.this, PlayerActivity.class);
            }
        });
        lastChanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two activities share the simple name MusicPlayerActivity, in the gameplay2 and
                // level.run packages, so each is written fully qualified.
                ActivityNavigator.open(BattleMenuActivity.this, com.dratatia.testcharactermod.gameplay2.MusicPlayerActivity.class);
            }
        });
        executionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.open(BattleMenuActivity.this, com.dratatia.testcharactermod.level.run.MusicPlayerActivity.class);
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other buttons, this one builds its Intent directly from the
                // application context instead of going through ActivityNavigator.
                Intent intent = new Intent(getApplicationContext(), MainMenuActivity.class);
                startActivity(intent);
            }
        });

        // An anonymous RateHost built with this activity acts as the click listener, and its own
        // onClick builds the dialog.
        rateButton.setOnClickListener(new RateHost(BattleMenuActivity.this) {

            @Override
            public void onClick(View view) {
                // The fullscreen theme combined with a transparent window background lets the
                // rateusdialog layout draw its own frame over the menu.
                final Dialog dialog = new Dialog(BattleMenuActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.rateusdialog);
                // These casts need the layout's views to be of the named types; a different type
                // would throw ClassCastException.
                Button submit = (AppCompatButton) dialog.findViewById(R.id.submit);
                RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.ratingbar);
                TextView tvLater = (TextView) dialog.findViewById(R.id.tvLater);
                ImageView close = (AppCompatImageView) dialog.findViewById(R.id.ivClose);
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
                // Here this is the RateHost instance, not the activity, and it is passed with the
                // rating bar and the dialog.
                submit.setOnClickListener(new BattleMenuRateListener(this, ratingBar, dialog));
                dialog.show();
            }
        });
    }

    /**
     * These are instance fields even though they are declared after onCreate, and they are
     * assigned there.
     */
    public ImageView battleButton, lastChanceButton, executionButton, rateButton, menuButton;
    @Override
    public void onResume() {
        super.onResume();
    }
}
