package lib.promote.core.listeners;

import com.dratatia.testcharactermod.menus.ExtraMenuActivity;

/**
 * Banner events on the extra menu, logged under Banner_Inter; the activity argument is not stored.
 */
public class ExtraMenuBannerListener extends BannerLogListener {
    public ExtraMenuBannerListener(ExtraMenuActivity activity) {
    }
}
