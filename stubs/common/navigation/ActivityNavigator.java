package common.navigation;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the promo library's screen switch (an ad service, not served here). The library
 * shows a promo between screens; with no ad network here it prepares nothing and just opens the
 * next screen.
 */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    public static void setup(Activity activity) {
    }

    public static void open(Activity activity, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
    }
}
