package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for Lottie's animation view (a renderer, not served here): it draws nothing and only
 * keeps which raw animation was set and whether it was told to play.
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
    }

    /** Plays the animation that was set. */
    public void e() {
        playing = true;
    }
}
