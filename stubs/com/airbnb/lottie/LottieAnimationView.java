package com.airbnb.lottie;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Scanner;

/**
 * Stand-in for Lottie's animation view (a renderer, not served here): it plays and renders nothing.
 * It keeps which raw animation was set and whether it was told to play, and shows as its image the
 * solid colour ("sc") of that animation's first layer, read from the raw file.
 */
public class LottieAnimationView extends ImageView {
    public int animation;
    public boolean playing;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(int rawRes) {
        animation = rawRes;
        playing = false;
        try (Scanner raw = new Scanner(getResources().openRawResource(rawRes))) {
            JSONObject json = new JSONObject(raw.useDelimiter("\\A").next());
            String colour = json.getJSONArray("layers").getJSONObject(0).getString("sc");
            setImageDrawable(new ColorDrawable(Color.parseColor(colour)));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Plays the animation that was set. */
    public void playAnimation() {
        playing = true;
    }
}
