/*
 * Drives the about page under Robolectric, online and offline, and checks what it shows and where
 * its buttons lead. Each test builds a fresh page with setupActivity. The offline test clears the
 * active network before that call, and AppStatus.isOnline reports a null network as offline.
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
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutPageTest
{
    @Test
    public void nextOpensSetWallpaperPageAndOnlineShowsAdStrip()
    {
        Activity_About_Page about = Robolectric.setupActivity(Activity_About_Page.class);
        // This is checked before any click, so the ad must already be in ad1 once the page has
        // been created.
        assertEquals(1, ((ViewGroup) about.findViewById(R.id.ad1)).getChildCount());
        about.findViewById(R.id.next_button).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(Activity_Set_Wall_Page.class.getName(), next.getComponent().getClassName());
        // The flags are compared whole, so any extra flag on the intent fails this check.
        // CLEAR_TOP with SINGLE_TOP reuses a set-wallpaper page already on the back stack instead
        // of stacking a second one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, next.getFlags());
    }

    @Test
    public void privacyLoadsPolicyAndBackHidesItBeforeLeaving()
    {
        Activity_About_Page about = Robolectric.setupActivity(Activity_About_Page.class);
        WebView policy = about.findViewById(R.id.policy_webView);
        about.findViewById(R.id.privacy_button).performClick();
        assertEquals(View.VISIBLE, policy.getVisibility());
        assertEquals("https://app-policy.example/privacy", shadowOf(policy).getLastLoadedUrl());

        // Back is pressed twice. The first press only hides the policy view, leaving it INVISIBLE
        // rather than GONE, and keeps the page open. The second press leaves the page.
        about.onBackPressed();
        assertEquals(View.INVISIBLE, policy.getVisibility());
        assertFalse(about.isFinishing());
        about.onBackPressed();
        assertTrue(about.isFinishing());
    }

    @Test
    public void offlinePrivacyIsNotClickableAndNoAdShows()
    {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        Activity_About_Page about = Robolectric.setupActivity(Activity_About_Page.class);
        // Without a network, the privacy button is made unclickable rather than hidden, and ad1
        // gets no child.
        assertFalse(about.findViewById(R.id.privacy_button).isClickable());
        assertEquals(0, ((ViewGroup) about.findViewById(R.id.ad1)).getChildCount());
    }
}
