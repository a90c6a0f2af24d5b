package d.e.b.b;

import android.content.ComponentName;
import android.content.pm.PackageManager;

/**
 * Stand-in for the SDKs' shared helpers (outside services, not served here): ad settings are
 * kept nowhere; o0 sets a component's enabled state.
 */
public final class a {
    private a() {
    }

    public static void k1(String key, String value) {
    }

    public static String q1() {
        return "";
    }

    public static void L0() {
    }

    public static void o0(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
