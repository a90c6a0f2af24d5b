/*
 * Builds the home screen through setup, which makes its in-app review request; the request cannot
 * succeed here, so the test expects an error logged under the PlayCore tag and a screen that is
 * still running.
 */
package com.dratatia.testcharactermod.menus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;

import com.dratatia.testcharactermod.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The home screen's in-app review request: with no store here it fails and the screen goes on. */
@RunWith(RobolectricTestRunner.class)
public class HomeReviewTest {
    @Test
    public void reviewRequestFailsWithoutStoppingTheScreen() {
        AppHost.registerMedia();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Any error-level PlayCore entry with this prefix passes; the rest of the message is not
        // checked.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream()
                .anyMatch(log -> log.type == Log.ERROR && log.msg.startsWith("requestInAppReview failed: ")));
        assertFalse(home.isFinishing());
    }
}
