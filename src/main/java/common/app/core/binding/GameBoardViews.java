/*
 * Keeps five of the fifteen views passed to the constructor, the four arrow buttons and the
 * animated character, in final fields set once. The other ten arguments are accepted and then
 * dropped, so this object gives no way back to them.
 */
package common.app.core.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of activity_game_play2: the arrow buttons and the character that the screen reads.
 */
public final class GameBoardViews {
    /**
     * Each field takes the argument of the same direction, with the word order turned round:
     * downButton holds buttonDown.
     */
    public final ImageButton downButton, leftButton, rightButton, upButton;
    public final LottieAnimationView character;

    /**
     * No argument is checked, so a null view is stored as null in its field.
     */
    public GameBoardViews(ConstraintLayout root, ImageButton buttonDown, ImageButton buttonLeft,
            ImageButton buttonRight, ImageButton buttonUp, LinearLayout hits,
            LottieAnimationView imageCharacter, ConstraintLayout linearLayout,
            LinearLayout linearLayout1, LinearLayout linearLayout2, ImageView menu, ImageView rate,
            SeekBar seekbar, TextView textViewScore, TextView tvScore1) {
        this.downButton = buttonDown;
        this.leftButton = buttonLeft;
        this.rightButton = buttonRight;
        this.upButton = buttonUp;
        this.character = imageCharacter;
    }
}
