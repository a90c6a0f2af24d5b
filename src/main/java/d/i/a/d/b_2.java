package d.i.a.d;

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
public final class b_2 {
    public final ImageButton b, c, d, e;
    public final LottieAnimationView f;

    public b_2(ConstraintLayout root, ImageButton buttonDown, ImageButton buttonLeft,
            ImageButton buttonRight, ImageButton buttonUp, LinearLayout hits,
            LottieAnimationView imageCharacter, ConstraintLayout linearLayout,
            LinearLayout linearLayout1, LinearLayout linearLayout2, ImageView menu, ImageView rate,
            SeekBar seekbar, TextView textViewScore, TextView tvScore1) {
        this.b = buttonDown;
        this.c = buttonLeft;
        this.d = buttonRight;
        this.e = buttonUp;
        this.f = imageCharacter;
    }
}
