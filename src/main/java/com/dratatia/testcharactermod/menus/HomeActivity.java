/*
 * Shows the home screen: a banner, four buttons that open three game screens or the main menu and
 * reset the stored "time" count, and a rate button that opens a rating dialog. On create it also
 * requests in-app review info from Google Play. When the request succeeds, it starts the Play Core
 * dialog wrapper activity with that info, the window's system UI flags and a result receiver, then
 * hands HomeReviewListener to the launch flow. The "timer" preferences it writes are the ones the
 * level.run game screen reads in onResume.
 */
package com.dratatia.testcharactermod.menus;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.dratatia.testcharactermod.R;
import com.dratatia.testcharactermod.pr.BannerPromote;

import d.e.b.c.a.f.g_2;
import d.e.b.c.a.h.r;
import common.navigation.ActivityNavigator;
import lib.promote.core.listeners.HomeBannerListener;
import lib.promote.core.listeners.HomeRateListener;
import lib.promote.core.listeners.HomeReviewListener;
import lib.promote.core.listeners.RateHost;

import java.util.concurrent.Executor;

public class HomeActivity extends AppCompatActivity {

    public ImageView battleButton;
    public ImageView lastChanceButton;
    public ImageView executionButton;
    public ImageView rateButton;
    public ImageView menuButton;

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public BannerPromote bannerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before the lookups below, which would otherwise return null.
        setContentView(R.layout.n_);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bannerView = findViewById(R.id.banner_view);
        bannerView.setOnBannerListener(new HomeBannerListener(this));
        battleButton = findViewById(R.id.mybattle);
        lastChanceButton = findViewById(R.id.lasttchance);
        executionButton = findViewById(R.id.execution);
        rateButton = findViewById(R.id.rate);
        new Dialog(this);
        menuButton = findViewById(R.id.menu);
        // These are the same "timer" preferences from which the level.run GamePlayActivity reads
        // its "time" count.
        prefs = getSharedPreferences("timer", MODE_PRIVATE);
        editor = prefs.edit();

        // The component string names the same PlayCoreDialogWrapperActivity class that the review
        // flow launches below, so the two must change together.
        d.e.b.b.a.o0(getPackageManager(), new ComponentName(getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);

        // Falls back to the activity itself when no application context is returned.
        Context context = getApplicationContext();
        if (context == null) {
            context = this;
        }

        // Request the in-app review info, then launch the review dialog with it.
        d.e.b.c.a.f.c_2 reviewManager = new d.e.b.c.a.f.c_2(new g_2(context));
        g_2 reviewService = reviewManager.a;
        g_2.a.b(4, "requestInAppReview (%s)", new Object[]{reviewService.c});
        d.e.b.c.a.h.n requestSource = new d.e.b.c.a.h.n<>();
        reviewService.b.a(new d.e.b.c.a.f.e_2(reviewService, requestSource, requestSource));
        r requestFlow = requestSource.a;
        d.e.b.c.a.h.a<ReviewInfo> requestListener = new d.e.b.c.a.h.a<ReviewInfo>() {
            @Override
            public void a(r<ReviewInfo> task) {
                if(task.f()) {
                    ReviewInfo reviewInfo = task.e();
                    Activity activity = HomeActivity.this;
                    // The wrapper activity gets three extras: a value from the review info, the
                    // decor view's current system UI visibility, and a receiver built on a fresh
                    // source whose flow then gets the completion listener.
                    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", reviewInfo.g());
                    intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    d.e.b.c.a.h.n launchSource = new d.e.b.c.a.h.n<>();
                    intent.putExtra("result_receiver", new d.e.b.c.a.f.b_2(reviewManager.b, launchSource));
                    activity.startActivity(intent);
                    r flow = launchSource.a;
                    // "this" is the anonymous request listener, not HomeActivity;
                    // HomeReviewListener is built from it.
                    HomeReviewListener completeListener = new HomeReviewListener(this);
                    Executor launchExecutor = d.e.b.c.a.h.e_2.a;
                    flow.b.a(new d.e.b.c.a.h.g_2<>(launchExecutor, completeListener));
                    flow.c();
                } else {    // The review request failed; its error is ignored.
                    task.d().getMessage();
                }
            }
        };
        Executor requestExecutor = d.e.b.c.a.h.e_2.a;
        // The request listener runs on the same executor that the launch listener inside it uses.
        requestFlow.b.a(new d.e.b.c.a.h.g_2<>(requestExecutor, requestListener));
        requestFlow.c();


        // Each button calls ActivityNavigator.open first and then resets "time". apply() writes
        // asynchronously, so the reset is not guaranteed to be on disk before the next screen reads
        // it.
        battleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each of the three game screens is a different class named GamePlayActivity, told
                // apart by package; this one is in gameplay.
                ActivityNavigator.open(HomeActivity.this, com.dratatia.testcharactermod.gameplay.GamePlayActivity.class);
                editor.putInt("time", 0);
                editor.apply();
            }
        });

        lastChanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.open(HomeActivity.this, com.dratatia.testcharactermod.gameplay2.GamePlayActivity.class);
                editor.putInt("time", 0);
                editor.apply();
            }
        });

        executionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The level.run screen reads "time" in its first onResume to set its timer, so a
                // stored 0 gives (100 - 0) * 650 = 65000 ms.
                ActivityNavigator.open(HomeActivity.this, com.dratatia.testcharactermod.level.run.GamePlayActivity.class);
                editor.putInt("time", 0);
                editor.apply();
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.open(HomeActivity.this, MainMenuActivity.class);
                editor.putInt("time", 0);
                editor.apply();
            }
        });

        // This RateHost comes from lib.promote.core.listeners and takes the activity in its
        // constructor, unlike the inner RateHost in GamePlayActivity.
        rateButton.setOnClickListener(new RateHost(HomeActivity.this) {
            @Override
            public void onClick(View v) {

                Dialog dialog = new Dialog(HomeActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                // Not cancelable, so back and outside taps do not close it. tvLater and ivClose
                // dismiss it, and the submit listener receives the dialog.
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.rateusdialog);

                Button submit = (AppCompatButton) dialog.findViewById(R.id.submit);
                RatingBar ratingbar = (RatingBar) dialog.findViewById(R.id.ratingbar);
                TextView tvLater = (TextView) dialog.findViewById(R.id.tvLater);
                ImageView ivClose = (AppCompatImageView) dialog.findViewById(R.id.ivClose);

                tvLater.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // "this" is the RateHost instance, which was given HomeActivity.this when it was
                // built.
                submit.setOnClickListener(new HomeRateListener(this, ratingbar, dialog));
                dialog.show();

            }
        });
    }

    /**
     * These lifecycle overrides only call through to the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
