package common.app.core.handlers.gameplay;

import android.app.Dialog;
import android.widget.RatingBar;

import lib.promote.core.listeners.RateHost;
import lib.promote.core.listeners.RateListener;

/**
 * Rate submit on the whitebeard level: below 4 stars a thank-you, 4 or more the store page.
 */
public final class RatingDialogListener extends RateListener {
    public RatingDialogListener(RateHost host, RatingBar ratingBar, Dialog dialog) {
        super(host, ratingBar, dialog);
    }
}
