package d.e.b.c.a.f;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google Play's review service (a store service, not served here): a logs, b runs
 * each request at once, c is the package name.
 */
public class g_2 {
    public static final Logger a = new Logger();
    public final Runner b = new Runner();
    public final String c;

    public g_2(Context context) {
        c = context.getPackageName();
    }

    /** The service's logger. */
    public static class Logger {
        public void b(int priority, String format, Object[] args) {
            Log.println(priority, "PlayCore", String.format(format, args));
        }
    }

    /** Runs requests. */
    public static class Runner {
        public void a(Runnable request) {
            request.run();
        }
    }
}
