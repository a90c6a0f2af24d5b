package d.g.e.z1;

/**
 * Stand-in for the ad SDK's event sender (an ad service, not served here): it sends nothing.
 */
public class g_2 {
    private static final g_2 INSTANCE = new g_2();

    public static g_2 C() {
        return INSTANCE;
    }

    public void k(d.g.c.b_2 event) {
    }
}
