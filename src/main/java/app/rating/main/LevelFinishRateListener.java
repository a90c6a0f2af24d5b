/*
 * Handles the rating dialog's submit button on the level finish screen. A rating below 4.0 shows a
 * thank-you toast. A rating of 4.0 or higher, for instance 4.0 itself, opens this package's store
 * listing through the market scheme, falling back to the web store address. The dialog is
 * dismissed after either outcome.
 */
package app.rating.main;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.dratatia.testcharactermod.level.run.LevelFinishActivity;

/**
 * Click listener for the rating submit button
 */
public final class LevelFinishRateListener implements View.OnClickListener {
    /**
     * Supplies the activity that shows the toast, names the package and starts the store intents.
     */
    public final LevelFinishActivity.RateHost host;
    public final RatingBar ratingBar;
    public final Dialog dialog;

    public LevelFinishRateListener(LevelFinishActivity.RateHost host, RatingBar ratingBar, Dialog dialog) {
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
                // Runs only after the market link has no handler. A failure here propagates
                // uncaught and skips the dismiss.
                host.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + host.activity.getPackageName())));
            }
        }
        dialog.dismiss();
    }
}
