package d.g.e;

/**
 * Stand-in for the ad SDK's ad units (an ad service, not served here).
 */
public enum i0 {
    REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER
}
