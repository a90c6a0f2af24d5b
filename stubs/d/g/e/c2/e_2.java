package d.g.e.c2;

/**
 * Stand-in for the ad SDK's logger (an ad service, not served here): it logs nothing.
 */
public class e_2 {
    private static final e_2 INSTANCE = new e_2();

    public static e_2 c() {
        return INSTANCE;
    }

    public void a(d_2.a tag, String message, int level) {
    }
}
