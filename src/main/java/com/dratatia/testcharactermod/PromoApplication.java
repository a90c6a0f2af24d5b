/*
 * Initializes two promote loaders when the application starts: a banner loader and then an
 * interstitial loader, each pointed at a fixed JSON link and given a new load listener. For either
 * loader, an empty link is instead reported through whatever PromoteInitListener the static field
 * v4.a_4 holds at that moment. PromoFailureLogger is stored in v4.a_4 only after both attempts, so
 * the empty-link branches in this method see the value v4.a_4 had before onCreate ran, not this
 * logger.
 */
package com.dratatia.testcharactermod;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import d.h.v4;
import lib.promote.core.ads.BannerLoadListener;
import lib.promote.core.ads.InterstitialLoadListener;
import lib.promote.core.ads.callback.PromoteInitListener;
import lib.promote.core.ads.loader.BannerPromoteLoader;
import lib.promote.core.ads.loader.InterstitialPromoteLoader;

public class PromoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Context appContext = this.getApplicationContext();

        //Init banner promote and report the failure if the link is empty
        String videoLink = "https://promo.example/banner/banner.json";

        // TextUtils.isEmpty treats both null and "" as empty. The link is a non-empty literal, so
        // the else branch runs only if that literal is changed.
        if (!TextUtils.isEmpty(videoLink)) {
            // The loader object is not kept in any field; the only thing configured on it here is
            // its listener.
            BannerPromoteLoader promote = new BannerPromoteLoader(appContext, videoLink);
            promote.listener = new BannerLoadListener();
        } else {
            // The field is read into a local so that the null check and the call use the same
            // value.
            PromoteInitListener failureLogger = v4.a_4;
            if (failureLogger != null) {
                failureLogger.onInitializeFailed("initializePromote failed cause : link is empty.");
            }
        }

        //Init Interstitial promote and report the failure if the link is empty
        Context context = this.getApplicationContext();
        String videoLinkInter = "https://promo.example/banner/inter.json";

        if (!TextUtils.isEmpty(videoLinkInter)) {
            InterstitialPromoteLoader promote = new InterstitialPromoteLoader(context, videoLinkInter);
            promote.listener = new InterstitialLoadListener();
        } else {
            PromoteInitListener failureLogger = v4.a_4;
            if (failureLogger != null) {
                failureLogger.onInitializeFailed("initializePromote failed cause : link is empty.");
            }
        }
        // This must stay after both blocks: moving it above them would send the empty-link
        // failures in this method to this logger.
        v4.a_4 = new PromoFailureLogger(this);
    }

    // Logs promote initialization failures
    class PromoFailureLogger implements PromoteInitListener {
        /**
         * The application argument is accepted but not stored.
         */
        public PromoFailureLogger(PromoApplication application) {

        }

        @Override
        public void onInitializeFailed(String s) {
            // Both loaders share this one debug tag, and the failure message is appended after a
            // fixed prefix.
            Log.d("Banner_Inter", "AppPromote onInitializeFailed : " + s);
        }
    }

}
