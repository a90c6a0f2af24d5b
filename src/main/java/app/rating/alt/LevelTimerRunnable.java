package app.rating.alt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.dratatia.testcharactermod.gameplay.GamePlayActivity;
import com.dratatia.testcharactermod.gameplay.LevelCompleteActivity;

/**
 * Runnable that saves the score and opens the level complete screen
 */
public class LevelTimerRunnable implements Runnable {

    public final GamePlayActivity game;

    /**
     * Constructor for LevelTimerRunnable
     * @param game Instance of GamePlayActivity
     */
    public LevelTimerRunnable(GamePlayActivity game) {
        this.game = game;
    }

    /**
     * Unless the game is stopped, adds the score to the total, stores it and opens the level complete screen
     */
    @Override
    public void run() {
        // When stopped, neither preference file changes and the current activity stays open.
        if(!game.stopped) {
            SharedPreferences preference = game.getSharedPreferences("allscore", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preference.edit();
            // With a stored total of 120 and a score of 30, 150 is written; an absent total counts
            // as 0.
            editor.putInt("allscore", game.score + preference.getInt("allscore", 0));
            // commit() writes synchronously, so the total is stored before LevelCompleteActivity
            // starts.
            editor.commit();

            preference = game.getSharedPreferences("score", Context.MODE_PRIVATE);
            editor = preference.edit();
            editor.putInt("score", game.score);
            editor.commit();

            game.startActivity(new Intent(game, LevelCompleteActivity.class));
            game.finish();

            Log.d("TAG", "run: "+game.levelTime);
        } else {
            Log.d("TAG", "gotoLevel: ");
        }
    }
}
