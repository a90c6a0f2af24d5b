package com.dratatia.testcharactermod.level.run;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.dratatia.testcharactermod.R;
import com.dratatia.testcharactermod.menus.MainMenuActivity;

import app.dialog.ChoiceHandler;
import app.rating.main.MusicPlayerBannerListener;
import app.rating.main.MusicPlayerRateListener;
import unnamed.ButtonClickListener;

/**
 * Player for the run song: gameplay2's player with this level's banner and rate listeners. Back
 * asks the user either to rate the app or to go to the main menu.
 */
public class MusicPlayerActivity extends com.dratatia.testcharactermod.gameplay2.MusicPlayerActivity
        implements ChoiceHandler {

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Rate Us:");
        builder.setMessage("Thank You For Using Our Application Please Give Us Your Suggestions and Feedback ");
        builder.setNegativeButton("Rate Us", new ButtonClickListener(0, this));
        builder.setPositiveButton("Exit", new ButtonClickListener(1, this));
        builder.create();
        builder.show();
    }

    /** Rate Us: the store page, or the web page when no store app handles it. */
    @Override
    public void onFirstOption() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /** Exit: back to the main menu already in the task. */
    @Override
    public void onSecondOption() {
        Intent intent = new Intent(this, MainMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /** Sets up the player as gameplay2 does, then puts this level's banner and rate listeners in place. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bannerView.setOnBannerListener(new MusicPlayerBannerListener(this));

        rateButton.setOnClickListener(new RateHost() {
            @Override
            public void onClick(View v) {
                final Dialog d = new Dialog(MusicPlayerActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setCancelable(false);
                d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                d.setContentView(R.layout.rateusdialog);

                Button button = (AppCompatButton) d.findViewById(R.id.submit);
                RatingBar ratingBar = (RatingBar) d.findViewById(R.id.ratingbar);
                TextView laterButton = (TextView) d.findViewById(R.id.tvLater);
                ImageView close = (AppCompatImageView) d.findViewById(R.id.ivClose);

                laterButton.setOnClickListener(view -> d.dismiss());
                close.setOnClickListener(view -> d.dismiss());
                button.setOnClickListener(new MusicPlayerRateListener(this, ratingBar, d));
                d.show();
            }
        });
    }

    @Override
    protected int song() {
        return R.raw.run;
    }

    /** The rate button's listener: the host through which the rate submit reaches this screen. */
    public abstract class RateHost implements View.OnClickListener {
        public final MusicPlayerActivity activity = MusicPlayerActivity.this;
    }
}
