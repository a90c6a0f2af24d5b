/*
 * Plays one raw track in a loop behind a play/pause button, a seek bar and elapsed/total time
 * labels, with a rate dialog and a menu link alongside. onCreate prepares the shared volatile
 * player without starting it and launches a background thread that, while the player is playing,
 * posts its position to the UI once a second. Playback starts only from the play button. onPause
 * pauses it, and onDestroy clears the field before stopping and releasing, which ends the thread.
 * song() supplies the resource id and, being protected, can be overridden by a subclass.
 */
package com.dratatia.testcharactermod.gameplay2;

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
import com.dratatia.testcharactermod.common.core.ui.screens.listeners.MusicBannerListener;
import com.dratatia.testcharactermod.common.core.ui.screens.listeners.MusicRateSubmitListener;
import com.dratatia.testcharactermod.menus.MainMenuActivity;
import com.dratatia.testcharactermod.pr.BannerPromote;

import common.navigation.ActivityNavigator;
import lib.promote.core.listeners.RateHost;

/**
 * Implementing View.OnClickListener lets the activity itself handle the play button through
 * onClick(View) below.
 */
public class MusicPlayerActivity extends AppCompatActivity implements View.OnClickListener {

    // Volatile, so the updater thread sees it start playing and sees it cleared.
    public volatile MediaPlayer player;

    public SeekBar seekBar;
    public Button playButton;
    public ImageView menuButton, rateButton;
    public TextView timeText, durationText;
    public BannerPromote bannerView;

    /**
     * Back never leaves directly: it shows a dialog whose Rate Us button opens the store listing
     * and whose Exit button returns to the main menu.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MusicPlayerActivity.this);
        builder.setTitle("Rate Us:");
        builder.setMessage("Thank You For Using Our Application Please Give Us Your Suggestions and Feedback ");
        builder.setNegativeButton("Rate Us", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The market scheme targets an installed store app; the catch below falls back to
                // the store's web page when no activity handles it.
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                try {
                    startActivity(viewIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(MusicPlayerActivity.this, MainMenuActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing MainMenuActivity in the task is
                // reused and the activities above it, this one included, are finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        builder.create();
        builder.show();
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
        bannerView.setOnBannerListener(new MusicBannerListener(this));
        timeText = (TextView) findViewById(R.id.tvTime);
        durationText = (TextView) findViewById(R.id.tvDuration);

        seekBar = (SeekBar) findViewById(R.id.seekBarTime);
        playButton = (Button) findViewById(R.id.btnPlay);

        // create() returns an already prepared player, so getDuration() and seekTo() work at once
        // without a prepare call; it does not start playback.
        player = MediaPlayer.create(this, song());
        player.setLooping(true);
        player.seekTo(0);
        player.setVolume(0.5f, 0.5f);

        // Worked example: 185000 ms gives 185 s, so minutes 3 and seconds 5, shown as "3:05".
        String duration = formatTime(player.getDuration()); //获取媒体播放时间,返回毫秒，通过formatTime方法换算为分秒
        durationText.setText(duration); //为TextView赋值

        playButton.setOnClickListener(this);

        menuButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityNavigator.open(MusicPlayerActivity.this, MainMenuActivity.class);
            }
        });


        rateButton.setOnClickListener(new RateHost(MusicPlayerActivity.this) {

            @Override
            public void onClick(View v) {
                // Fullscreen no-title dialog with a transparent background and cancelling turned
                // off, so only Later, the close icon or the submit listener can dismiss it.
                final Dialog d = new Dialog(MusicPlayerActivity.this,
                        android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setCancelable(false);

                d.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);
                d.setContentView(R.layout.rateusdialog);

                Button button = (AppCompatButton) d.findViewById(R.id.submit);
                RatingBar ratingBar = (RatingBar) d.findViewById(R.id.ratingbar);
                TextView laterButton = (TextView) d.findViewById(R.id.tvLater);
                ImageView close = (AppCompatImageView) d.findViewById(R.id.ivClose);

                laterButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();

                    }
                });

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();

                    }
                });
                // The submit listener gets this RateHost, the rating bar and the dialog, so it can
                // read the rating and close the dialog itself.
                button.setOnClickListener(new MusicRateSubmitListener(this, ratingBar, d));

                d.show();

            }
        });


        // Max is the duration in milliseconds, so progress is in the same unit that seekTo() takes
        // and that getCurrentPosition() returns.
        seekBar.setMax(player.getDuration()); /* SeekBar进度条的最大值，player.getDuration()获取媒体的播放时间*/
        /*手动拖动进度条*/
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //拖动过程时回调
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The updater thread's setProgress() also fires this callback with fromUser false;
                // without the check every tick would seek the player to where it already is.
                if (fromUser){
                    player.seekTo(progress);  //精确到毫秒
                    seekBar.setProgress(progress);  //让seekbar跟随真实播放进度
                }
            }
            //开始拖动时回调
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            //停止拖动时回调
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        /*后台线程每秒刷新播放时间和进度条，播放器为空时结束*/
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true){
                    // The field is read once into a local, so a null written by onDestroy between
                    // the check and the calls cannot cause a NullPointerException.
                    MediaPlayer current = player;
                    if (current == null){
                        return;
                    }
                    try {
                        if (current.isPlaying()){
                            // Worked example: at 65432 ms the label becomes "1:05" and the bar
                            // moves to progress 65432.
                            double position = current.getCurrentPosition();//获取当前播放的位置
                            final String timeLabel = formatTime((int)position);//格式化播放时长，时间戳换算为时间
                            // Views may only be changed on the main thread, so the label and bar
                            // updates are posted there.
                            runOnUiThread(new Runnable() { //当runOnUiThread()在主线程修改UI控件！！！
                                @Override
                                public void run() {
                                    timeText.setText(timeLabel); //为TextView 赋值
                                    seekBar.setProgress((int)position); //让seekbar跟随真实播放进度
                                }
                            });
                            // The one-second sleep sets how often the label and bar refresh.
                            Thread.sleep(1000);
                        }
                    }catch (InterruptedException | IllegalStateException ex){
                        // onDestroy may release the player after it was read; the next pass reads
                        // null and returns.
                    }
                }
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        // The button shows the action its next tap performs: ic_pause while playing, ic_play while
        // paused.
        if (v.getId()==R.id.btnPlay){
                if (player.isPlaying()){
                    player.pause();
                    playButton.setBackgroundResource(R.drawable.ic_play);
                }else {
                    player.start();
                    playButton.setBackgroundResource(R.drawable.ic_pause);
                }
            }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a call after onDestroy has cleared the field.
        if (player != null && player.isPlaying()){
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onPause has already paused playback, so the player is released whether or not it plays.
        if (player != null){
            MediaPlayer released = player;
            // The field is cleared before release, so the updater thread reads null on its next
            // pass rather than working with a released player.
            player = null;
            released.stop();
            released.release();
        }
    }
    /** The raw track this player plays. */
    protected int song() {
        return R.raw.whitebeard;
    }

    /**
     * Milliseconds are cut to whole seconds by integer division (1999 ms gives 1 s). Minutes have
     * no cap, so 3725000 ms gives "62:05". Only seconds are padded to two digits.
     */
    public String formatTime(int time){
        time = time / 1000; //毫秒换算为秒
        int minutes = time / 60;  //分钟
        int seconds = time % 60;  //每分的余数为秒
        String minuteString = minutes+":";
        if (seconds < 10){ //当每分余数不足10秒时，补0显示
            minuteString += "0";
        }
        minuteString += seconds;  //以"分：秒"格式返回
        return minuteString;
    }

}
