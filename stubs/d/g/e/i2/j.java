package d.g.e.i2;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's device status (an ad service, not served here): reads nothing.
 */
public class j {
    public static final j d_4 = new j();
    public String e;

    public static JSONObject v(boolean full) {
        return new JSONObject();
    }

    public static String C() {
        return "";
    }

    public void I(Context context, String userAgent) {
    }
}
