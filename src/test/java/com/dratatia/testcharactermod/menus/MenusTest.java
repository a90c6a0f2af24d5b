/*
 * Checks the title screen and the menus by building each one, clicking a control and reading which
 * activity was started or what the screen shows. open clears the intents started during setup, so
 * only the click's intent is read afterwards. The SharedPreferences files timer and allscore are
 * written before screens open, to set up the cases being checked.
 */
package com.dratatia.testcharactermod.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dratatia.testcharactermod.AppHost;
import com.dratatia.testcharactermod.R;
import com.dratatia.testcharactermod.RateDialog;
import com.dratatia.testcharactermod.launch.TitleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Title screen and menus: their buttons, the main menu score, back and the rate dialog. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    @Before
    public void setUp() {
        AppHost.registerMedia();
    }

    private static Activity open(Class<? extends Activity> screen) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        shadowOf(a).clearNextStartedActivities();
        return a;
    }

    /**
     * Mode 0 is MODE_PRIVATE.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    @Test
    public void buttonsOpenTheirScreens() {
        // Each row gives the screen to open, the button id to click and the activity class that
        // the click must start.
        Object[][] table = {
                {TitleActivity.class, R.id.taptobehin, MainMenuActivity.class},
                {MainMenuActivity.class, R.id.playbtn, ExtraMenuActivity.class},
                {MainMenuActivity.class, R.id.moreapps, MoreAppsActivity.class},
                {ExtraMenuActivity.class, R.id.fullweek, HomeActivity.class},
                {ExtraMenuActivity.class, R.id.music, BattleMenuActivity.class},
                {ExtraMenuActivity.class, R.id.menu, MainMenuActivity.class},
                {HomeActivity.class, R.id.mybattle, com.dratatia.testcharactermod.gameplay.GamePlayActivity.class},
                {HomeActivity.class, R.id.lasttchance, com.dratatia.testcharactermod.gameplay2.GamePlayActivity.class},
                {HomeActivity.class, R.id.execution, com.dratatia.testcharactermod.level.run.GamePlayActivity.class},
                {HomeActivity.class, R.id.menu, MainMenuActivity.class},
                {BattleMenuActivity.class, R.id.mybattle, com.dratatia.testcharactermod.gameplay.PlayerActivity.class},
                {BattleMenuActivity.class, R.id.lasttchance, com.dratatia.testcharactermod.gameplay2.MusicPlayerActivity.class},
                {BattleMenuActivity.class, R.id.execution, com.dratatia.testcharactermod.level.run.MusicPlayerActivity.class},
                {BattleMenuActivity.class, R.id.menu, MainMenuActivity.class},
                {MoreAppsActivity.class, R.id.menu, MainMenuActivity.class},
        };
        for (Object[] row : table) {
            // time is set back to 5 before each row, so the HomeActivity check below shows that it
            // was reset to 0, whatever an earlier row left behind.
            prefs("timer").edit().putInt("time", 5).commit();
            @SuppressWarnings("unchecked")
            Activity a = open((Class<? extends Activity>) row[0]);
            a.findViewById((Integer) row[1]).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            // The message names the screen and the button id, so a failure points to its row.
            assertEquals(row[0] + " " + row[1], ((Class<?>) row[2]).getName(), next.getComponent().getClassName());
            if (row[0] == HomeActivity.class) {
                assertEquals(0, prefs("timer").getInt("time", -1));
            }
        }
    }

    @Test
    public void titlePlaysPressSoundAndBackStaysOnTitleAndMoreApps() {
        // A one-slot array lets the lambda record a value; each new player overwrites the slot, so
        // it ends up holding the last player made, the one the press sound uses.
        ShadowMediaPlayer[] made = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> made[0] = shadow);
        Activity a = open(TitleActivity.class);
        a.findViewById(R.id.taptobehin).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, made[0].getState());
        // onKeyDown returning true means back was consumed, so the title and More apps screens
        // stay open.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertTrue(open(MoreAppsActivity.class).onKeyDown(KeyEvent.KEYCODE_BACK, null));
    }

    @Test
    public void mainMenuShowsScoreOnEachResumeAndKeepsBack() {
        prefs("allscore").edit().putInt("allscore", 7).commit();
        ActivityController<MainMenuActivity> c = Robolectric.buildActivity(MainMenuActivity.class).setup();
        TextView score = c.get().findViewById(R.id.tvScore);
        assertEquals("7", score.getText().toString());
        // With the file cleared, the score falls back to its default of 0; showing 0 after pause
        // and resume proves the score is reread on each resume, not only at creation.
        prefs("allscore").edit().clear().commit();
        c.pause().resume();
        assertEquals("0", score.getText().toString());
        assertTrue(c.get().onKeyDown(KeyEvent.KEYCODE_BACK, null));
    }

    @Test
    public void rateDialogThanksOrOpensStore() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(MainMenuActivity.class,
                ExtraMenuActivity.class, HomeActivity.class, BattleMenuActivity.class, MoreAppsActivity.class)) {
            // Each of the five menu screens is opened fresh and passed to the shared rate dialog
            // check with 0.
            RateDialog.check(open(screen), 0);
        }
    }
}
