/*
 * Plays one bundled looping track with a play/pause button, a seek bar, elapsed and total time
 * labels, a banner, a menu link and a rate dialog. onCreate prepares the MediaPlayer and sets the
 * seek bar's maximum to the track length, so bar progress is in milliseconds. It also starts a
 * background thread that, while the track plays, reads the position once a second and posts it to
 * the UI thread. That thread, the button and seek handlers and the lifecycle methods all share the
 * player field; onDestroy releases it and sets it to null, which ends the thread.
 */
package com.dratatia.testcharactermod.gameplay;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dratatia.testcharactermod.R;
import com.dratatia.testcharactermod.menus.MainMenuActivity;
import com.dratatia.testcharactermod.pr.BannerPromote;

import app.rating.alt.PlayerBannerListener;
import app.rating.alt.PlayerRateListener;
import common.navigation.ActivityNavigator;

/**
 * Serves as the click listener only for the play button; the other views get their own listeners
 * in onCreate.
 */
public class PlayerActivity extends AppCompatActivity implements View.OnClickListener {
	public ImageView menuButton;
	public ImageView rateButton;


	public BannerPromote banner;

	public Button playButton;
	public TextView durationView;
	public TextView currentTimeView;
	public SeekBar seekBar;

	// Volatile, so the updater thread sees it start playing and sees it cleared.
	public volatile MediaPlayer mediaPlayer;

	/**
	 * Super is not called, so the back key never closes the screen directly; it only shows this
	 * dialog.
	 */
	@Override
	public void onBackPressed() {

		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle("Rate Us:");
		alert.setMessage("Thank You For Using Our Application Please Give Us Your Suggestions and Feedback ");

		alert.setNegativeButton("Rate Us", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				// The market: scheme opens a store app; if no activity handles it,
				// ActivityNotFoundException is caught and the same listing opens as a web page.
				String url = "market://details?id=" + getPackageName();
				try {
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					startActivity(
							new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
				}

				dialog.dismiss();
			}
		});

		alert.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
			@SuppressLint("WrongConstant")
			@Override
			public void onClick(DialogInterface dialog, int which) {

				Intent intent = new Intent(PlayerActivity.this, MainMenuActivity.class);
				// CLEAR_TOP with SINGLE_TOP reuses a main menu already in the back stack and
				// finishes the activities above it, this one included, instead of stacking a new
				// menu.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);

			}
		});

		alert.create();

		alert.show();
	}

	@Override
	public void onClick(View v) {

		// The player is created prepared but not started, so the first press starts it; each later
		// press flips between pause and play and swaps the icon to match.
		if (v.getId() == R.id.btnPlay) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				playButton.setBackgroundResource(R.drawable.ic_play);
			} else {
				mediaPlayer.start();
				playButton.setBackgroundResource(R.drawable.ic_pause);

			}
		}

	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sum_);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		menuButton = (ImageView) findViewById(R.id.menu);
		rateButton = (ImageView) findViewById(R.id.rate);

		banner = (BannerPromote) findViewById(R.id.banner_view);
		banner.setOnBannerListener(new PlayerBannerListener(this));

		currentTimeView = (TextView) findViewById(R.id.tvTime);
		durationView = (TextView) findViewById(R.id.tvDuration);

		seekBar = (SeekBar) findViewById(R.id.seekBarTime);

		playButton = (Button) findViewById(R.id.btnPlay);

		// MediaPlayer.create returns a prepared player, so its duration can be read straight away;
		// with looping on, playback does not stop at the end on its own.
		mediaPlayer = MediaPlayer.create(this, R.raw.sunshine);
		mediaPlayer.setLooping(true);
		mediaPlayer.seekTo(0);
		mediaPlayer.setVolume(0.5f, 0.5f);
		// Example: a 125000 ms track is shown as 2:05.
		String duration = formatTime(mediaPlayer.getDuration());
		durationView.setText(duration);

		playButton.setOnClickListener(this);

		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityNavigator.open(PlayerActivity.this, MainMenuActivity.class);

			}
		});
		rateButton.setOnClickListener(new RateHost() {
			@Override
			public void onClick(View v) {

				final Dialog dialog = new Dialog(PlayerActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// Not cancelable, so back and outside taps leave it open; the later and close
				// views dismiss it.
				dialog.setCancelable(false);
				dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				dialog.setContentView(R.layout.rateusdialog);

				final Button submit = (AppCompatButton) dialog.findViewById(R.id.submit);
				final RatingBar ratingbar = (RatingBar) dialog.findViewById(R.id.ratingbar);
				final TextView later = (TextView) dialog.findViewById(R.id.tvLater);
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

				// Here this is the RateHost, not the activity; its activity field is how
				// PlayerRateListener reaches this screen, along with the rating bar and the
				// dialog.
				submit.setOnClickListener(new PlayerRateListener(this, ratingbar, dialog));

				dialog.show();
			}
		});

		// Set the max value of seekbar as same as song length
		seekBar.setMax(mediaPlayer.getDuration());

		// Thread (Update seekbar)
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Reads the volatile field again on every pass, so clearing it in onDestroy stops
				// the loop.
				while (mediaPlayer != null) {
					try {
						if (mediaPlayer.isPlaying()) {

							final double pos = mediaPlayer.getCurrentPosition();

							final String timeString = formatTime((int) pos);

							// Views may only be touched on the UI thread, so the values are
							// captured here and applied there.
							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									currentTimeView.setText(timeString);
									seekBar.setProgress((int) pos);
								}
							});

							Thread.sleep(1000);
						}
					} catch (Exception ex) {
						// onDestroy may release or clear the player between these calls. The
						// loop then ends at its next check.
					}

				}
			}
		}).start();

		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
				// Only user drags seek the player; the updater thread's setProgress calls arrive
				// with fromUser false, so they don't feed back into seekTo.
				if (fromUser) {
					mediaPlayer.seekTo(progress);
					seekBar.setProgress(progress);
				}
			}
		});

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// onPause has already paused playback. Clearing the field ends the updater thread.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
	}

	@Override
	public void onResume() {

		super.onResume();
	}

	/**
	 * Converts milliseconds to m:ss, dropping partial seconds; minutes are not wrapped into hours.
	 * Example: 3725000 ms gives 3725 s, which is 62 minutes and 5 seconds, so 62:05.
	 */
	public String formatTime(int milliseconds) {
		int seconds = milliseconds / 1000;
		int minutes = seconds / 60;
		int remainingSeconds = seconds % 60;

		String time = minutes + ":";
		// Pads single-digit seconds, so 65000 ms reads 1:05, not 1:5.
		if (remainingSeconds < 10) {
			time = time + "0";
		}
		return time + remainingSeconds;
	}

	/** The rate button's listener: the host through which the rate submit reaches this screen. */
	public abstract class RateHost implements View.OnClickListener {
		public final PlayerActivity activity = PlayerActivity.this;
	}
}
