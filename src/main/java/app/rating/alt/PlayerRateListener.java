/*
 * Handles the submit press in the player screen's rating dialog. A rating below 4.0 gets a
 * thank-you toast. A rating of 4.0 or more, such as 5.0, opens the store listing for this package
 * through the market scheme, and through the web address if that scheme has no handler. Every path
 * ends by dismissing the dialog.
 */
package app.rating.alt;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.dratatia.testcharactermod.gameplay.PlayerActivity;

/**
 * Click listener for the rating submit button.
 */
public final class PlayerRateListener implements View.OnClickListener {
    /**
     * Provides the activity behind the toast, the package name and both store launches.
     */
    public final PlayerActivity.RateHost host;
    public final RatingBar ratingBar;
    public final Dialog dialog;

    public PlayerRateListener(PlayerActivity.RateHost host, RatingBar ratingBar, Dialog dialog) {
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
                // Used only when the market link finds no handler. An exception from this launch
                // is not caught and prevents the dismiss below.
                host.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + host.activity.getPackageName())));
            }
        }
        dialog.dismiss();
    }
}
