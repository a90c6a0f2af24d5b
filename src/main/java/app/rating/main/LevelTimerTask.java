/*
 * Unless the game is paused, stores the round score in two preference files, one running total and
 * one for the latest score. It then opens the level finish screen and finishes the game activity.
 * When the game is paused, it only logs.
 */
package app.rating.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.dratatia.testcharactermod.level.run.GamePlayActivity;
import com.dratatia.testcharactermod.level.run.LevelFinishActivity;

/**
 *  Saves the score and opens the level finish screen unless the game is paused
 */
public class LevelTimerTask implements Runnable {

    public final GamePlayActivity game;

    public LevelTimerTask(GamePlayActivity game) {
        this.game = game;
    }

    @Override
    public void run() {
        if(!game.paused) {
            SharedPreferences preference = game.getSharedPreferences("allscore", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preference.edit();
            // The total reads back the stored value, defaulting to 0. A stored 120 plus a score of
            // 30 saves 150; with nothing stored, it saves 30.
            editor.putInt("allscore", game.score + preference.getInt("allscore", 0));
            editor.commit();

            preference = game.getSharedPreferences("score", Context.MODE_PRIVATE);
            editor = preference.edit();
            editor.putInt("score", game.score);
            editor.commit();

            game.startActivity(new Intent(game, LevelFinishActivity.class));
            game.finish();

            Log.d("TAG", "run: "+game.remainingTime);
        } else {
            Log.d("TAG", "gotoLevel: ");
        }
    }
}
