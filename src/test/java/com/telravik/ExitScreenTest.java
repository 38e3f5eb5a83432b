/*
 * Checks the exit screen in both network states: which of its two button groups shows, whether the
 * app-wall container gets a child, and what the rate, exit, home and Back actions do. The two
 * states differ only in the active network that ConnectivityManager reports. The offline test
 * clears that network before the screen is built.
 */
package com.telravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest
{
    @Test
    public void onlineShowsAppWallRatesExitsAndIgnoresBack()
    {
        Activity_Exit exit = Robolectric.setupActivity(Activity_Exit.class);
        assertEquals(View.VISIBLE, exit.findViewById(R.id.with_internet).getVisibility());
        assertEquals(View.INVISIBLE, exit.findViewById(R.id.without_internet).getVisibility());
        // Online, recyclerView_layout holds one child; offline it holds none.
        assertEquals(1, ((ViewGroup) exit.findViewById(R.id.recyclerView_layout)).getChildCount());

        exit.findViewById(R.id.rateus).performClick();
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The data string is the store link that AdClass.rateMe builds from the package name, so
        // it follows the application id.
        assertEquals("market://details?id=com.telravik", store.getDataString());

        // Back is swallowed on this screen, and only the exit button finishes it.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.exit).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void offlineShowsOtherButtonsAndHomeOpensStartPage()
    {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        Activity_Exit exit = Robolectric.setupActivity(Activity_Exit.class);
        assertEquals(View.INVISIBLE, exit.findViewById(R.id.with_internet).getVisibility());
        assertEquals(View.VISIBLE, exit.findViewById(R.id.without_internet).getVisibility());
        assertEquals(0, ((ViewGroup) exit.findViewById(R.id.recyclerView_layout)).getChildCount());

        // The home1 button both starts the start page and finishes this screen, so the exit screen
        // does not stay beneath the start page.
        exit.findViewById(R.id.home1).performClick();
        assertEquals(Activity_Start_Page.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }
}
