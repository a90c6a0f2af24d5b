/*
 * Drives the three music player screens the way a user reaches them: open(i) clicks the i-th
 * battle menu button, checks that the started intent targets the matching player class, and builds
 * that player from the same intent. Each built player is kept in opened so that endUpdaters can
 * set its player field to null after the test. Every test repeats its checks for all three
 * players.
 */
package com.dratatia.testcharactermod.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dratatia.testcharactermod.AppHost;
import com.dratatia.testcharactermod.R;
import com.dratatia.testcharactermod.RateDialog;
import com.dratatia.testcharactermod.menus.BattleMenuActivity;
import com.dratatia.testcharactermod.menus.MainMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The three music players, each opened from the battle menu. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayersTest {
    /**
     * BUTTONS and PLAYERS are parallel arrays: the battle menu button at index i must open the
     * player class at the same index.
     */
    private static final int[] BUTTONS = {R.id.mybattle, R.id.lasttchance, R.id.execution};
    private static final Class<?>[] PLAYERS = {PlayerActivity.class,
            com.dratatia.testcharactermod.gameplay2.MusicPlayerActivity.class,
            com.dratatia.testcharactermod.level.run.MusicPlayerActivity.class};
    private final java.util.List<Activity> opened = new java.util.ArrayList<>();

    @Before
    public void setUp() {
        AppHost.registerMedia();
    }

    @After
    public void endUpdaters() throws Exception {
        for (Activity a : opened) {
            field(a).set(a, null);
        }
    }

    /**
     * Class.getField finds only public fields, so each player screen must expose its player
     * publicly; PlayerActivity calls it mediaPlayer and the other two call it player.
     */
    private static java.lang.reflect.Field field(Activity a) throws Exception {
        return a.getClass().getField(a instanceof PlayerActivity ? "mediaPlayer" : "player");
    }

    private ActivityController<Activity> open(int i) {
        BattleMenuActivity menu = Robolectric.buildActivity(BattleMenuActivity.class).setup().get();
        menu.findViewById(BUTTONS[i]).performClick();
        Intent intent = next(menu);
        assertEquals(PLAYERS[i].getName(), cls(intent));
        ActivityController<Activity> c = Robolectric.buildActivity((Class<Activity>) PLAYERS[i], intent).setup();
        opened.add(c.get());
        return c;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id that the view's background was created from, which tells the play
     * icon from the pause icon.
     */
    private static int icon(View play) {
        return shadowOf(play.getBackground()).getCreatedFromResId();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a button of the newest alert dialog, then drains the main looper so that whatever the
     * click posts has run before the next check.
     */
    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static String cls(Intent in) {
        return in.getComponent().getClassName();
    }

    @Test
    public void playsFollowsSeeksPausesOnLeaveAndIsFreedOnClose() throws Exception {
        for (int i = 0; i < 3; i++) {
            ActivityController<Activity> c = open(i);
            Activity a = c.get();
            MediaPlayer mp = (MediaPlayer) field(a).get(a);
            View play = a.findViewById(R.id.btnPlay);
            // 2:05 is a duration of 125 seconds; seeking to 65000 ms before play should put the
            // time label at 1:05.
            assertEquals("2:05", text(a, R.id.tvDuration));
            mp.seekTo(65000);
            play.performClick();
            assertTrue(mp.isPlaying());
            assertEquals(R.drawable.ic_pause, icon(play));
            // The label is refreshed through the main looper, so this polls up to 40 times at 50
            // ms each, about two seconds, draining the looper each time.
            for (int t = 0; t < 40 && !"1:05".equals(text(a, R.id.tvTime)); t++) {
                Thread.sleep(50);
                idle();
            }
            SeekBar bar = a.findViewById(R.id.seekBarTime);
            assertEquals("1:05", text(a, R.id.tvTime));
            // The seek bar works in milliseconds: 65000 / 1000 gives 65.
            assertEquals(65, bar.getProgress() / 1000);
            play.performClick();
            assertFalse(mp.isPlaying());
            assertEquals(R.drawable.ic_play, icon(play));
            // Simulates a user drag (fromUser is true) to 100000 ms; the player must then report
            // that same position.
            shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 100000, true);
            idle();
            assertEquals(100000, mp.getCurrentPosition());
            play.performClick();
            // Playback is restarted first so that pause can show that leaving the screen stops it;
            // destroy must then release the player (state END) and clear its field.
            c.pause();
            assertFalse(mp.isPlaying());
            c.stop().destroy();
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
            assertNull(field(a).get(a));
        }
    }

    @Test
    public void menuAndRateDialog() {
        for (int i = 0; i < 3; i++) {
            Activity a = open(i).get();
            a.findViewById(R.id.menu).performClick();
            assertEquals(MainMenuActivity.class.getName(), cls(next(a)));
            RateDialog.check(a, 3.5f);
        }
    }

    @Test
    public void backOffersStoreOrMainMenu() {
        for (int i = 0; i < 3; i++) {
            Activity a = open(i).get();
            a.onBackPressed();
            assertEquals("Rate Us:", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            // The negative button opens the store page for this package; the positive one returns
            // to the main menu with exactly CLEAR_TOP and SINGLE_TOP set.
            press(DialogInterface.BUTTON_NEGATIVE);
            assertEquals("market://details?id=" + a.getPackageName(), next(a).getDataString());
            a.onBackPressed();
            press(DialogInterface.BUTTON_POSITIVE);
            Intent exit = next(a);
            assertEquals(MainMenuActivity.class.getName(), cls(exit));
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, exit.getFlags());
        }
    }

    @Test
    public void formatTimePadsSecondsOnly() throws Exception {
        for (int i = 0; i < 3; i++) {
            Activity a = open(i).get();
            java.lang.reflect.Method f = a.getClass().getMethod("formatTime", int.class);
            // 600000 ms prints as 10:00 with unpadded minutes, and 59999 ms prints as 0:59, so
            // leftover milliseconds are dropped rather than rounded.
            assertEquals("10:00 0:59", f.invoke(a, 600000) + " " + f.invoke(a, 59999));
        }
    }
}
