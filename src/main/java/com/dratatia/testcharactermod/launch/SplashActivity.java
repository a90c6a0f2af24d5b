/*
 * Splash screen that checks the running package name, switches to fullscreen, and grants consent
 * in an ad SDK's consent holders. It then sets two privacy metadata keys, initializes the SDK once
 * with the app key and ad units, and opens TitleActivity after three seconds. Initialization runs
 * inside synchronized(sdk) and behind the AtomicBoolean sdk.q, so only the caller that flips q
 * from true to false performs setup; any later call only logs. Whether sdk.n_2 holds a key after
 * validation decides between the failure reports and the listener registration plus startup call.
 */
package com.dratatia.testcharactermod.launch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;

import com.dratatia.testcharactermod.R;

import d.g.e.c2.d_2;
import d.g.e.i0;
import d.g.e.m0;
import d.g.e.v0;
import d.g.e.z1.g_2;
import d.h.p3;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * it uses the main looper and the delayed navigation later in this class runs on the UI
     * thread.
     */
    private Handler mHandler = new Handler();
    /**
     * onCreate joins the six parts in order and compares the result with getPackageName();
     * changing any one part changes the name that is accepted.
     */
    public String packagePart1 = "com.onsla";
    public String packagePart2 = "ughtbo";
    public String packagePart3 = "bfnf.";
    public String packagePart4 = "testcha";
    public String packagePart5 = "racter";
    public String packagePart6 = "mod";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This log type is reused by every SDK log call in this method that passes ApiType.
        d_2.a ApiType = d_2.a.API;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_);

        p3.g = 7;
        p3.f = 1;
        p3.B(this);
        p3.Q("YOUR_APP_ID");

        getWindow().getDecorView().setSystemUiVisibility(5894);
        // Abort if the package name does not match the expected one
        if (getPackageName().compareTo(packagePart1 + packagePart2 + packagePart3 + packagePart4 + packagePart5 + packagePart6) != 0) {
            // throw null raises a NullPointerException, so onCreate ends with a crash whenever the
            // package name differs from the joined parts.
            throw null;
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Ad SDK consent
            m0 iron = m0.c_2.a;
            // Consent is fixed to TRUE. The same value goes to iron.D, the log line, the CCPA
            // holder's field f and, if present, the offerwall object.
            Boolean consent = Boolean.TRUE;
            iron.D = consent;
            d.g.e.c2.e_2.c().a(ApiType, "setConsent : " + consent, 1);

            d.g.e.d_2 CCPA = d.g.e.d_2.a_4;
            // The lock on d.g.e.d_2.b covers both setting f and passing every entry of CCPA.c to
            // h, so other code holding that lock sees them as one step.
            synchronized (d.g.e.d_2.b) {
                CCPA.f = consent;

                for (d.g.e.b_2 placement : CCPA.c.values()) {
                    CCPA.h(placement);
                }

            }

            // The offerwall object receives consent only if c_4 is already non-null at this point.
            if (iron.c_4 != null) {
                iron.h_2.a(d_2.a.ADAPTER_API, "Offerwall | setConsent(consent:" + consent + ")", 1);
                iron.c_4.setConsent(consent);
            }

            JSONObject connectionProperties = d.g.e.i2.j.v(false);
            d.g.c.b_2 event = new d.g.c.b_2(40, connectionProperties);
            g_2.C().k(event);

            // Both metadata values are the string "false", not booleans.
            d.e.b.b.a.k1("do_not_sell", "false");
            d.e.b.b.a.k1("is_child_directed", "false");

            String appKey = getResources().getString(R.string.appKey);

            // Ad SDK init with all ad units
            m0 sdk = m0.c_2.a;
            i0 rewardedVideo = i0.REWARDED_VIDEO;
            i0 interstitial = i0.INTERSTITIAL;
            synchronized (sdk) {
                d.g.e.c2.b_2.INTERNAL.e("");
                // compareAndSet(true, false) lets exactly one caller through. A null q, or one
                // that is already false, falls to the else branch, which logs at level 3.
                AtomicBoolean initAllowed = sdk.q;
                if (initAllowed != null && initAllowed.compareAndSet(true, false)) {
                    sdk.H = null;
                    i0[] adUnits = i0.values();
                    // Only the first four constants of i0.values() are added to sdk.u, so i0 must
                    // have at least four constants or this loop throws
                    // ArrayIndexOutOfBoundsException.
                    for (int index = 0; index < 4; index++) {
                        i0 adUnit = adUnits[index];
                        sdk.u.add(adUnit);
                    }
                    sdk.y_2 = true;
                    sdk.z = true;
                    sdk.h_2.a(ApiType, "init(appKey:" + appKey + ")", 1);
                    d.g.e.i2.d_2 contextProvider = d.g.e.i2.d_2.b();
                    // The activity is always stored, but the application context replaces field c
                    // only when it is non-null.
                    contextProvider.b = this;
                    d.g.e.i2.d_2 appContextProvider = d.g.e.i2.d_2.b();
                    Context applicationContext = getApplicationContext();
                    if (applicationContext != null) {
                        appContextProvider.c = applicationContext;
                    }
                    d.g.e.i2.j deviceStatus = d.g.e.i2.j.d_4;
                    Context context = d.g.e.i2.d_2.b().a();
                    if (context != null) {
                        try {
                            deviceStatus.I(context, deviceStatus.e = WebSettings.getDefaultUserAgent(context));
                        } catch (Exception ignored) {
                        }
                    }
                    // n_2 receives the key only when the validation flag a_4 is true; otherwise it
                    // keeps whatever value it had.
                    d.g.e.y1.b_2 keyValidation = sdk.B(appKey);
                    if (keyValidation.a_4) {
                        sdk.n_2 = appKey;
                    }
                    // d() and t(this) run before the n_2 check, whatever the validation result
                    // was.
                    sdk.d();
                    sdk.t(this);
                    // On failure, INIT_FAILED is reported first. Rewarded video and offerwall are
                    // then notified only if those units were added to sdk.u, and the validation
                    // message b is logged.
                    if (sdk.n_2 == null) {
                        v0.d().h(v0.b_2.INIT_FAILED);
                        if (sdk.u.contains(rewardedVideo)) {
                            sdk.i_2.v(false, null);
                        }
                        if (sdk.u.contains(i0.OFFERWALL)) {
                            sdk.i_2.j(false, keyValidation.b);
                        }
                        d.g.e.c2.e_2.c().a(ApiType, keyValidation.b.toString(), 1);
                    } else {
                        // While w is true, event 14 is sent and w is cleared, so a later
                        // successful init skips it. ext1 combines the fixed language label, q1()
                        // and the androidx info, and sessionDepth takes the pre-incremented x. If
                        // a put throws, the event still goes out with whatever was filled in.
                        if (sdk.w) {
                            StringBuilder builder = new StringBuilder();
                            JSONObject sessionProperties = d.g.e.i2.j.v(false);
                            try {
                                String androidxInfo = ",androidx=" + d.g.e.i2.j.C();
                                sdk.q();
                                sessionProperties.put("ext1",
                                        builder.append("appLanguage=Kotlin").append(d.e.b.b.a.q1()).append(androidxInfo).toString());
                                sessionProperties.put("sessionDepth", ++sdk.x);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            d.g.c.b_2 initEvent = new d.g.c.b_2(14, sessionProperties);
                            g_2.C().k(initEvent);
                            sdk.w = false;
                        }
                        // The interstitial listener e is registered only when interstitial is in
                        // sdk.u. sdk and i_2 are always registered, and only then is f called with
                        // the app key and sdk.o.
                        if (sdk.u.contains(interstitial)) {
                            v0.d().a(sdk.e);
                        }
                        v0.d().a(sdk);
                        v0.d().a(sdk.i_2);
                        v0.d().f(this, appKey, sdk.o);
                    }
                } else {
                    sdk.h_2.a(ApiType, "Multiple calls to init without ad units are not allowed", 3);
                }
            }
            d.e.b.b.a.L0();

            Log.i("MEDIATION-SAMPLE", "Interstitial Ad Loaded");

            // After 3000 ms TitleActivity is started and the splash finishes, so back navigation
            // cannot return to it.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent in = new Intent(SplashActivity.this,TitleActivity.class);
                    startActivity(in);
                    finish();
                }
            },3000);
        }
    }
}
