package app.rating.alt;

import android.media.MediaPlayer;

import com.dratatia.testcharactermod.R;
import com.dratatia.testcharactermod.gameplay.GamePlayActivity;

/**
 * Runnable for starting game music
 */
public final class StartMusicRunnable implements Runnable {
    public final GamePlayActivity game;

    public StartMusicRunnable(GamePlayActivity game) {
        this.game = game;
    }


    /**
     * Plays the idle animation and starts the looping background music
     **/
    @Override
    public final void run() {
        game.playIdleAnimation();

        // Kept in a static field, so every GamePlayActivity shares one player and each run
        // replaces the reference held there before starting.
        GamePlayActivity.backgroundPlayer = MediaPlayer.create(game.context, R.raw.sunshine);
        GamePlayActivity.backgroundPlayer.setLooping(true);
        GamePlayActivity.backgroundPlayer.start();
    }
}
