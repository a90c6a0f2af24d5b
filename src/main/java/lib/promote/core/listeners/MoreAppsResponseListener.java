/*
 * Turns a fetched JSON body into PromoApp entries appended to the activity's appItems, then sets a
 * new adapter over that list on the activity's appsList.
 */
package lib.promote.core.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.dratatia.testcharactermod.menus.MoreAppsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lib.promote.core.apps.PromoApp;
import lib.promote.core.apps.PromoAppAdapter;

/**
 * Reads the apps of the More apps body, e.g. {"apps":[{"name":"…","link":"https://…"}]}, into the
 * activity's list and shows them.
 */
public class MoreAppsResponseListener implements Response.Listener<JSONObject> {
    public MoreAppsActivity activity;

    public MoreAppsResponseListener(MoreAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // A missing "apps" array, or an entry lacking "name" or "link", throws JSONException;
            // entries read before the bad one stay, so with three entries and the second lacking a
            // link only the first is shown.
            JSONArray apps = response.getJSONArray("apps");
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                activity.appItems.add(new PromoApp(app.getString("name"), app.getString("link")));
            }
        } catch (JSONException e) {
            Log.d("MoreApps", "More apps list not read : " + e.getMessage());
        }
        // Runs even after a parse error, so the list shows whatever was read, possibly nothing.
        activity.promoAdapter = new PromoAppAdapter(activity.appItems);
        activity.appsList.setAdapter(activity.promoAdapter);
    }
}
