/*
 * Starts the app as a launcher would: it expects the launch activity to throw during setup, then
 * builds the title activity directly, taps it and follows the intent it starts. It checks that the
 * reached screen is the main menu showing a "0", with texts gathered by a depth-first walk of the
 * view tree.
 */
package com.dratatia.testcharactermod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratatia.testcharactermod.launch.TitleActivity;
import com.dratatia.testcharactermod.menus.MainMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric, as the host, creates the application from the manifest and launches
 * the launcher activity; the run goes on behind the splash's package check at the title screen,
 * taps it and prints the screen reached with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsFromTheLauncherAndReachesTheMainMenu() throws Exception {
        AppHost.registerMedia();
        Context app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry; screen() turns its component name into an
        // activity class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Application: " + app.getClass().getName());
        // Only a NullPointerException from setup counts as the expected refusal; a normal setup
        // ends in the AssertionError, which is not caught.
        try {
            Robolectric.buildActivity(screen(launch), launch).setup();
            throw new AssertionError("the launcher passed its package check");
        } catch (NullPointerException refused) {
            System.out.println(screen(launch).getSimpleName() + ": refused by its package check");
        }

        Activity title = Robolectric.buildActivity(TitleActivity.class).setup().get();
        title.findViewById(R.id.taptobehin).performClick();
        // Pops the intent the tap started; null here would make screen() throw
        // NullPointerException.
        Intent next = shadowOf(title).getNextStartedActivity();
        Activity reached = Robolectric.buildActivity(screen(next), next).setup().get();
        StringBuilder texts = new StringBuilder();
        collect(reached.getWindow().getDecorView(), texts);
        System.out.println("Screen reached: " + reached.getClass().getSimpleName() + texts);
        assertEquals(MainMenuActivity.class, reached.getClass());
        assertTrue(texts.toString().contains("[0]"));
    }

    /**
     * Class.forName throws ClassNotFoundException for an unknown name, and asSubclass throws
     * ClassCastException if the class is not an Activity.
     */
    static Class<? extends Activity> screen(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /** The texts a user sees: each shown TextView's text and each shown control's label. */
    static void collect(View view, StringBuilder texts) {
        // An invisible view ends the walk for its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView's text wins over a content description, so a Button, being a TextView, adds
        // its text, while an ImageView adds its description.
        if (view instanceof TextView) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view.getContentDescription() != null) {
            texts.append(" [").append(view.getContentDescription()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
