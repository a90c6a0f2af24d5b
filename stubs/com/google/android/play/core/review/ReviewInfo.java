package com.google.android.play.core.review;

import android.app.PendingIntent;

/**
 * Stand-in for Google Play's in-app review info (a store service, not served here): g() gives
 * the intent that opens the review dialog.
 */
public abstract class ReviewInfo {
    public abstract PendingIntent g();
}
