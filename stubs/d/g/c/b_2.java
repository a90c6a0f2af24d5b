package d.g.c;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's event (an ad service, not served here): an id and its properties.
 */
public class b_2 {
    public int a;
    public JSONObject b;

    public b_2(int id, JSONObject properties) {
        a = id;
        b = properties;
    }
}
