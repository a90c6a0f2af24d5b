/*
 * Builds the More apps screen, feeds a JSON body straight to MoreAppsResponseListener.onResponse,
 * and then inspects the screen's public appsList and appItems.
 */
package com.dratatia.testcharactermod.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import lib.promote.core.listeners.MoreAppsResponseListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The More apps screen lists the apps of its JSON body and opens a tapped app's link. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    @Test
    public void listsAppsAndOpensTappedLink() throws Exception {
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        // Two apps sit under the apps key; each should become one row, in list order.
        new MoreAppsResponseListener(activity).onResponse(new JSONObject(
                "{\"apps\":[{\"name\":\"One\",\"link\":\"https://store.example/one\"},"
                        + "{\"name\":\"Two\",\"link\":\"https://store.example/two\"}]}"));

        assertEquals(2, activity.appsList.getChildCount());
        TextView row = (TextView) activity.appsList.getChildAt(1);
        assertEquals("Two", row.getText().toString());
        row.performClick();
        // Tapping the second row must start an ACTION_VIEW intent carrying that app's link.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://store.example/two", opened.getDataString());
    }

    @Test
    public void bodyWithoutAppsLeavesListEmpty() throws Exception {
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        // The apps sit under a list key instead of apps, so nothing is listed, no items are kept
        // and the screen does not finish.
        new MoreAppsResponseListener(activity).onResponse(new JSONObject("{\"list\":[]}"));

        assertEquals(0, activity.appsList.getChildCount());
        assertEquals(0, activity.appItems.size());
        assertFalse(activity.isFinishing());
    }
}
