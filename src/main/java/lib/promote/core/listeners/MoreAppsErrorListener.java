package lib.promote.core.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratatia.testcharactermod.menus.MoreAppsActivity;

/**
 * Logs a failed More apps fetch; the list stays empty.
 */
public class MoreAppsErrorListener implements Response.ErrorListener {
    public MoreAppsErrorListener(MoreAppsActivity activity) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("MoreApps", "More apps list failed to load : " + error);
    }
}
