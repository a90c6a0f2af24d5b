package d.e.b.c.a.f;

import com.google.android.play.core.review.ReviewInfo;

import d.e.b.c.a.h.n;

/**
 * Stand-in for Google Play's review-info request (a store service, not served here): there is no
 * store here, so it completes its source as failed.
 */
public class e_2 implements Runnable {
    private final g_2 service;
    private final n<ReviewInfo> source;

    public e_2(g_2 service, n<ReviewInfo> bindSource, n<ReviewInfo> source) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        String reason = "no Play Store here, so no review info for " + service.c;
        g_2.a.b(6, "requestInAppReview failed: %s", new Object[]{reason});
        source.b(new IllegalStateException(reason));
    }
}
