package d.h;

import lib.promote.core.ads.callback.PromoteInitListener;

/**
 * Stand-in for the promo library's entry point (an ad service, not served here): a_4 holds the init
 * listener the application installs. Its screen switch is ActivityNavigator.
 */
public final class v4 {
    public static PromoteInitListener a_4;

    private v4() {
    }
}
