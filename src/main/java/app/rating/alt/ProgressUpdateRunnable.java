package app.rating.alt;

import com.dratatia.testcharactermod.gameplay.GamePlayActivity;

/**
 * Runnable for updating progress bar
 */
public class ProgressUpdateRunnable implements Runnable {

    public final GamePlayActivity game;

    /**
     * Constructor for ProgressUpdateRunnable
     * @param game Instance of GamePlayActivity
     */
    public ProgressUpdateRunnable(GamePlayActivity game) {
        this.game = game;
    }

    /**
     * Updates the progress bar
     */
    @Override
    public void run() {
        // Writes game.progress straight to the bar; ProgressBar clamps values outside its range.
        game.progressBar.setProgress(game.progress);
    }
}
