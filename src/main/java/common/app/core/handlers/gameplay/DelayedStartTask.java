package common.app.core.handlers.gameplay;

import android.media.MediaPlayer;

import com.dratatia.testcharactermod.R;
import com.dratatia.testcharactermod.gameplay2.GamePlayActivity;

/**
 * Runnable for starting game music
 */
public final class DelayedStartTask implements Runnable {
    public final GamePlayActivity game;

    public DelayedStartTask(GamePlayActivity game) {
        this.game = game;
    }

    /**
     * Plays the idle animation and starts the looping background music
     **/
    @Override
    public final void run() {
        game.resetCharacterAnimation();
        GamePlayActivity.backgroundPlayer = MediaPlayer.create(game.appContext, R.raw.whitebeard);
        GamePlayActivity.backgroundPlayer.setLooping(true);
        GamePlayActivity.backgroundPlayer.start();
    }
}
