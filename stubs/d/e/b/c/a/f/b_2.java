package d.e.b.c.a.f;

import android.os.Handler;
import android.os.ResultReceiver;

import d.e.b.c.a.h.n;

/**
 * Stand-in for Google Play's review-flow result receiver (a store service, not served here): keeps
 * the source the flow's result goes to.
 */
public class b_2 extends ResultReceiver {
    public final n<?> a;

    public b_2(Handler handler, n<?> source) {
        super(handler);
        a = source;
    }
}
