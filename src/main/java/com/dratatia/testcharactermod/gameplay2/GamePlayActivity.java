/*
 * Runs a timed tap game in which each of four direction buttons adds one point, plays a character
 * animation and a move sound, and highlights the pressed button while it is held. A ProgressWorker
 * thread raises progress from 0 to 100, one step a second, takes 1000 ms off levelDelay on each
 * step and posts a ProgressUpdateTask to the main thread. Separately, levelHandler runs a
 * LevelTimerTask once levelDelay has passed. onPause halts both and saves progress to preferences
 * and the remaining delay to savedLevel; onResume restores them and reschedules the timer. So the
 * worker thread, the main thread and the lifecycle methods share progress, paused and levelDelay.
 */
package com.dratatia.testcharactermod.gameplay2;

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

import common.app.core.binding.GameBoardViews;
import common.app.core.handlers.gameplay.DelayedStartTask;
import common.app.core.handlers.gameplay.LevelTimerTask;
import common.app.core.handlers.gameplay.ProgressUpdateTask;
import common.app.core.handlers.gameplay.RatingDialogListener;
import common.navigation.ActivityNavigator;
import lib.promote.core.listeners.RateHost;
import common.ui.helpers.ScreenHelper;

public class GamePlayActivity extends AppCompatActivity implements View.OnTouchListener {

	/**
	 * Static, so it outlives this instance; onResume resumes it if it exists and otherwise posts
	 * DelayedStartTask.
	 */
	public static MediaPlayer backgroundPlayer;
	public int savedPosition = 0;
	/**
	 * Set by onPause and cleared by onResume; the worker's counting loop checks it before each
	 * step, so no new step starts while paused.
	 */
	public volatile boolean paused = false;
	public int score = 0;
	public ImageView menuButton;
	public ImageView rateButton;
	public GameBoardViews boardViews;
	/**
	 * Ranges from 0 to 100; the worker thread writes it and the lifecycle methods read it, hence
	 * volatile.
	 */
	public volatile int progress = 0;
	/**
	 * Milliseconds left before LevelTimerTask runs; it starts at 100000 and the worker takes 1000
	 * off per progress step, so from a fresh start it equals (100 - progress) * 1000.
	 */
	public volatile int levelDelay = 100000;
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	/**
	 * Created along with the activity on the main thread, so tasks the worker posts here run on
	 * the main thread.
	 */
	public Handler workHandler = new Handler();
	public Handler levelHandler = new Handler();
	public Handler uiHandler = new Handler();
	public Runnable levelRunnable;
	public ProgressBar progressBar;
	public ProgressWorker worker;
	/**
	 * levelDelay as of the last onPause; 0 before any pause.
	 */
	public int savedLevel;
	public Context appContext;
	public TextView scoreText;
	public MediaPlayer moveSound;


	/**
	 * Static, but acts on the given instance: it adds the points, shows the new total and returns
	 * it. Example: a score of 4 plus 1 point gives 5, shown as "5". It sets view text, so it
	 * belongs on the main thread.
	 */
	public static int addScore(GamePlayActivity activity, int pointsEarned) {
		Log.e("TAG", "1: "+pointsEarned);
		Log.e("TAG", "2: "+activity.score);
		activity.score = activity.score + pointsEarned;
		Log.e("TAG", "3: "+activity.score);

		Log.e("TAG", "4: " + activity.score);
		activity.scoreText.setText(String.valueOf(activity.score));
		return activity.score;
	}

	@Override
	public void onCreate(final Bundle saveInstance) {
		super.onCreate(saveInstance);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Inflated by hand so each required view can be checked first; a missing one throws at
		// once with its resource name instead of failing later.
		View v = getLayoutInflater().inflate(R.layout.activity_game_play2, null, false);
		ImageButton buttonDown = (ImageButton) v.findViewById(R.id.buttonDown);
		if (buttonDown == null) {
			throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(R.id.buttonDown));
		}
		ImageButton buttonLeft = (ImageButton) v.findViewById(R.id.buttonLeft);
		if (buttonLeft == null) {
			throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(R.id.buttonLeft));
		}
		ImageButton buttonRight = (ImageButton) v.findViewById(R.id.buttonRight);
		if (buttonRight == null) {
			throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(R.id.buttonRight));
		}
		ImageButton buttonUp = (ImageButton) v.findViewById(R.id.buttonUp);
		if (buttonUp == null) {
			throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(R.id.buttonUp));
		}
		LinearLayout hits = (LinearLayout) v.findViewById(R.id.hits);
		if (hits == null) {
			throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(R.id.hits));
		}
		LottieAnimationView imageCharacter = (LottieAnimationView) v.findViewById(R.id.imageCharacter);
		if (imageCharacter == null) {
			throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(R.id.imageCharacter));
		}
		ConstraintLayout linearLayout = (ConstraintLayout) v.findViewById(R.id.linearLayout);
		if (linearLayout == null) {
			throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(R.id.linearLayout));
		}
		LinearLayout linearLayout1 = (LinearLayout) v.findViewById(R.id.linearLayout1);
		if (linearLayout1 == null) {
			throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(R.id.linearLayout1));
		}
		LinearLayout linearLayout2 = (LinearLayout) v.findViewById(R.id.linearLayout2);
		if (linearLayout2 == null) {
			throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(R.id.linearLayout2));
		}
		ImageView menu = (ImageView) v.findViewById(R.id.menu);
		if (menu == null) {
			throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(R.id.menu));
		}
		ImageView rate = (ImageView) v.findViewById(R.id.rate);
		if (rate == null) {
			throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(R.id.rate));
		}
		SeekBar seekbar = (SeekBar) v.findViewById(R.id.seekbar);
		if (seekbar == null) {
			throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(R.id.seekbar));
		}
		TextView textViewScore = (TextView) v.findViewById(R.id.textViewScore);
		if (textViewScore == null) {
			throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(R.id.textViewScore));
		}
		TextView tvScore1 = (TextView) v.findViewById(R.id.tvScore1);
		if (tvScore1 == null) {
			throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(R.id.tvScore1));
		}
		// Later code reaches the direction buttons and the character through this holder.
		boardViews = new GameBoardViews((ConstraintLayout) v, buttonDown, buttonLeft, buttonRight, buttonUp, hits, imageCharacter, linearLayout, linearLayout1, linearLayout2,
				menu, rate, seekbar, textViewScore, tvScore1);

		setContentView(v);
		// Stores progress under "time"; onPause writes it, and onResume reads it with 0 as the
		// default.
		prefs = getSharedPreferences("timer", MODE_PRIVATE);

		prefsEditor = prefs.edit();
		appContext = this;
		new Dialog(this);

		new ScreenHelper(this);
		menuButton = (ImageView) findViewById(R.id.menu);
		rateButton = (ImageView) findViewById(R.id.rate);
		// The view with ID seekbar is a SeekBar, which extends ProgressBar, so it can be held as
		// one.
		progressBar = (ProgressBar)findViewById(R.id.seekbar);
		new Dialog(this);
		progressBar.setProgress(0);
		scoreText = (TextView) findViewById(R.id.tvScore1);
		AnimationUtils.loadAnimation(this, R.anim.scale_up);
		AnimationUtils.loadAnimation(this, R.anim.scale_down);
		AnimationUtils.loadAnimation(this, R.anim.scale_up2);
		AnimationUtils.loadAnimation(this, R.anim.scale_down2);


		ActivityNavigator.setup(this);
		ActivityNavigator.setup(this);


		// Touch listeners drive the animation, sound and button images, and the click listeners
		// below add the points; because onTouch returns false, both run on each tap.
		boardViews.rightButton.setOnTouchListener(this);
		boardViews.leftButton.setOnTouchListener(this);
		boardViews.upButton.setOnTouchListener(this);
		boardViews.downButton.setOnTouchListener(this);
		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityNavigator.open(GamePlayActivity.this, MainMenuActivity.class);
			}
		});

		rateButton.setOnClickListener(new RateHost(GamePlayActivity.this) {
			@Override
			public void onClick(View v) {

				final Dialog dialog = new Dialog(GamePlayActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setCancelable(false);
				dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				dialog.setContentView(R.layout.rateusdialog);

				final Button submit = (AppCompatButton) dialog.findViewById(R.id.submit);
				final RatingBar ratingbar = dialog.findViewById(R.id.ratingbar);
				final TextView later = dialog.findViewById(R.id.tvLater);
				final ImageView close = (AppCompatImageView) dialog.findViewById(R.id.ivClose);

				later.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				close.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				submit.setOnClickListener(new RatingDialogListener(this, ratingbar, dialog));

				dialog.show();
			}
		});


		boardViews.rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addScore(GamePlayActivity.this, 1);


			}
		});

		boardViews.leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addScore(GamePlayActivity.this, 1);

			}
		});

		boardViews.upButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addScore(GamePlayActivity.this, 1);

			}
		});

		boardViews.downButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addScore(GamePlayActivity.this, 1);

			}
		});
		resetCharacterAnimation();






		// Starts unpaused, so counting begins as soon as the thread runs.
		worker = new ProgressWorker();
		worker.stopped = false;
		worker.thread = new Thread(worker);
		worker.thread.start();



	}



	@Override
	public void onDestroy() {
		super.onDestroy();

		// onPause has already paused the music. Clearing the field lets the next game screen start
		// a new player, and clearing thread ends the worker.
		if (backgroundPlayer != null) {
			backgroundPlayer.stop();
			backgroundPlayer.release();
			backgroundPlayer = null;
		}
		// Only released here; onTouch also releases and replaces it on each press.
		if (moveSound != null) {
			moveSound.release();
		}
		worker.thread = null;
	}

	@Override
	public void onPause() {
		super.onPause();
		uiHandler.removeCallbacks(null);
		// The position is read after pausing, so onResume can seek back to the same spot.
		if (backgroundPlayer != null) {
			backgroundPlayer.pause();
			savedPosition = backgroundPlayer.getCurrentPosition();
		}
		// stopped sends the worker's outer loop into its 100 ms sleep, and paused, set below, ends
		// the counting loop.
		worker.stopped = true;



		// If the activity is recreated, savedLevel starts at 0 again, so onResume rebuilds
		// levelDelay from this stored progress.
		prefsEditor.putInt("time", progress);
		prefsEditor.commit();
		prefsEditor.apply();
		paused = true;
		// The remaining delay is kept for onResume. A value of 0 counts as nothing saved, and
		// levelDelay is then worked out from the restored progress.
		savedLevel = levelDelay;
		// Cancels the pending LevelTimerTask; onResume posts a new one with the remaining delay.
		levelHandler.removeCallbacks(levelRunnable);

	}

	@Override
	public void onResume() {
		super.onResume();
		if (backgroundPlayer != null) {
			backgroundPlayer.seekTo(savedPosition);
			backgroundPlayer.start();
		} else {
			// With no player yet, the work is handed to DelayedStartTask, posted to the main
			// looper after 1 ms.
			new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartTask(this), 1);
		}

		worker.stopped = false;
		// The interrupt wakes the worker from its 100 ms sleep so it resumes counting without
		// waiting; this step is skipped once onDestroy has cleared thread.
		if (worker.thread != null) {
			worker.thread.interrupt();
		}
		paused = false;
		progress = prefs.getInt("time", 0);
		// Example: a first start has savedLevel 0 and progress 0, giving 100000 ms; a stored
		// progress of 40 with no saved delay gives (100 - 40) * 1000 = 60000 ms.
		if (savedLevel != 0) {
			levelDelay = savedLevel;
		} else {
			levelDelay = (100 - progress) * 1000;
		}
		Log.d("TAG", "gotoLevel: " + levelDelay);
		// onPause removes whatever levelRunnable holds, so the task posted here must be stored in
		// that field.
		levelRunnable = new LevelTimerTask(this);
		levelHandler.postDelayed(levelRunnable, levelDelay);
		if (savedLevel != 0) {
			levelDelay = savedLevel;

		}

	}

	@Override
	public void onStop() {
		super.onStop();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here, so it never closes this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View v, MotionEvent event) {
		// Any view other than right, left or up falls through to the down assets.
		int resource;
		int song;
		int fall;

		if (v.getId() == R.id.buttonRight) {
			resource = R.raw.angry_right;
			song = R.raw.withebeard_right;
			fall = R.drawable.fall_right;
		} else if (v.getId() == R.id.buttonLeft) {
			resource = R.raw.angry_left;
			song = R.raw.withebeard_left;
			fall = R.drawable.fall_left;
		} else if (v.getId() == R.id.buttonUp) {
			resource = R.raw.angry_up;
			song = R.raw.withebeard_up;
			fall = R.drawable.fall_up;
		} else {
			resource = R.raw.angry_down;
			song = R.raw.withebeard_down;
			fall = R.drawable.fall_down;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			boardViews.character.setAnimation(resource);
			boardViews.character.playAnimation();
			// The previous sound is released before a new one is created, so rapid taps keep at
			// most one move player alive.
			if (moveSound != null) {
				moveSound.release();
				moveSound = null;
			}
			// MediaPlayer.create returns null on failure; the exception that start then throws is
			// caught and logged, so the images below still update.
			try {
				moveSound = MediaPlayer.create(appContext, song);
				moveSound.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The pressed button shows its clicked image and the other three show their normal
			// images.
			if (fall == R.drawable.fall_right) {
				boardViews.rightButton.setImageResource(R.drawable.right_clicked);
				boardViews.leftButton.setImageResource(R.drawable.fall_left);
				boardViews.upButton.setImageResource(R.drawable.fall_up);
				boardViews.downButton.setImageResource(R.drawable.fall_down);
			} else if (fall == R.drawable.fall_left) {
				boardViews.rightButton.setImageResource(R.drawable.fall_right);
				boardViews.leftButton.setImageResource(R.drawable.left_clicked);
				boardViews.upButton.setImageResource(R.drawable.fall_up);
				boardViews.downButton.setImageResource(R.drawable.fall_down);
			} else if (fall == R.drawable.fall_up) {
				boardViews.rightButton.setImageResource(R.drawable.fall_right);
				boardViews.leftButton.setImageResource(R.drawable.fall_left);
				boardViews.upButton.setImageResource(R.drawable.up_clicked);
				boardViews.downButton.setImageResource(R.drawable.fall_down);
			} else {
				boardViews.rightButton.setImageResource(R.drawable.fall_right);
				boardViews.leftButton.setImageResource(R.drawable.fall_left);
				boardViews.upButton.setImageResource(R.drawable.fall_up);
				boardViews.downButton.setImageResource(R.drawable.down_clicked);
			}

		}
		// Lifting the finger restores the neutral animation and all four normal images.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			resetCharacterAnimation();
			boardViews.rightButton.setImageResource(R.drawable.fall_right);
			boardViews.leftButton.setImageResource(R.drawable.fall_left);
			boardViews.upButton.setImageResource(R.drawable.fall_up);
			boardViews.downButton.setImageResource(R.drawable.fall_down);
		}
		// Returning false leaves the event unconsumed, so the button still handles it and fires
		// its click listener, which adds the point.
		return false;
	}

	public final void resetCharacterAnimation() {
		boardViews.character.setAnimation(R.raw.angry_neutral);
		boardViews.character.playAnimation();
	}

	/**
	 * Runs until onDestroy clears thread. While stopped it checks every 100 ms; otherwise it runs
	 * doUnitOfWork.
	 */
	public class ProgressWorker implements Runnable {
		/**
		 * Checked on every pass of run; while true, the worker sleeps in 100 ms steps instead of
		 * counting.
		 */
		public volatile boolean stopped = false;
		/**
		 * Volatile, so the worker sees the null written by onDestroy; onResume also uses it to
		 * interrupt the worker.
		 */
		public volatile Thread thread;

		@Override
		public void run() {

			while (thread != null) {
				if (!stopped) {
					doUnitOfWork();
				} else {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
					}
				}
			}
		}

		/**
		 * Counts one step a second until progress reaches 100 or paused is set. Example: starting
		 * at 30, five steps bring progress to 35 and take 5000 ms off levelDelay. Once progress is
		 * 100, it returns at once.
		 */
		private void doUnitOfWork() {

			while (progress < 100 && !paused) {
				progress++;
				levelDelay -= 1000;
				Log.d("TAG", "doUnitOfWork: " + progress);
				// The worker only changes fields; the task goes through the main-thread handler so
				// it can touch views.
				workHandler.post(new ProgressUpdateTask(GamePlayActivity.this));
				try {
					// An interrupt during this sleep ends it early; the exception is logged and
					// the loop continues.
					Thread.sleep(1000);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}





}
