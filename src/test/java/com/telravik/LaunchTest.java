/*
 * Launches the app as the system would and follows its first screens. It checks the splash image,
 * the two activities the splash starts before finishing, and the buttons on the start page that
 * ends up on top. A second test checks the start page's button and that Back leaves the page.
 */
package com.telravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android does, from the manifest's MAIN/LAUNCHER intent (README: start). */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
    @Test
    public void launcherShowsSplashThenLeavesExitScreenBeneathStartPage() throws Exception
    {
        // The class is taken from the package's launch intent, so the test follows whichever
        // activity the manifest declares rather than naming the splash.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.telravik");
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The splash's view is expected as the first child of the content frame: an ImageView
        // showing image5, stretched with FIT_XY.
        ImageView image = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.image5, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(ImageView.ScaleType.FIT_XY, image.getScaleType());

        // The splash finishes without any input. This loop waits in real time, checking every 100
        // ms, for at most 10 s before the assertion below fails.
        long deadline = System.currentTimeMillis() + 10000;
        while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        assertTrue(splash.isFinishing());
        // The latest start comes first: the start page stands on top of the exit screen.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Activity_Start_Page.class.getName(), next.getComponent().getClassName());
        assertEquals(Activity_Exit.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // The start page is built from the exact intent the splash sent. Its visible button texts
        // are then collected, and only About may show.
        Activity screen = Robolectric.buildActivity(Activity_Start_Page.class, next).setup().get();
        List<String> words = new ArrayList<>();
        collectButtonWords(screen.getWindow().getDecorView(), words);
        // The screen's buttons are printed so they appear in the test output.
        System.out.println("Screen: " + screen.getClass().getSimpleName() + ", buttons: " + words);
        assertEquals("[About]", words.toString());
    }

    @Test
    public void startPageButtonOpensAboutPage()
    {
        Activity_Start_Page page = Robolectric.setupActivity(Activity_Start_Page.class);
        page.findViewById(R.id.start_button).performClick();
        assertEquals(Activity_About_Page.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Back keeps Activity's default behaviour and finishes the page.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    private static void collectButtonWords(View view, List<String> words)
    {
        // isShown requires the view and all its ancestors to be visible, so buttons inside hidden
        // groups are skipped. A Button is not a ViewGroup, so its subtree is never searched.
        // Subclasses such as CheckBox also count as buttons.
        if (view instanceof Button && view.isShown()) {
            words.add(((Button) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectButtonWords(((ViewGroup) view).getChildAt(i), words);
            }
        }
    }
}
