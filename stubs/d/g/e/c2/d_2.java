package d.g.e.c2;

/**
 * Stand-in for the ad SDK's log tags (an ad service, not served here).
 */
public class d_2 {
    public enum a {
        API, ADAPTER_API
    }
}
