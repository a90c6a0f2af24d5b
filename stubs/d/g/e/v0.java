package d.g.e;

import android.content.Context;

/**
 * Stand-in for the ad SDK's mediation manager (an ad service, not served here): it registers and
 * starts nothing.
 */
public class v0 {
    private static final v0 INSTANCE = new v0();

    public enum b_2 {
        INIT_FAILED
    }

    public static v0 d() {
        return INSTANCE;
    }

    public void h(b_2 state) {
    }

    public void a(Object part) {
    }

    public void f(Context context, String appKey, Object adUnits) {
    }
}
