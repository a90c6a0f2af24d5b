/*
 * Runs one timed level: four arrow buttons each add a point and, on touch, play a character
 * animation and a sound and swap the arrow images. A ProgressWorker thread raises progress by one
 * every 780 ms up to 100, posting a ProgressUpdateRunnable to the main thread each step, while a
 * LevelTimerRunnable is posted to run after levelTime milliseconds. onPause and onResume carry
 * progress through the "timer" preferences key "time", hold the worker through the paused and
 * stopped flags, cancel and re-post the timer, and pause or resume the static background
 * MediaPlayer at its saved position. onDestroy frees the players and clears workThread so the
 * worker loop ends.
 */
package com.dratatia.testcharactermod.gameplay;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.dratatia.testcharactermod.R;
import com.dratatia.testcharactermod.menus.MainMenuActivity;

import common.navigation.ActivityNavigator;
import common.app.core.databinding.GamePlayViews;
import app.rating.alt.LevelTimerRunnable;
import app.rating.alt.ProgressUpdateRunnable;
import app.rating.alt.GamePlayRateListener;
import app.rating.alt.StartMusicRunnable;
import common.ui.helpers.ScreenHelper;

/**
 * Implements OnTouchListener so one onTouch handles press and release for all four arrow buttons,
 * alongside their separate click listeners.
 */
public class GamePlayActivity extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Hit count, raised by addScore by one per arrow click and shown in scoreText.
     */
    public int score = 0;
    /**
     * Level progress from 0 to 100, written both by the worker thread and by onResume on the main
     * thread, hence volatile.
     */
    public volatile int progress = 0;
    /**
     * Remaining level time in milliseconds, used as the timer delay in onResume. The worker
     * subtracts 780 per step, the time it sleeps, so after n steps it holds 78000 - 780n. At n = 40
     * that is 46800.
     */
    public volatile int levelTime = 78000;
    public ProgressBar progressBar;
    /**
     * These handlers are created while the activity instance is built on the main thread, so each
     * one posts to the main looper.
     */
    public Handler uiHandler = new Handler();
    public Handler timerHandler = new Handler();
    public Handler workHandler = new Handler();
    public TextView scoreText;

    public ImageView menuButton, rateButton;

    public GamePlayViews gamePlayViews;
    public Context context;
    public MediaPlayer soundPlayer;
    /**
     * Static, so one background player can outlive a single screen; onResume resumes it when set
     * and otherwise posts a StartMusicRunnable.
     */
    public static MediaPlayer backgroundPlayer;
    /**
     * Playback position in ms, captured in onPause and sought back to in onResume.
     */
    public int savedPosition = 0;
    public ProgressWorker worker;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    /**
     * Set by onPause to break the worker's counting loop at its next check, and cleared again by
     * onResume.
     */
    public volatile boolean stopped = false;
    /**
     * Stays zero until the first onPause, and onResume then works levelTime out from the restored
     * progress.
     */
    public int savedLevelTime;

    /**
     * The LevelTimerRunnable last posted by onResume, kept so onPause can remove exactly that
     * callback.
     */
    public Runnable scheduledRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Inflated without a parent and later cast to ConstraintLayout, so the layout's root must
        // be a ConstraintLayout.
        View rootView = getLayoutInflater().inflate(R.layout.activity_game_play, null, false);
        ImageButton buttonDown = (ImageButton) rootView.findViewById(R.id.buttonDown);
        ImageButton buttonLeft = (ImageButton) rootView.findViewById(R.id.buttonLeft);
        ImageButton buttonRight = (ImageButton) rootView.findViewById(R.id.buttonRight);
        ImageButton buttonUp = (ImageButton) rootView.findViewById(R.id.buttonUp);
        LinearLayout hits = (LinearLayout) rootView.findViewById(R.id.hits);
        LottieAnimationView imageCharacter = (LottieAnimationView) rootView.findViewById(R.id.imageCharacter);
        ConstraintLayout linearLayout = (ConstraintLayout) rootView.findViewById(R.id.linearLayout);
        LinearLayout linearLayout1 = (LinearLayout) rootView.findViewById(R.id.linearLayout1);
        LinearLayout linearLayout2 = (LinearLayout) rootView.findViewById(R.id.linearLayout2);
        ImageView menu = (ImageView) rootView.findViewById(R.id.menu);
        ImageView rate = (ImageView) rootView.findViewById(R.id.rate);
        SeekBar seekbar = (SeekBar) rootView.findViewById(R.id.seekbar);
        TextView textViewScore = (TextView) rootView.findViewById(R.id.textViewScore);
        TextView tvScore1 = (TextView) rootView.findViewById(R.id.tvScore1);

        // The first view the layout lacks, in layout order
        int missingId = 0;
        if (buttonDown == null) {
            missingId = R.id.buttonDown;
        } else if (buttonLeft == null) {
            missingId = R.id.buttonLeft;
        } else if (buttonRight == null) {
            missingId = R.id.buttonRight;
        } else if (buttonUp == null) {
            missingId = R.id.buttonUp;
        } else if (hits == null) {
            missingId = R.id.hits;
        } else if (imageCharacter == null) {
            missingId = R.id.imageCharacter;
        } else if (linearLayout == null) {
            missingId = R.id.linearLayout;
        } else if (linearLayout1 == null) {
            missingId = R.id.linearLayout1;
        } else if (linearLayout2 == null) {
            missingId = R.id.linearLayout2;
        } else if (menu == null) {
            missingId = R.id.menu;
        } else if (rate == null) {
            missingId = R.id.rate;
        } else if (seekbar == null) {
            missingId = R.id.seekbar;
        } else if (textViewScore == null) {
            missingId = R.id.textViewScore;
        } else if (tvScore1 == null) {
            missingId = R.id.tvScore1;
        }
        // Fails at once with the full resource name of the first absent view, e.g. a layout
        // without tvScore1 names that entry, instead of failing later inside a listener.
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(missingId)));
        }

        ConstraintLayout root = (ConstraintLayout) rootView;
        gamePlayViews = new GamePlayViews(root, buttonDown, buttonLeft, buttonRight, buttonUp, hits,
                imageCharacter, linearLayout, linearLayout1, linearLayout2, menu, rate, seekbar,
                textViewScore, tvScore1);
        // The inflated root becomes the content view, so the findViewById calls below return the
        // same views held in gamePlayViews.
        setContentView(root);

        // The "timer" file is also written by LevelCompleteActivity, which resets "time" to 0
        // before a replay.
        prefs = getSharedPreferences("timer", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        context = this;

        new Dialog(this);
        new ScreenHelper(this);

        menuButton = findViewById(R.id.menu);
        rateButton = findViewById(R.id.rate);
        // The seekbar is a SeekBar, a ProgressBar subclass, used here only to show progress,
        // starting from 0.
        progressBar = (ProgressBar) findViewById(R.id.seekbar);

        new Dialog(this);
        progressBar.setProgress(0);

        scoreText = (TextView) findViewById(R.id.tvScore1);

        AnimationUtils.loadAnimation(this, R.anim.scale_up);
        AnimationUtils.loadAnimation(this, R.anim.scale_down);

        AnimationUtils.loadAnimation(this, R.anim.scale_up2);
        AnimationUtils.loadAnimation(this, R.anim.scale_down2);

        ActivityNavigator.setup(this);
        ActivityNavigator.setup(this);

        // Touch handles the press visuals and sound; the click listeners set below count the
        // point.
        gamePlayViews.buttonDown.setOnTouchListener(this);
        gamePlayViews.buttonLeft.setOnTouchListener(this);
        gamePlayViews.buttonUp.setOnTouchListener(this);
        gamePlayViews.buttonRight.setOnTouchListener(this);

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the back key swallowed by onKeyDown, this button is a route from the level
                // to the main menu.
                ActivityNavigator.open(GamePlayActivity.this, MainMenuActivity.class);
            }
        });

        rateButton.setOnClickListener(new RateHost() {
            @Override
            public void onClick(View v) {
                // A full-screen, untitled dialog with a transparent window background, so only the
                // rateusdialog layout shows.
                final Dialog dialog = new Dialog(GamePlayActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so back and outside taps leave it open; the later and close
                // views dismiss it, and the submit listener is handed the dialog as well.
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.rateusdialog);

                AppCompatButton okButton = dialog.findViewById(R.id.submit);
                RatingBar ratBar = dialog.findViewById(R.id.ratingbar);
                TextView tv_later = dialog.findViewById(R.id.tvLater);
                AppCompatImageView iv_bak = dialog.findViewById(R.id.ivClose);

                tv_later.setOnClickListener(view -> {
                    dialog.dismiss();
                });

                iv_bak.setOnClickListener(view -> {
                    dialog.dismiss();
                });

                // Here this is the RateHost instance, not the activity; it carries this screen in
                // its activity field.
                okButton.setOnClickListener(new GamePlayRateListener(this, ratBar, dialog));
                dialog.show();
            }
        });

        gamePlayViews.buttonDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each arrow click adds exactly one point, e.g. a score of 4 becomes 5 and
                // tvScore1 shows 5.
                GamePlayActivity.addScore(GamePlayActivity.this,1);
            }
        });

        gamePlayViews.buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addScore(GamePlayActivity.this,1);
            }
        });

        gamePlayViews.buttonUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addScore(GamePlayActivity.this,1);
            }
        });

        gamePlayViews.buttonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addScore(GamePlayActivity.this,1);
            }
        });

        playIdleAnimation();

        // The worker starts unpaused and begins counting at once, since stopped stays false until
        // the first onPause.
        worker = new ProgressWorker();
        worker.paused = false;
        worker.workThread = new Thread(worker);
        worker.workThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onPause has already paused the music. Clearing the field lets the next game screen start
        // a new player, and clearing workThread ends the worker.
        if (backgroundPlayer != null) {
            backgroundPlayer.stop();
            backgroundPlayer.release();
            backgroundPlayer = null;
        }
        if (soundPlayer != null) {
            soundPlayer.release();
        }
        worker.workThread = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Returning true swallows the back key, so back cannot leave or finish the level.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        workHandler.removeCallbacks(null);
        if (backgroundPlayer != null) {
            backgroundPlayer.pause();
            // Position is read after pausing, so onResume restarts the music where it stopped.
            savedPosition = backgroundPlayer.getCurrentPosition();
        }

        // paused parks the worker's outer loop in 100 ms sleeps; stopped, set below, ends its
        // counting loop even mid-level.
        worker.paused = true;

        // Saves progress so onResume can restore it, even in a new instance.
        prefsEditor.putInt("time", progress);
        prefsEditor.commit();

        prefsEditor.apply();
        stopped = true;

        // Remaining time at pause, e.g. 78000 - 30 * 780 = 54600 ms after 30 steps, which the next
        // onResume uses as the timer delay.
        savedLevelTime = levelTime;

        // Cancels the pending level timer so it cannot run while paused; onResume posts a new one.
        timerHandler.removeCallbacks(scheduledRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An existing static player is resumed at savedPosition; otherwise a StartMusicRunnable is
        // posted to the main looper after 1 ms.
        if (backgroundPlayer != null) {
            backgroundPlayer.seekTo(savedPosition);
            backgroundPlayer.start();
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new StartMusicRunnable(GamePlayActivity.this), 1L);
        }
        // Clearing paused and interrupting the thread cuts its 100 ms sleep short; counting
        // resumes once stopped is cleared below, and an interrupt that lands in the 780 ms step
        // sleep is caught and logged.
        worker.paused = false;
        Thread workThread = worker.workThread;
        if (workThread != null) {
            workThread.interrupt();
        }

        stopped = false;

        // Progress comes back from preferences, 0 when nothing was saved.
        progress = prefs.getInt("time", 0);
        // On the first resume savedLevelTime is 0, so the delay is the time left at 780 ms per
        // step: progress 25 gives (100 - 25) * 780 = 58500 ms, and a fresh level gives 78000.
        if (savedLevelTime != 0) {
            levelTime = savedLevelTime;
        } else {
            levelTime = (100 - progress) * 780;
        }
        Log.d("TAG", "gotoLevel: " + levelTime);
        scheduledRunnable = new LevelTimerRunnable(GamePlayActivity.this);
        // The timer runs on the main thread after levelTime ms, separately from the worker
        // reaching 100.
        timerHandler.postDelayed(scheduledRunnable, levelTime);

        if (savedLevelTime != 0) {
            levelTime = savedLevelTime;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Advances the level progress in the background until it is paused or the level is full.
    public class ProgressWorker implements Runnable {
        /**
         * The thread running this worker; setting it to null ends both loops in run.
         */
        public volatile Thread workThread;
        /**
         * While true, run waits in 100 ms sleeps instead of counting.
         */
        public volatile boolean paused = false;

        @Override
        public void run() {
            // onDestroy clears workThread, which ends the thread.
            while (workThread != null) {
                while (paused && workThread != null) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        // Woken up early by onResume.
                    }
                }
                GamePlayActivity activity = GamePlayActivity.this;
                // Counts only while below 100 and not stopped; once 100 is reached the outer loop
                // keeps cycling without counting until workThread is cleared.
                while (activity.progress < 100 && !activity.stopped) {
                    activity.progress += 1;
                    // Keeps levelTime equal to the time still left, one 780 ms step per point.
                    activity.levelTime = activity.levelTime - 780;
                    Log.d("TAG", "doUnitOfWork: " + activity.progress);

                    // A new ProgressUpdateRunnable each step goes to uiHandler, so its work runs
                    // on the main thread, where views may be touched.
                    Runnable runnable = new ProgressUpdateRunnable(activity);
                    activity.uiHandler.post(runnable);

                    try {
                        Thread.sleep(780);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Used by all four arrow click listeners: it adds sc to score, shows the new total in
     * scoreText and returns it. Because it sets a view's text, it must be called on the main
     * thread.
     */
    public static int addScore(GamePlayActivity activity, int sc) {
        Log.e("TAG", "1: " + sc);
        Log.e("TAG", "2: " + activity.score);
        int total = activity.score + sc;
        Log.e("TAG", "3: " + total);
        activity.score = total;
        Log.e("TAG", "4: " + activity.score);
        activity.scoreText.setText(String.valueOf(activity.score));
        return total;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {

        int soundResId, imageResId, arrowResId;

        // Only the four arrows use this listener, so the else branch is buttonDown. soundResId is
        // the character animation passed to Lottie, and arrowResId is the sound clip played by
        // MediaPlayer.
        if (v.getId() == R.id.buttonRight) {
            soundResId = R.raw.happy_right;
            arrowResId = R.raw.sunshine_right;
            imageResId = R.drawable.fall_right;
        } else if (v.getId() == R.id.buttonLeft) {
            soundResId = R.raw.happy_left;
            arrowResId = R.raw.sunshine_left;
            imageResId = R.drawable.fall_left;
        } else if (v.getId() == R.id.buttonUp) {
            soundResId = R.raw.happy_up;
            arrowResId = R.raw.sunshine_up;
            imageResId = R.drawable.fall_up;
        } else {
            soundResId = R.raw.happy_down;
            arrowResId = R.raw.sunshine_down;
            imageResId = R.drawable.fall_down;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            gamePlayViews.imageCharacter.setAnimation(soundResId);
            gamePlayViews.imageCharacter.playAnimation();

            // The previous clip is released before the next one is created, so rapid presses hold
            // at most one player.
            if (soundPlayer != null) {
                soundPlayer.release();
                soundPlayer = null;
            }

            // MediaPlayer.create returns null when it fails, and the catch also absorbs the error
            // that start() then raises.
            try {
                soundPlayer = MediaPlayer.create(context, arrowResId);
                soundPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // imageResId only picks the branch: the pressed arrow gets its clicked image and the
            // other three go back to their normal images.
            if (imageResId == R.drawable.fall_right) {
                gamePlayViews.buttonRight.setImageResource(R.drawable.right_clicked);
                gamePlayViews.buttonLeft.setImageResource(R.drawable.fall_left);
                gamePlayViews.buttonUp.setImageResource(R.drawable.fall_up);
                gamePlayViews.buttonDown.setImageResource(R.drawable.fall_down);
            } else if (imageResId == R.drawable.fall_left) {
                gamePlayViews.buttonRight.setImageResource(R.drawable.fall_right);
                gamePlayViews.buttonLeft.setImageResource(R.drawable.left_clicked);
                gamePlayViews.buttonUp.setImageResource(R.drawable.fall_up);
                gamePlayViews.buttonDown.setImageResource(R.drawable.fall_down);
            } else if (imageResId == R.drawable.fall_up) {
                gamePlayViews.buttonRight.setImageResource(R.drawable.fall_right);
                gamePlayViews.buttonLeft.setImageResource(R.drawable.fall_left);
                gamePlayViews.buttonUp.setImageResource(R.drawable.up_clicked);
                gamePlayViews.buttonDown.setImageResource(R.drawable.fall_down);
            } else {
                gamePlayViews.buttonRight.setImageResource(R.drawable.fall_right);
                gamePlayViews.buttonLeft.setImageResource(R.drawable.fall_left);
                gamePlayViews.buttonUp.setImageResource(R.drawable.fall_up);
                gamePlayViews.buttonDown.setImageResource(R.drawable.down_clicked);
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            // Release returns the character to the idle animation and all four arrows to their
            // normal images.
            playIdleAnimation();

            gamePlayViews.buttonRight.setImageResource(R.drawable.fall_right);
            gamePlayViews.buttonLeft.setImageResource(R.drawable.fall_left);
            gamePlayViews.buttonUp.setImageResource(R.drawable.fall_up);
            gamePlayViews.buttonDown.setImageResource(R.drawable.fall_down);
        }

        // Not consumed, so the click listeners still count the hit
        return false;
    }

    /**
     * Also called from onCreate, so the character idles from the start.
     */
    public final void playIdleAnimation() {
        gamePlayViews.imageCharacter.setAnimation(R.raw.happy_neutral);
        gamePlayViews.imageCharacter.playAnimation();
    }

    /** The rate button's listener: the host through which the rate submit reaches this screen. */
    public abstract class RateHost implements View.OnClickListener {
        public final GamePlayActivity activity = GamePlayActivity.this;
    }
}
