/*
 * Handles the rating dialog's submit button on the level complete screen. A rating under 4.0 only
 * shows a thank-you toast. A rating of 4.0 or above, such as 4.5, opens this app's store page by
 * package name, trying the market scheme before the web store address. The dialog closes either
 * way.
 */
package app.rating.alt;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.dratatia.testcharactermod.gameplay.LevelCompleteActivity;

/**
 * Click listener for the rating submit button
 */
public final class LevelCompleteRateListener implements View.OnClickListener {
    /**
     * Holds the activity used as the toast context, as the package name source and as the launcher
     * for both store intents.
     */
    public final LevelCompleteActivity.RateHost host;
    public final RatingBar ratingBar;
    public final Dialog dialog;

    public LevelCompleteRateListener(LevelCompleteActivity.RateHost host, RatingBar ratingBar, Dialog dialog) {
        this.host = host;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Low ratings only get a thank-you, high ratings open the store page
        if (ratingBar.getRating() < 4.0F) {
            Toast.makeText(host.activity, "Thanks for your valuable rating!!", Toast.LENGTH_SHORT).show();
        } else {
            try {
                host.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + host.activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                // Runs only if no app can open the market link. A failure here propagates and
                // leaves the dialog open, because the dismiss is skipped.
                host.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + host.activity.getPackageName())));
            }
        }
        dialog.dismiss();
    }
}
