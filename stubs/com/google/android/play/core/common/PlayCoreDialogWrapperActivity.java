package com.google.android.play.core.common;

import android.app.Activity;

/**
 * Stand-in for Google Play's review dialog host (a store service, not served here): a plain
 * Activity.
 */
public class PlayCoreDialogWrapperActivity extends Activity {
}
