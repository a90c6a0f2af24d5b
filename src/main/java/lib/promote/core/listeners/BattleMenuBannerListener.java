package lib.promote.core.listeners;

import com.dratatia.testcharactermod.menus.BattleMenuActivity;

/**
 * Banner events on the song select, logged under Banner_Inter; the activity argument is not stored.
 */
public class BattleMenuBannerListener extends BannerLogListener {
    public BattleMenuBannerListener(BattleMenuActivity activity) {
    }
}
