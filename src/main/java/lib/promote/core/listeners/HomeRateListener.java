package lib.promote.core.listeners;

import android.app.Dialog;
import android.widget.RatingBar;

/**
 * Rate submit on the home screen: below 4 stars a thank-you, 4 or more the store page.
 */
public final class HomeRateListener extends RateListener {
    public HomeRateListener(RateHost host, RatingBar ratingBar, Dialog dialog) {
        super(host, ratingBar, dialog);
    }
}
