/*
 * Checks that the application built from the manifest is PromoApplication, that v4.a_4 is set once
 * it has started, and that its onInitializeFailed writes the exact Banner_Inter log line asserted
 * below.
 */
package com.dratatia.testcharactermod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import d.h.v4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The application's setup: its promo failure logger. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationInstallsItsFailureLogger() {
        assertEquals(PromoApplication.class, RuntimeEnvironment.getApplication().getClass());
        assertNotNull(v4.a_4);
        // ShadowLog keeps logged lines per tag, so the message can be matched exactly.
        v4.a_4.onInitializeFailed("test failure");
        assertTrue(ShadowLog.getLogsForTag("Banner_Inter").stream()
                .anyMatch(log -> log.msg.equals("AppPromote onInitializeFailed : test failure")));
    }
}
