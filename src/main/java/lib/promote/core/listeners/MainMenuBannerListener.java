package lib.promote.core.listeners;

import com.dratatia.testcharactermod.menus.MainMenuActivity;

/**
 * Banner events on the main menu, logged under Banner_Inter; the activity argument is not stored.
 */
public class MainMenuBannerListener extends BannerLogListener {
    public MainMenuBannerListener(MainMenuActivity activity) {
    }
}
