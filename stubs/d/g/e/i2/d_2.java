package d.g.e.i2;

import android.content.Context;

/**
 * Stand-in for the ad SDK's context holder (an ad service, not served here).
 */
public class d_2 {
    private static final d_2 INSTANCE = new d_2();
    public Context b;
    public Context c;

    public static d_2 b() {
        return INSTANCE;
    }

    public Context a() {
        return c;
    }
}
