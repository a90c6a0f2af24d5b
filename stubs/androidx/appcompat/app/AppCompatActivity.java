package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for AndroidX's compat activity (not served here): the base activity most screens
 * extend, a plain platform Activity.
 */
public class AppCompatActivity extends Activity {
}
