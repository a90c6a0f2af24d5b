/*
 * Handles submission in the music player screen's rating dialog. A rating under 4.0 gets only a
 * thank-you toast. A rating of 4.0 or above, say 4.5, opens the store page for this app's package,
 * through the market scheme first and the web store address second. Each path then dismisses the
 * dialog.
 */
package app.rating.main;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.dratatia.testcharactermod.level.run.MusicPlayerActivity;

/**
 * Click listener for the rating submit button.
 */
public final class MusicPlayerRateListener implements View.OnClickListener {
    /**
     * Holds the activity that serves as toast context, package name source and launcher for the
     * store intents.
     */
    public final MusicPlayerActivity.RateHost host;
    public final RatingBar ratingBar;
    public final Dialog dialog;

    public MusicPlayerRateListener(MusicPlayerActivity.RateHost host, RatingBar ratingBar, Dialog dialog) {
        this.host = host;
        this.ratingBar = ratingBar;
        this.dialog= dialog;
    }


    @Override
    public final void onClick(View v) {
        // Low ratings only get a thank-you, high ratings open the store page
        if (ratingBar.getRating() < 4.0F) {
            Toast.makeText(host.activity, "Thanks for your valuable rating!!", Toast.LENGTH_SHORT).show();
        } else {
            try {
                host.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + host.activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                // Reached only when no app handles the market link. An exception thrown here is
                // not caught, so the dialog would stay open.
                host.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + host.activity.getPackageName())));
            }
        }
        dialog.dismiss();
    }
}
