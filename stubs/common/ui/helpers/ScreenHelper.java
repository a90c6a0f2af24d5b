package common.ui.helpers;

import android.app.Activity;

/**
 * Stand-in for the helper library that the game screens create and drop (not served here): it
 * does nothing.
 */
public class ScreenHelper {
    public ScreenHelper(Activity activity) {
    }
}
