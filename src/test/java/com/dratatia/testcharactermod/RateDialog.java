package com.dratatia.testcharactermod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.RatingBar;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Walks a screen's rate dialog the way a user does. */
public final class RateDialog {
    private RateDialog() {
    }

    /** Opens the rate dialog, sets the stars, clicks one of its views and checks that it closed. */
    static void rate(Activity a, float stars, int view) {
        a.findViewById(R.id.rate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.ratingbar)).setRating(stars);
        dialog.findViewById(view).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Below 4 stars only a thank-you; from 4 the store app's page, or the web page when no store
     * app handles it; Later and close just close the dialog.
     */
    public static void check(Activity a, float below) {
        ShadowToast.reset();
        shadowOf(a).clearNextStartedActivities();
        rate(a, below, R.id.submit);
        assertEquals("Thanks for your valuable rating!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        rate(a, 4, R.id.submit);
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + a.getPackageName(), store.getDataString());

        String web = "https://play.google.com/store/apps/details?id=" + a.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(a.getApplication()).checkActivities(true);
        rate(a, 4, R.id.submit);
        assertEquals(web, shadowOf(a).getNextStartedActivity().getDataString());
        shadowOf(a.getApplication()).checkActivities(false);

        rate(a, 5, R.id.tvLater);
        rate(a, 5, R.id.ivClose);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
