/*
 * Keeps the four arrow buttons and the animated character out of the fifteen views handed to its
 * constructor, as final fields that never change after construction. The remaining ten views are
 * parameters only, so a screen needing them must hold them elsewhere.
 */
package common.app.core.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of activity_game_play3: the arrow buttons and the character that the screen reads.
 */
public final class RunLevelViews {
    /**
     * Each button field matches the constructor parameter of the same name, and none is checked
     * for null.
     */
    public final ImageButton buttonDown, buttonLeft, buttonRight, buttonUp;
    public final LottieAnimationView imageCharacter;

    /**
     * Argument order matters: buttons of one type are told apart only by position, down, left,
     * right, up.
     */
    public RunLevelViews(ConstraintLayout root, ImageButton buttonDown, ImageButton buttonLeft,
            ImageButton buttonRight, ImageButton buttonUp, LinearLayout hits,
            LottieAnimationView imageCharacter, ConstraintLayout linearLayout,
            LinearLayout linearLayout1, LinearLayout linearLayout2, ImageView menu, ImageView rate,
            SeekBar seekbar, TextView textViewScore, TextView tvScore1) {
        this.buttonDown = buttonDown;
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.buttonUp = buttonUp;
        this.imageCharacter = imageCharacter;
    }
}
