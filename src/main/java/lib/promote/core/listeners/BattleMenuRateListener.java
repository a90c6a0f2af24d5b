package lib.promote.core.listeners;

import android.app.Dialog;
import android.widget.RatingBar;

/**
 * Rate submit on the song select: below 4 stars a thank-you, 4 or more the store page.
 */
public final class BattleMenuRateListener extends RateListener {
    public BattleMenuRateListener(RateHost host, RatingBar ratingBar, Dialog dialog) {
        super(host, ratingBar, dialog);
    }
}
