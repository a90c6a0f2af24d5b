package d.g.e.c2;

/**
 * Stand-in for the ad SDK's internal log channel (an ad service, not served here): it logs nothing.
 */
public enum b_2 {
    INTERNAL;

    public void e(String message) {
    }
}
