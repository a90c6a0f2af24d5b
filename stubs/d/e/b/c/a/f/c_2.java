package d.e.b.c.a.f;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Play's review manager (a store service, not served here): the service a and
 * the handler b for result receivers.
 */
public class c_2 {
    public final g_2 a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public c_2(g_2 service) {
        a = service;
    }
}
