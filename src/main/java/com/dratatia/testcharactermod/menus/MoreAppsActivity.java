/*
 * Promoted-apps screen. It starts a Volley GET for a fixed JSON URL and hands the response and any
 * error to listeners that receive this activity. appItems starts empty before the request is
 * queued, and appsList, appItems and promoAdapter are public fields those listeners can reach;
 * this class itself never assigns promoAdapter. The menu and rate buttons behave as on the other
 * menus, and the back key is swallowed.
 */
package com.dratatia.testcharactermod.menus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dratatia.testcharactermod.R;
import com.dratatia.testcharactermod.pr.BannerPromote;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import lib.promote.core.apps.PromoApp;
import lib.promote.core.apps.PromoAppAdapter;
import lib.promote.core.listeners.MoreAppsBannerListener;
import lib.promote.core.listeners.MoreAppsErrorListener;
import lib.promote.core.listeners.MoreAppsRateListener;
import lib.promote.core.listeners.RateHost;
import lib.promote.core.listeners.MoreAppsResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Extends plain Activity rather than AppCompatActivity, unlike the other menu screens.
 */
public class MoreAppsActivity extends Activity {
    /**
     * Not assigned anywhere in this class.
     */
    public PromoAppAdapter promoAdapter;
    public RecyclerView appsList;
    /**
     * Replaced by a new empty list on each onCreate and filled only by code outside this class.
     */
    public List<PromoApp> appItems;
    public ImageView  menuButton,rateButton;
    public BannerPromote bannerView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mr_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        appsList = findViewById(R.id.downAppsList);

        bannerView = findViewById(R.id.banner_view);
        bannerView.setOnBannerListener(new MoreAppsBannerListener(this));

        // Created before the request is queued, so the list already exists when Volley delivers
        // the response on the main thread.
        appItems = new ArrayList<>();
        String jsonUrl = "https://promo.example/banner/more_apps.json";

        // A new request queue is created on each onCreate.
        RequestQueue queue = Volley.newRequestQueue(this);
        // The (JSONObject) cast on null chooses the JSONObject-body constructor overload, and a
        // null body means the GET sends no request body.
        Request<JSONObject> objectRequest = new JsonObjectRequest(Request.Method.GET, jsonUrl,
                (JSONObject) null, new MoreAppsResponseListener(this), new MoreAppsErrorListener(this));
        // add the request object to the queue to be executed
        queue.add(objectRequest);

        menuButton=(ImageView)findViewById(R.id.menu);
        rateButton=(ImageView)findViewById(R.id.rate);
        new Dialog(this);

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),MainMenuActivity.class);
                startActivity(intent);
            }
        });
        // The RateHost subclass builds the same non-cancelable fullscreen rating dialog as the
        // other menus.
        rateButton.setOnClickListener(new RateHost(MoreAppsActivity.this){

            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(MoreAppsActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.rateusdialog);
                Button submit = (AppCompatButton)dialog.findViewById(R.id.submit);
                RatingBar ratingBar = (RatingBar)dialog.findViewById(R.id.ratingbar);
                TextView tvLater = (TextView)dialog.findViewById(R.id.tvLater);
                ImageView close = (AppCompatImageView)dialog.findViewById(R.id.ivClose);
                tvLater.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // Here this is the RateHost instance, passed with the rating bar and the dialog
                // for submission.
                submit.setOnClickListener(new MoreAppsRateListener(this,ratingBar,dialog));
                dialog.show();
            }
        });
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
