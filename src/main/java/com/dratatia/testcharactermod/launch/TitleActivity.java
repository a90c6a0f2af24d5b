/*
 * Title screen: fullscreen, with a single tappable image that opens MainMenuActivity and plays a
 * press sound, while the back key is swallowed.
 */
package com.dratatia.testcharactermod.launch;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dratatia.testcharactermod.R;
import com.dratatia.testcharactermod.menus.MainMenuActivity;

public class TitleActivity extends AppCompatActivity {
    public ImageView tapButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        tapButton = (ImageView) findViewById(R.id.taptobehin);

        tapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),MainMenuActivity.class);
                startActivity(intent);
                // The menu is started before the sound is created. The sound is played with this
                // activity as its context.
                MediaPlayer mp = MediaPlayer.create(TitleActivity.this, R.raw.pressed_sound);
                // Each tap makes its own MediaPlayer, and that player releases itself when
                // playback completes.
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the user cannot leave the title screen with it;
        // every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
