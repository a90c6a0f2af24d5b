package lib.promote.core.listeners;

import com.dratatia.testcharactermod.menus.MoreAppsActivity;

/**
 * Banner events on the more apps screen, logged under Banner_Inter; the activity argument is not stored.
 */
public class MoreAppsBannerListener extends BannerLogListener {
    public MoreAppsBannerListener(MoreAppsActivity activity) {
    }
}
