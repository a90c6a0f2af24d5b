/*
 * Copies the game's elapsedUnits value into the game's progress bar each time it runs.
 */
package app.rating.main;

import com.dratatia.testcharactermod.level.run.GamePlayActivity;

public class ProgressUpdateTask implements Runnable {

    public final GamePlayActivity game;

    public ProgressUpdateTask(GamePlayActivity game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.progressBar.setProgress(game.elapsedUnits);
    }
}
