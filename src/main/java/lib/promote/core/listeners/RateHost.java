package lib.promote.core.listeners;

import android.app.Activity;
import android.view.View;

/**
 * A rate button's click listener, handed to the rate dialog's submit listener so that it reaches
 * the screen.
 */
public abstract class RateHost implements View.OnClickListener {
    public final Activity activity;

    public RateHost(Activity activity) {
        this.activity = activity;
    }
}
