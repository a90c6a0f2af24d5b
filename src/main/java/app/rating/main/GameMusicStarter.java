package app.rating.main;

import android.media.MediaPlayer;

import com.dratatia.testcharactermod.R;
import com.dratatia.testcharactermod.level.run.GamePlayActivity;

/**
 * Runnable for starting game music
 */
public final class GameMusicStarter implements Runnable {
    public final GamePlayActivity game;

    public GameMusicStarter(GamePlayActivity game) {
        this.game = game;
    }


    /**
     * Plays the idle animation and starts the looping background music
     **/
    @Override
    public final void run() {
        game.playIdleAnimation();
        // Kept in a static field, so every GamePlayActivity shares one player and each run
        // replaces the reference held there.
        GamePlayActivity.backgroundMusic = MediaPlayer.create(game.context, R.raw.run);
        GamePlayActivity.backgroundMusic.setLooping(true);
        GamePlayActivity.backgroundMusic.start();
    }
}
