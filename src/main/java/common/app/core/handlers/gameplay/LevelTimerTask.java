/*
 * When the level's time runs out and the game is not paused, adds the level score to a running
 * total, stores the score on its own, then opens the result screen and closes the game screen.
 */
package common.app.core.handlers.gameplay;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dratatia.testcharactermod.gameplay2.GamePlayActivity;
import com.dratatia.testcharactermod.gameplay2.ResultActivity;

/**
 * Saves the score and opens the result screen unless the game is paused
 */
public class LevelTimerTask implements Runnable {

    public final GamePlayActivity game;

    public LevelTimerTask(GamePlayActivity game) {
        this.game = game;
    }

    @Override
    public void run() {
        if (!game.paused) {
            SharedPreferences preference = game.getSharedPreferences("allscore", Context.MODE_PRIVATE);
            // Running total: with 10 already stored and a score of 5, 15 is written; commit()
            // writes synchronously, before the result screen starts and reads it.
            preference.edit().putInt("allscore", game.score + preference.getInt("allscore", 0)).commit();
            game.getSharedPreferences("score", Context.MODE_PRIVATE).edit().putInt("score", game.score).commit();

            game.startActivity(new Intent(game, ResultActivity.class));
            game.finish();
        }
    }
}
