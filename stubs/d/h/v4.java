package d.h;

import android.app.Activity;

import common.navigation.ActivityNavigator;
import lib.promote.core.ads.callback.PromoteInitListener;

/**
 * Stand-in for the promo library's entry point (an ad service, not served here): its screen
 * switch is ActivityNavigator, and a_4 holds the init listener the application installs.
 */
public final class v4 {
    public static PromoteInitListener a_4;

    private v4() {
    }

    public static void b(Activity activity) {
        ActivityNavigator.setup(activity);
    }

    public static void d(Activity activity, Class<?> screen) {
        ActivityNavigator.open(activity, screen);
    }

    public static void e(Activity activity, Class<?> screen) {
        ActivityNavigator.open(activity, screen);
    }
}
