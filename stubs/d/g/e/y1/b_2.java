package d.g.e.y1;

/**
 * Stand-in for the ad SDK's app key check result (an ad service, not served here).
 */
public class b_2 {
    public boolean a_4;
    public Object b;
}
