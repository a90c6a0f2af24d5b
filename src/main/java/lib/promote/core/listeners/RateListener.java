/*
 * Handles the rate dialog's submit: reads the stars from the RatingBar, then either shows a
 * thank-you toast or opens the store page for the host activity's package, and closes the dialog
 * in both cases.
 */
package lib.promote.core.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

/**
 * Click listener for the rating submit button
 */
public class RateListener implements View.OnClickListener {
    public final RateHost host;
    public final RatingBar ratingBar;
    public final Dialog dialog;

    public RateListener(RateHost host, RatingBar ratingBar, Dialog dialog) {
        this.host = host;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Low ratings only get a thank-you, high ratings open the store page
        if (ratingBar.getRating() < 4.0F) {
            // Strictly below 4: 3.5 stars ends here, while exactly 4.0 goes to the store.
            Toast.makeText(host.activity, "Thanks for your valuable rating!!", Toast.LENGTH_SHORT).show();
        } else {
            // The market: scheme needs a store app; when none handles it, startActivity throws
            // ActivityNotFoundException and the https store page is opened instead.
            try {
                host.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + host.activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                host.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + host.activity.getPackageName())));
            }
        }
        dialog.dismiss();
    }
}
