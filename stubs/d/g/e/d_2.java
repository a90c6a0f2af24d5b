package d.g.e;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's CCPA settings (an ad service, not served here): keeps the consent
 * value; placements are not reapplied.
 */
public class d_2 {
    public static final d_2 a_4 = new d_2();
    public static final Object b = new Object();
    public Boolean f;
    public Map<String, b_2> c = new HashMap<>();

    public void h(b_2 placement) {
    }
}
