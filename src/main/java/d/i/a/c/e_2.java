package d.i.a.c;

import android.app.Dialog;
import android.widget.RatingBar;

import lib.promote.core.listeners.RateHost;
import lib.promote.core.listeners.RateListener;

/**
 * Rate submit on the level select: below 4 stars a thank-you, 4 or more the store page.
 */
public final class e_2 extends RateListener {
    public e_2(RateHost host, RatingBar ratingBar, Dialog dialog) {
        super(host, ratingBar, dialog);
    }
}
