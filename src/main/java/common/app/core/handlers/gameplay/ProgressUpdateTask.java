package common.app.core.handlers.gameplay;

import com.dratatia.testcharactermod.gameplay2.GamePlayActivity;

/**
 * Copies game.progress into the progress bar each time it runs.
 */
public class ProgressUpdateTask implements Runnable {

    public final GamePlayActivity game;

    public ProgressUpdateTask(GamePlayActivity game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.progressBar.setProgress(game.progress);
    }
}
