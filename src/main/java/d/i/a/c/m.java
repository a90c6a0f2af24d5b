package d.i.a.c;

import com.dratatia.testcharactermod.menus.HomeActivity;

import lib.promote.core.listeners.BannerLogListener;

/**
 * Banner events on the level select, logged under Banner_Inter; the activity argument is not stored.
 */
public class m extends BannerLogListener {
    public m(HomeActivity activity) {
    }
}
