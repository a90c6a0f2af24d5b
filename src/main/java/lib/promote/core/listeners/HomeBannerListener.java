package lib.promote.core.listeners;

import com.dratatia.testcharactermod.menus.HomeActivity;

/**
 * Banner events on the home screen, logged under Banner_Inter; the activity argument is not stored.
 */
public class HomeBannerListener extends BannerLogListener {
    public HomeBannerListener(HomeActivity activity) {
    }
}
