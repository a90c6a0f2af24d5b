package d.g.e;

/**
 * Stand-in for the ad SDK's placement (an ad service, not served here).
 */
public class b_2 {
}
