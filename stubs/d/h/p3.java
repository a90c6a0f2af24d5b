package d.h;

import android.content.Context;

/**
 * Stand-in for the push SDK (a push service, not served here): keeps its two settings and does
 * nothing else.
 */
public final class p3 {
    public static int g;
    public static int f;

    private p3() {
    }

    public static void B(Context context) {
    }

    public static void Q(String appId) {
    }
}
