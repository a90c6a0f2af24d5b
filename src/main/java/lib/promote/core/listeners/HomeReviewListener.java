package lib.promote.core.listeners;

import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;

import d.e.b.c.a.h.a;
import d.e.b.c.a.h.r;

/**
 * Review-flow completion on the home screen: logs that the flow ended; the request listener is not stored.
 */
public class HomeReviewListener implements a<Void> {
    public HomeReviewListener(a<ReviewInfo> requestListener) {
    }

    @Override
    public void a(r<Void> task) {
        Log.d("HomeActivity", "In-app review flow ended");
    }
}
