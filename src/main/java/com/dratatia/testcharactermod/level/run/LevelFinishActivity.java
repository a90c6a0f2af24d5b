package com.dratatia.testcharactermod.level.run;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.dratatia.testcharactermod.R;
import com.dratatia.testcharactermod.gameplay.LevelCompleteActivity;

import app.rating.main.LevelFinishBannerListener;
import app.rating.main.LevelFinishInterstitialListener;
import app.rating.main.LevelFinishRateListener;

/**
 * End of the run level: the level complete screen with this level's banner, interstitial and rate
 * listeners, whose replay opens the run level.
 */
public class LevelFinishActivity extends LevelCompleteActivity {

    /** Sets up the screen as the level complete screen does, then puts this level's listeners in place. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bannerView.setOnBannerListener(new LevelFinishBannerListener(this));
        interstitialAd.closeListener = new LevelFinishInterstitialListener(this);

        rateButton.setOnClickListener(new RateHost() {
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
                okButton.setOnClickListener(new LevelFinishRateListener(this, ratBar, ratingDialog));
                ratingDialog.show();
            }
        });
    }

    @Override
    protected Class<? extends Activity> game() {
        return GamePlayActivity.class;
    }

    /** The rate button's listener: the host through which the rate submit reaches this screen. */
    public abstract class RateHost implements View.OnClickListener {
        public final LevelFinishActivity activity = LevelFinishActivity.this;
    }
}
