/*
 * Runs a timed tapping level. Four direction buttons each add one point, play a sound for their
 * direction and swap the button images. Meanwhile a background worker counts up to 100 units, one
 * every 650 ms, and posts a progress update to the main thread for each unit. A level timer on
 * levelHandler runs once the time left has passed; onResume takes that time from the saved delay
 * of the last onPause or, before any pause, works it out from the counted units. The count is
 * stored under "time" in the "timer" preferences on each pause and read back on each resume.
 * Background music lives in a static player that is paused and resumed with the activity and
 * released on destroy.
 */
package com.dratatia.testcharactermod.level.run;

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
import android.widget.Button;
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
import app.rating.main.GameMusicStarter;
import app.rating.main.LevelTimerTask;
import app.rating.main.ProgressUpdateTask;
import app.rating.main.GamePlayRateListener;
import common.app.core.databinding.RunLevelViews;
import common.ui.helpers.ScreenHelper;

public class GamePlayActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * A LevelTimerTask built fresh in each onResume and posted on levelHandler with remainingTime
     * as its delay. onPause removes it, so a pause cancels it before the next resume posts a new
     * one.
     */
    public Runnable levelRunnable;
    /**
     * Holds the view with id seekbar, a SeekBar typed as its ProgressBar parent; onCreate sets it
     * to 0.
     */
    public ProgressBar progressBar;

    public TextView scoreText;
    /**
     * Changed only through addScore; each click on a direction button adds 1.
     */
    public int score = 0;

    /**
     * Static, so one player is shared by every instance of this screen and outlives a single
     * activity until onDestroy stops, releases and clears it. onResume resumes it at
     * savedPosition, or posts GameMusicStarter when it is null.
     */
    public static MediaPlayer backgroundMusic;
    /**
     * Replaced on every ACTION_DOWN, with the previous player released first, and released again
     * in onDestroy.
     */
    public MediaPlayer hitSound;

    public ImageView menuButton;
    public ImageView rateButton;

    /**
     * The "timer" preferences. onPause stores elapsedUnits under "time", onResume reads it back,
     * and HomeActivity writes 0 there when it opens a game screen.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public ProgressWorker progressWorker;
    /**
     * Units counted by the worker thread, from 0 up to 100. It is volatile because that thread
     * increments it while the main thread saves it in onPause and overwrites it in onResume.
     */
    public volatile int elapsedUnits = 0;
    /**
     * Milliseconds left before the level timer runs. 100 units times 650 ms gives the starting
     * 65000, and the worker subtracts 650 for each unit.
     */
    public volatile int remainingTime = 65000;

    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread. uiHandler takes ProgressUpdateTask posts from the worker, levelHandler holds the
     * level timer, and handler is touched only in onPause.
     */
    public Handler uiHandler = new Handler();
    public Handler levelHandler = new Handler();
    public Handler handler = new Handler();
    public RunLevelViews binding;
    public Context context;
    /**
     * Music position in milliseconds, read in onPause after pausing and sought to in onResume.
     */
    public int savedPosition = 0;
    /**
     * The activity's own pause flag; the worker's counting loop runs only while it is false. It is
     * separate from progressWorker.paused, which holds the worker's outer wait loop.
     */
    public volatile boolean paused = false;
    /**
     * remainingTime as it stood at the last onPause, so a resume posts the level timer with only
     * the time that was left. It stays 0 until the first pause.
     */
    public int savedLevelDelay;



    /**
     * Sets text on scoreText, so it must run on the main thread; the click listeners call it from
     * there. It returns the new score: a score of 4 plus points 1 shows and returns 5.
     */
    public static int addScore(GamePlayActivity activity, int points) {
        Log.e("TAG", "1: "+points);
        Log.e("TAG", "2: "+ activity.score);
        int total = activity.score + points;
        Log.e("TAG", "3: "+total);
        activity.score = total;
        Log.e("TAG", "4: "+ activity.score);
        activity.scoreText.setText(String.valueOf(activity.score));
        return total;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fullscreen is set on the window before the content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Bind the layout's views; fail with the id of the first one that is missing.
        View root = getLayoutInflater().inflate(R.layout.activity_game_play3, null, false);
        ImageButton buttonDown = root.findViewById(R.id.buttonDown);
        ImageButton buttonLeft = root.findViewById(R.id.buttonLeft);
        ImageButton buttonRight = root.findViewById(R.id.buttonRight);
        ImageButton buttonUp = root.findViewById(R.id.buttonUp);
        LinearLayout hits = root.findViewById(R.id.hits);
        LottieAnimationView imageCharacter = root.findViewById(R.id.imageCharacter);
        ConstraintLayout linearLayout = root.findViewById(R.id.linearLayout);
        LinearLayout linearLayout1 = root.findViewById(R.id.linearLayout1);
        LinearLayout linearLayout2 = root.findViewById(R.id.linearLayout2);
        ImageView menu = root.findViewById(R.id.menu);
        ImageView rate = root.findViewById(R.id.rate);
        SeekBar seekbar = root.findViewById(R.id.seekbar);
        TextView textViewScore = root.findViewById(R.id.textViewScore);
        TextView tvScore1 = root.findViewById(R.id.tvScore1);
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
        if (missingId != 0) {
            // getResourceName gives the package-qualified resource name, so the message names the
            // exact id that is missing.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        // The cast requires the root of activity_game_play3 to be a ConstraintLayout; any other
        // root throws ClassCastException here.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        binding = new RunLevelViews(rootLayout, buttonDown, buttonLeft, buttonRight, buttonUp, hits, imageCharacter,
                linearLayout, linearLayout1, linearLayout2, menu, rate, seekbar, textViewScore, tvScore1);
        setContentView(rootLayout);

        prefs = getSharedPreferences("timer", MODE_PRIVATE);
        editor = prefs.edit();

        context = this;



        new Dialog(this);


        new ScreenHelper(this);

        // These lookups must come after setContentView, because before it the activity has no
        // content and findViewById returns null. They return the same view objects that binding
        // holds.
        menuButton = findViewById(R.id.menu);
        rateButton = findViewById(R.id.rate);
        progressBar = findViewById(R.id.seekbar);


        new Dialog(this);

        progressBar.setProgress(0);
        // The score is shown in tvScore1, not in textViewScore.
        scoreText = findViewById(R.id.tvScore1);



        AnimationUtils.loadAnimation(this, R.anim.scale_up);
        AnimationUtils.loadAnimation(this, R.anim.scale_down);
        AnimationUtils.loadAnimation(this, R.anim.scale_up2);
        AnimationUtils.loadAnimation(this, R.anim.scale_down2);

        ActivityNavigator.setup(this);
        ActivityNavigator.setup(this);


        // Each direction button gets this touch listener and also a click listener below. onTouch
        // returns false, so the button still handles the touch and fires its click, which adds the
        // point; the touch listener only changes the sound and images.
        binding.buttonRight.setOnTouchListener(this);
        binding.buttonLeft.setOnTouchListener(this);
        binding.buttonUp.setOnTouchListener(this);
        binding.buttonDown.setOnTouchListener(this);


        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.open(GamePlayActivity.this, MainMenuActivity.class);
            }
        });

        // RateHost lets the submit listener reach this activity through its activity field, since
        // inside onClick "this" is the listener, not GamePlayActivity.
        rateButton.setOnClickListener(new RateHost() {
            @Override
            public void onClick(View v) {

                Dialog dialog = new Dialog(GamePlayActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                // Not cancelable, so back and outside taps do not close it. tvLater and ivClose
                // dismiss it, and the submit listener also receives the dialog.
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.rateusdialog);

                // These casts assume the rateusdialog views have these types; a mismatch throws
                // ClassCastException when the rate button is tapped.
                Button submit = (AppCompatButton) dialog.findViewById(R.id.submit);
                RatingBar ratingbar = (RatingBar) dialog.findViewById(R.id.ratingbar);
                TextView tvLater = (TextView) dialog.findViewById(R.id.tvLater);
                ImageView ivClose = (AppCompatImageView) dialog.findViewById(R.id.ivClose);

                tvLater.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // "this" here is the RateHost instance, the same object registered as the rate
                // button's listener.
                submit.setOnClickListener(new GamePlayRateListener(this, ratingbar, dialog));
                dialog.show();
            }
        });

        binding.buttonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addScore(GamePlayActivity.this, 1);
            }
        });

        binding.buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addScore(GamePlayActivity.this, 1);
            }
        });


        binding.buttonUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addScore(GamePlayActivity.this, 1);
            }
        });


        binding.buttonDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addScore(GamePlayActivity.this, 1);
            }
        });

        // Starts the idle animation before any touch; onTouch plays the same one again on
        // ACTION_UP.
        playIdleAnimation();

        progressWorker = new ProgressWorker();
        progressWorker.paused = false;
        // workerThread is assigned before start because run loops only while it is non-null. If
        // the thread started first, the loop could see null and exit at once.
        progressWorker.workerThread = new Thread(progressWorker);
        progressWorker.workerThread.start();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // onPause has already paused the music. Clearing the field lets the next game screen start
        // a new player, and clearing workerThread ends the worker.
        if (backgroundMusic != null) {
            backgroundMusic.stop();
            backgroundMusic.release();
            backgroundMusic = null;
        }
        if (hitSound != null) {
            hitSound.release();
        }
        progressWorker.workerThread = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true stops the default back handling, which would otherwise finish the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(null);
        if (backgroundMusic != null) {
            backgroundMusic.pause();
            // The position is read after pausing, so onResume restarts the music from that exact
            // point.
            savedPosition = backgroundMusic.getCurrentPosition();
        }

        // This holds the worker in its 100 ms wait loop. The counting loop it may be in ends only
        // when the activity's own paused flag below turns true.
        progressWorker.paused = true;

        // The count is saved so the next onResume, in this or a new instance, can restore it;
        // after 40 units "time" holds 40.
        editor.putInt("time", elapsedUnits);
        editor.commit();
        editor.apply();

        paused = true;

        // The worker has taken 650 ms off remainingTime for each unit, so after 20 units this
        // keeps 65000 - 13000 = 52000.
        savedLevelDelay = remainingTime;
        // The pending timer is cancelled so it cannot run while paused; onResume posts a new one
        // with savedLevelDelay.
        levelHandler.removeCallbacks(levelRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (backgroundMusic != null) {
            backgroundMusic.seekTo(savedPosition);
            backgroundMusic.start();
        } else {
            // With no music yet, GameMusicStarter runs on the main looper after 1 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new GameMusicStarter(this), 1l);
        }

        progressWorker.paused = false;
        if (progressWorker.workerThread != null) {
            // The interrupt cuts short the worker's 100 ms sleep. The InterruptedException is
            // ignored and the loop rechecks paused, now false, so counting resumes at once.
            progressWorker.workerThread.interrupt();
        }

        paused = false;

        // This replaces the in-memory count with the stored one. That is the value onPause wrote,
        // unless HomeActivity has since reset it to 0.
        elapsedUnits = prefs.getInt("time", 0);

        // savedLevelDelay is 0 only until the first onPause; after that it replaces remainingTime.
        // Until then remainingTime is worked out from the restored count.
        if (savedLevelDelay != 0) {
            remainingTime = savedLevelDelay;
        } else {
            remainingTime = (100 - elapsedUnits) * 650;
        }

        Log.d("TAG", "gotoLevel: " + remainingTime);

        // A new task is built on every resume; the one from before the pause was removed in
        // onPause.
        levelRunnable = new LevelTimerTask(this);

        // remainingTime starts at 65000 and drops by 650 per unit. After 10 units it is 58500 ms,
        // and it reaches 0 at 100 units, when the bar is full.
        levelHandler.postDelayed(levelRunnable, remainingTime);
        if (savedLevelDelay != 0) {
            remainingTime = savedLevelDelay;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int soundResource;
        int fallDrawable;

        // Any view other than the right, left or up button falls to the last branch; only the four
        // direction buttons carry this listener.
        if (v.getId() == R.id.buttonRight) {
            soundResource = R.raw.run_right;
            fallDrawable = R.drawable.fall_right;
        } else if (v.getId() == R.id.buttonLeft) {
            soundResource = R.raw.run_left;
            fallDrawable = R.drawable.fall_left;
        } else if (v.getId() == R.id.buttonUp) {
            soundResource = R.raw.run_up;
            fallDrawable = R.drawable.fall_up;
        } else {
            soundResource = R.raw.run_down;
            fallDrawable = R.drawable.fall_down;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            binding.imageCharacter.setAnimation(R.raw.dark_neutral);
            binding.imageCharacter.playAnimation();

      // Releasing the previous player first keeps at most one hit-sound player alive across rapid
      // presses.
      if (hitSound != null) {
            hitSound.release();
            hitSound = null;
        }

        try {
            // MediaPlayer.create returns null when the sound cannot be prepared. start then throws
            // NullPointerException, which the catch swallows, so the touch goes on without sound.
            hitSound = MediaPlayer.create(context, soundResource);
            hitSound.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // fallDrawable records which button was pressed: that button shows its clicked image and
        // the other three show their fall images.
        if (fallDrawable == R.drawable.fall_right) {
            binding.buttonRight.setImageResource(R.drawable.right_clicked);
            binding.buttonLeft.setImageResource(R.drawable.fall_left);
            binding.buttonUp.setImageResource(R.drawable.fall_up);
            binding.buttonDown.setImageResource(R.drawable.fall_down);
        } else if (fallDrawable == R.drawable.fall_left) {
            binding.buttonRight.setImageResource(R.drawable.fall_right);
            binding.buttonLeft.setImageResource(R.drawable.left_clicked);
            binding.buttonUp.setImageResource(R.drawable.fall_up);
            binding.buttonDown.setImageResource(R.drawable.fall_down);
        } else if (fallDrawable == R.drawable.fall_up) {
            binding.buttonRight.setImageResource(R.drawable.fall_right);
            binding.buttonLeft.setImageResource(R.drawable.fall_left);
            binding.buttonUp.setImageResource(R.drawable.up_clicked);
            binding.buttonDown.setImageResource(R.drawable.fall_down);
        } else {
            binding.buttonRight.setImageResource(R.drawable.fall_right);
            binding.buttonLeft.setImageResource(R.drawable.fall_left);
            binding.buttonUp.setImageResource(R.drawable.fall_up);
            binding.buttonDown.setImageResource(R.drawable.down_clicked);
        }
    } else if (event.getAction() == MotionEvent.ACTION_UP) {
        playIdleAnimation();

        binding.buttonRight.setImageResource(R.drawable.fall_right);
        binding.buttonLeft.setImageResource(R.drawable.fall_left);
        binding.buttonUp.setImageResource(R.drawable.fall_up);
        binding.buttonDown.setImageResource(R.drawable.fall_down);
    }

    // Returning false lets the button run its own touch handling, which performs the click.
    return false;
}

    /**
     * Loads the dark_neutral Lottie animation and plays it; it runs once in onCreate and again on
     * every ACTION_UP.
     */
    public final void playIdleAnimation() {
        binding.imageCharacter.setAnimation(R.raw.dark_neutral);
        binding.imageCharacter.playAnimation();
    }


    /**
     * An inner class, so the loop reads and changes the activity's elapsedUnits, remainingTime and
     * paused fields from its own thread.
     */
    public class ProgressWorker implements Runnable {


        /**
         * Also the stop signal: run loops only while this is non-null.
         */
        public volatile Thread workerThread;
        /**
         * Set by onPause and onResume to hold or release the outer wait loop.
         */
        public volatile boolean paused = false;

        @Override
        public void run() {

            // onDestroy clears workerThread, which ends the loop and the thread.
            while (workerThread != null) {
                // Sleeps in 100 ms steps while paused, and leaves as soon as onDestroy clears
                // workerThread.
                while (paused && workerThread != null) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                    }
                }

                // Counts up while the activity itself is not paused.
                while (elapsedUnits < 100 && !GamePlayActivity.this.paused) {
                    // The count is capped at 100 units, one every 650 ms, so a full run takes
                    // about 65 s, and remainingTime reaches 0 with it.
                    elapsedUnits++;
                    remainingTime = remainingTime - 650;
                    Log.d("TAG", "doUnitOfWork: " + elapsedUnits);
                    // Views may only be changed on the main thread, so the update is posted to
                    // uiHandler instead of run on this thread.
                    uiHandler.post(new ProgressUpdateTask(GamePlayActivity.this));

                    try {
                        Thread.sleep(650);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /** The rate button's listener: the host through which the rate submit reaches this screen. */
    public abstract class RateHost implements View.OnClickListener {
        /**
         * Read from the enclosing activity when the listener is built.
         */
        public final GamePlayActivity activity = GamePlayActivity.this;
    }
}
