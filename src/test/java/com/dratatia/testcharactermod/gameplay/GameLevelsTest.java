/*
 * Runs the three game levels under Robolectric from one table: each test builds a level's activity
 * and drives the main looper's clock to fire its delayed music start and level timer. It checks
 * poses, button images, score, progress bar, saved preferences and the screen opened at the end.
 * The same loops cover the finish screens and the rate dialog on every game and finish screen.
 * Static music players are cleared before each test, and worker threads must end once their
 * activity is destroyed.
 */
package com.dratatia.testcharactermod.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dratatia.testcharactermod.AppHost;
import com.dratatia.testcharactermod.R;
import com.dratatia.testcharactermod.RateDialog;
import com.dratatia.testcharactermod.gameplay2.ResultActivity;
import com.dratatia.testcharactermod.level.run.LevelFinishActivity;
import com.dratatia.testcharactermod.menus.MainMenuActivity;
import com.dratatia.testcharactermod.menus.MoreAppsActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.rating.alt.LevelTimerRunnable;
import common.app.core.handlers.gameplay.LevelTimerTask;

@RunWith(RobolectricTestRunner.class)
public class GameLevelsTest {
    /**
     * A level: its game screen, level time, finish screen, poses, timer, time kept at pause, song and
     * worker thread.
     */
    static final class Level {
        /**
         * game is the activity under test, and finish is the class its timer must start when time
         * runs out.
         */
        final Class<? extends Activity> game, finish;
        /**
         * ms is the full level time in milliseconds; the poses are raw resource ids compared with
         * the character view's animation, and the third level uses one id for both.
         */
        final int ms, idlePose, rightPose;
        /**
         * timer builds a fresh level timer runnable for an activity, and timeLeft reads the
         * remaining delay the activity saved at pause.
         */
        final Function<Activity, Runnable> timer;
        final ToIntFunction<Activity> timeLeft;
        /**
         * song reads the level's static music player; worker returns the thread that feeds the
         * progress bar, which the tests join after destroy.
         */
        final Supplier<MediaPlayer> song;
        final Function<Activity, Thread> worker;

        Level(Class<? extends Activity> game, int ms, Class<? extends Activity> finish, int idlePose, int rightPose,
                Function<Activity, Runnable> timer, ToIntFunction<Activity> timeLeft, Supplier<MediaPlayer> song,
                Function<Activity, Thread> worker) {
            this.game = game;
            this.worker = worker;
            this.timeLeft = timeLeft;
            this.ms = ms;
            this.finish = finish;
            this.idlePose = idlePose;
            this.rightPose = rightPose;
            this.timer = timer;
            this.song = song;
        }
    }

    /**
     * Level times are 78 s, 100 s and 65 s; each row wires in that level's own activity, timer
     * class and field names.
     */
    static final Level[] LEVELS = {
        new Level(GamePlayActivity.class, 78000, LevelCompleteActivity.class, R.raw.happy_neutral, R.raw.happy_right,
                a -> new LevelTimerRunnable((GamePlayActivity) a), a -> ((GamePlayActivity) a).savedLevelTime,
                () -> GamePlayActivity.backgroundPlayer, a -> ((GamePlayActivity) a).worker.workThread),
        new Level(com.dratatia.testcharactermod.gameplay2.GamePlayActivity.class, 100000, ResultActivity.class,
                R.raw.angry_neutral, R.raw.angry_right,
                a -> new LevelTimerTask((com.dratatia.testcharactermod.gameplay2.GamePlayActivity) a),
                a -> ((com.dratatia.testcharactermod.gameplay2.GamePlayActivity) a).savedLevel,
                () -> com.dratatia.testcharactermod.gameplay2.GamePlayActivity.backgroundPlayer,
                a -> ((com.dratatia.testcharactermod.gameplay2.GamePlayActivity) a).worker.thread),
        new Level(com.dratatia.testcharactermod.level.run.GamePlayActivity.class, 65000, LevelFinishActivity.class,
                R.raw.dark_neutral, R.raw.dark_neutral,
                a -> new app.rating.main.LevelTimerTask((com.dratatia.testcharactermod.level.run.GamePlayActivity) a),
                a -> ((com.dratatia.testcharactermod.level.run.GamePlayActivity) a).savedLevelDelay,
                () -> com.dratatia.testcharactermod.level.run.GamePlayActivity.backgroundMusic,
                a -> ((com.dratatia.testcharactermod.level.run.GamePlayActivity) a).progressWorker.workerThread),
    };

    @Before
    public void setUp() {
        // Every MediaPlayer source gets the 125 s track info, and the static players are nulled so
        // a player left by an earlier test cannot make isPlaying() pass.
        AppHost.registerMedia();
        GamePlayActivity.backgroundPlayer = null;
        com.dratatia.testcharactermod.gameplay2.GamePlayActivity.backgroundPlayer = null;
        com.dratatia.testcharactermod.level.run.GamePlayActivity.backgroundMusic = null;
    }

    /**
     * The main looper's shadow: idle() runs what is due now, and idleFor() moves the clock forward
     * and runs whatever falls due.
     */
    static ShadowLooper main() {
        return shadowOf(Looper.getMainLooper());
    }

    static SharedPreferences prefs(Context a, String name) {
        // Mode 0 is Context.MODE_PRIVATE, the same files the activities open by name.
        return a.getSharedPreferences(name, 0);
    }

    static int image(Activity a, int id) {
        // The resource id the button's current drawable was created from, so swapped images can be
        // compared by id.
        return shadowOf(((ImageButton) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static void touch(Activity a, int id, int action) {
        // A bare event at (0, 0) with time 0, dispatched to the view so that its touch listener
        // sees the action.
        a.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    static String next(Activity a) {
        // Pops the next started intent, so each call sees only activities started since the last
        // call; null when none was started.
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void playingALevelScoresFillsTheBarAndOpensItsFinishScreen() throws Exception {
        for (Level level : LEVELS) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(level.game).setup();
            Activity a = controller.get();
            // Seeds a running total of 10, so at the end allscore must be 10 plus the level score,
            // which is before + 12.
            prefs(a, "allscore").edit().putInt("allscore", 10).commit();
            // One millisecond is enough for the delayed start to have run, with the music playing
            // and the idle pose shown.
            main().idleFor(Duration.ofMillis(1));
            assertTrue(level.song.get().isPlaying());
            LottieAnimationView character = a.findViewById(R.id.imageCharacter);
            assertEquals(level.idlePose, character.animation);

            touch(a, R.id.buttonRight, MotionEvent.ACTION_DOWN);
            assertEquals(level.rightPose, character.animation);
            assertTrue(character.playing);
            assertEquals(R.drawable.right_clicked, image(a, R.id.buttonRight));
            assertEquals(R.drawable.fall_left, image(a, R.id.buttonLeft));
            touch(a, R.id.buttonRight, MotionEvent.ACTION_UP);
            assertEquals(level.idlePose, character.animation);
            assertEquals(R.drawable.fall_right, image(a, R.id.buttonRight));

            main().idle();
            TextView score = a.findViewById(R.id.tvScore1);
            int before = Integer.parseInt(score.getText().toString());
            // Up and down add one point each, e.g. a score of 3 becomes 5.
            a.findViewById(R.id.buttonUp).performClick();
            a.findViewById(R.id.buttonDown).performClick();
            assertEquals(String.valueOf(before + 2), score.getText().toString());

            ProgressBar bar = a.findViewById(R.id.seekbar);
            // The worker thread fills the bar in real time, so this waits up to 40 × 50 ms = 2 s,
            // running what it posted to the main looper after each sleep.
            for (int i = 0; i < 40 && bar.getProgress() == 0; i++) {
                Thread.sleep(50);
                main().idle();
            }
            assertTrue(bar.getProgress() > 0);

            // Advancing by the full level time fires the level timer, which saves the score and
            // starts the finish screen.
            main().idleFor(Duration.ofMillis(level.ms));
            assertEquals(level.finish.getName(), next(a));
            assertTrue(a.isFinishing());
            assertEquals(before + 2, prefs(a, "score").getInt("score", -1));
            assertEquals(before + 12, prefs(a, "allscore").getInt("allscore", -1));
            // Taken before destroy, then given 2 s to end; a thread still alive fails the test.
            Thread worker = level.worker.apply(a);
            controller.pause().stop().destroy();
            worker.join(2000);
            assertFalse(worker.isAlive());
        }
    }

    @Test
    public void pauseKeepsProgressAndTimeLeftAndTheTimerDoesNothingWhilePaused() throws Exception {
        for (Level level : LEVELS) {
            // Progress kept from an earlier session: the level timer starts with only 60% of the time
            prefs(RuntimeEnvironment.getApplication(), "timer").edit().putInt("time", 40).commit();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(level.game).setup();
            Activity a = controller.get();
            ProgressBar bar = a.findViewById(R.id.seekbar);
            // Waits up to 2 s for the bar to pass the stored 40, so the pause below saves a later
            // progress.
            for (int i = 0; i < 40 && bar.getProgress() <= 40; i++) {
                Thread.sleep(50);
                main().idle();
            }
            controller.pause();
            // Clearing the score lets the check after the timer runs prove that it wrote nothing.
            prefs(a, "score").edit().clear().commit();
            int left = level.timeLeft.applyAsInt(a);
            int progress = prefs(a, "timer").getInt("time", 0);
            assertTrue(progress > 40);
            // Time left is ms / 100 × (100 − progress), with the integer division done first: at
            // 78000 ms and progress 45, 780 × 55 = 42900 ms.
            assertEquals(level.ms / 100 * (100 - progress), left);

            // A timer run while paused, and a clock moved on by twice the level time, must neither
            // open a screen nor save a score.
            level.timer.apply(a).run();
            main().idleFor(Duration.ofMillis(2L * level.ms));
            assertNull(next(a));
            assertFalse(prefs(a, "score").contains("score"));

            // After resume, the finish screen opens exactly at the saved time left: not 1 ms
            // before it, but at it.
            controller.resume();
            main().idleFor(Duration.ofMillis(left - 1));
            assertNull(next(a));
            main().idleFor(Duration.ofMillis(1));
            assertEquals(level.finish.getName(), next(a));
            controller.pause();
        }
    }

    @Test
    public void finishScreensShowTheScoreAndReplayResetsProgress() {
        // Each finish screen is paired with the game screen its replay button must start.
        Class<?>[][] screens = {
            {LevelCompleteActivity.class, GamePlayActivity.class},
            {ResultActivity.class, com.dratatia.testcharactermod.gameplay2.GamePlayActivity.class},
            {LevelFinishActivity.class, com.dratatia.testcharactermod.level.run.GamePlayActivity.class},
        };
        for (Class<?>[] screen : screens) {
            List<MediaPlayer> sounds = new ArrayList<>();
            // Collects every MediaPlayer created from here on; the finish screen must create
            // exactly one, playing once without looping.
            ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(player));
            Context app = RuntimeEnvironment.getApplication();
            prefs(app, "score").edit().putInt("score", 42).commit();
            // A stored progress of 30 that replay must reset to 0.
            prefs(app, "timer").edit().putInt("time", 30).commit();

            @SuppressWarnings("unchecked")
            Activity a = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            assertEquals("42", ((TextView) a.findViewById(R.id.tvScore)).getText().toString());
            assertEquals(1, sounds.size());
            assertTrue(sounds.get(0).isPlaying());
            assertFalse(sounds.get(0).isLooping());

            // next() pops after each click, so each assertion sees only the screen that button
            // started.
            a.findViewById(R.id.menu).performClick();
            assertEquals(MainMenuActivity.class.getName(), next(a));
            a.findViewById(R.id.moreapps).performClick();
            assertEquals(MoreAppsActivity.class.getName(), next(a));
            a.findViewById(R.id.reply).performClick();
            assertEquals(screen[1].getName(), next(a));
            assertEquals(0, prefs(a, "timer").getInt("time", -1));
            // The screen handles back itself and returns true.
            assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            // The finish sound is freed once it has played through
            main().idleFor(Duration.ofMillis(AppHost.TRACK_MS));
            // END is the state a released player enters; the 125 s advance covers the whole track.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(sounds.get(0)).getState());
        }
    }

    @Test
    public void rateDialogThanksBelowFourStarsAndOpensTheStoreFromFour() {
        List<Class<? extends Activity>> screens = new ArrayList<>();
        // Six screens in all: each level's game screen and its finish screen.
        for (Level level : LEVELS) {
            screens.add(level.game);
            screens.add(level.finish);
        }
        for (Class<? extends Activity> screen : screens) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            Activity a = controller.get();
            // 3.5 stars is the below-4 case; check also covers 4 stars, the web fallback, Later
            // and close.
            RateDialog.check(a, 3.5f);
            controller.pause();
        }
    }
}
