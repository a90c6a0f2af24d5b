package com.dratatia.testcharactermod.level.run;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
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

import c.b.c.j;

import com.dratatia.testcharactermod.R;
import com.dratatia.testcharactermod.menus.MainMenuActivity;
import com.dratatia.testcharactermod.pr.BannerPromote;

import app.dialog.ChoiceHandler;
import app.rating.main.BannerAdListener2;
import app.rating.main.LevelRatingClickListener;
import common.navigation.ActivityNavigator;
import unnamed.ButtonClickListener;

/**
 * Player for the run song, with a play/pause button, a seek bar and time labels. Back asks the
 * user either to rate the app or to go to the main menu.
 */
public class MusicPlayerActivity extends j implements View.OnClickListener, ChoiceHandler {

    // Volatile, so the updater thread sees it start playing and sees it cleared.
    public volatile MediaPlayer player;

    public SeekBar seekBar;
    public Button playButton;
    public ImageView menuButton, rateButton;
    public TextView timeText, durationText;
    public BannerPromote bannerView;

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Rate Us:");
        builder.setMessage("Thank You For Using Our Application Please Give Us Your Suggestions and Feedback ");
        builder.setNegativeButton("Rate Us", new ButtonClickListener(0, this));
        builder.setPositiveButton("Exit", new ButtonClickListener(1, this));
        builder.create();
        builder.show();
    }

    /** Rate Us: the store page, or the web page when no store app handles it. */
    @Override
    public void onFirstOption() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /** Exit: back to the main menu already in the task. */
    @Override
    public void onSecondOption() {
        Intent intent = new Intent(this, MainMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wim_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        menuButton = (ImageView) findViewById(R.id.menu);
        rateButton = (ImageView) findViewById(R.id.rate);
        bannerView = (BannerPromote) findViewById(R.id.banner_view);
        bannerView.setOnBannerListener(new BannerAdListener2(this));
        timeText = (TextView) findViewById(R.id.tvTime);
        durationText = (TextView) findViewById(R.id.tvDuration);
        seekBar = (SeekBar) findViewById(R.id.seekBarTime);
        playButton = (Button) findViewById(R.id.btnPlay);

        // Prepared but not started: only the play button starts it.
        player = MediaPlayer.create(this, R.raw.run);
        player.setLooping(true);
        player.seekTo(0);
        player.setVolume(0.5f, 0.5f);
        durationText.setText(formatTime(player.getDuration()));

        playButton.setOnClickListener(this);

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.open(MusicPlayerActivity.this, MainMenuActivity.class);
            }
        });

        rateButton.setOnClickListener(new LevelSelectHost() {
            @Override
            public void onClick(View v) {
                final Dialog d = new Dialog(MusicPlayerActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setCancelable(false);
                d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                d.setContentView(R.layout.rateusdialog);

                Button button = (AppCompatButton) d.findViewById(R.id.submit);
                RatingBar ratingBar = (RatingBar) d.findViewById(R.id.ratingbar);
                TextView laterButton = (TextView) d.findViewById(R.id.tvLater);
                ImageView close = (AppCompatImageView) d.findViewById(R.id.ivClose);

                laterButton.setOnClickListener(view -> d.dismiss());
                close.setOnClickListener(view -> d.dismiss());
                button.setOnClickListener(new LevelRatingClickListener(this, ratingBar, d));
                d.show();
            }
        });

        // Progress values are milliseconds, the same unit as the duration and seekTo.
        seekBar.setMax(player.getDuration());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek; the updater thread's setProgress does not.
                if (fromUser) {
                    player.seekTo(progress);
                    seekBar.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Pushes the position to the labels about once a second while playing; ends when player
        // is cleared.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    MediaPlayer current = player;
                    if (current == null) {
                        return;
                    }
                    if (current.isPlaying()) {
                        try {
                            final int position = current.getCurrentPosition();
                            final String timeLabel = formatTime(position);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    timeText.setText(timeLabel);
                                    seekBar.setProgress(position);
                                }
                            });
                            Thread.sleep(1000);
                        } catch (InterruptedException ex) {
                        }
                    }
                }
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnPlay) {
            // The background icon shows the action the next tap will perform.
            if (player.isPlaying()) {
                player.pause();
                playButton.setBackgroundResource(R.drawable.ic_play);
            } else {
                player.start();
                playButton.setBackgroundResource(R.drawable.ic_pause);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null && player.isPlaying()) {
            MediaPlayer released = player;
            player = null;
            released.stop();
            released.release();
        }
    }

    /** Milliseconds as minutes:seconds, the seconds padded to two digits: 125000 gives "2:05". */
    public String formatTime(int time) {
        time = time / 1000;
        String minutes = time / 60 + ":";
        if (time % 60 < 10) {
            minutes += "0";
        }
        return minutes + time % 60;
    }

    /** The rate button's listener: the host through which the rate submit reaches this screen. */
    public abstract class LevelSelectHost implements View.OnClickListener {
        public final MusicPlayerActivity activity = MusicPlayerActivity.this;
    }
}
