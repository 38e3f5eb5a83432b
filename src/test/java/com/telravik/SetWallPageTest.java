/*
 * Exercises the set-wallpaper page online and offline. It checks the button groups and ad
 * containers, the live-wallpaper preview that both set buttons open, and the settings button with
 * its full-page ads. It also checks the rating dialog, whose Yes answer is remembered across
 * pages. The rating test depends on order: a later page built in the same test reads the answer
 * stored by an earlier one, under RATEME in the default preferences.
 */
package com.telravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SetWallPageTest
{
    @Test
    public void onlinePageOpensPreviewAndSettingsWithAlternatingFullPageAds()
    {
        ActivityController<Activity_Set_Wall_Page> controller = Robolectric.buildActivity(Activity_Set_Wall_Page.class).setup();
        Activity_Set_Wall_Page page = controller.get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.onnet_buttons_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.offnet_buttons_layout).getVisibility());
        ViewGroup ads = page.findViewById(R.id.ad1);
        // The strip count is kept so that a pause and resume can be shown to add no more strips.
        int strips = ads.getChildCount();
        assertTrue(strips > 0);
        // A pause-resume cycle must leave ad1 with the same number of children, so ads are not
        // added again on every resume.
        controller.pause().resume();
        assertEquals(strips, ads.getChildCount());
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.recyclerView_layout)).getChildCount());

        page.findViewById(R.id.setaswall_button_onnet).performClick();
        assertOpensPreview(page);

        // Each of three settings clicks opens the settings page and shows a full-page ad.
        // AdNetwork.fullPage writes the network name plus " full-page ad" as the message, so the
        // latest alert dialog tells which network ran, and the networks must alternate.
        for (String network : new String[] {"AdMob", "StartApp", "AdMob"}) {
            page.findViewById(R.id.setting_button_onnet).performClick();
            assertEquals(Activity_Setting_Page.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
            assertEquals(network + " full-page ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        }

        // Back finishes the page and starts the start page in its place.
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertEquals(Activity_Start_Page.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ratingDialogYesOpensStoreAndStopsItNoOnlyDismisses()
    {
        Activity_Set_Wall_Page page = Robolectric.setupActivity(Activity_Set_Wall_Page.class);
        page.findViewById(R.id.setaswall_button_onnet).performClick();
        // The set click also shows the rating dialog. No closes it without storing false: RATEME
        // is read with default true, so an unset key passes as well.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(page).getBoolean("RATEME", true));

        page.findViewById(R.id.setaswall_button_onnet).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=com.telravik", shadowOf(page).getNextStartedActivity().getDataString());

        // A new page reads the stored answer, and its click adds no dialog. The shown count
        // therefore stays at two, the dialogs answered No and Yes.
        Activity_Set_Wall_Page next = Robolectric.setupActivity(Activity_Set_Wall_Page.class);
        next.findViewById(R.id.setaswall_button_onnet).performClick();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void offlinePageShowsOfflineButtonsOnlyAndNoDialog()
    {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        Activity_Set_Wall_Page page = Robolectric.setupActivity(Activity_Set_Wall_Page.class);
        assertEquals(View.GONE, page.findViewById(R.id.onnet_buttons_layout).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.offnet_buttons_layout).getVisibility());
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.ad1)).getChildCount());

        page.findViewById(R.id.setaswall_button_offnet).performClick();
        assertOpensPreview(page);
        // Offline, neither set nor settings shows a rating or ad dialog.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        page.findViewById(R.id.setting_button_offnet).performClick();
        assertEquals(Activity_Setting_Page.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    private static void assertOpensPreview(Context page)
    {
        // The preview intent is read from the application's queue of started activities. It must
        // ask the system's live-wallpaper preview for LiveWallPaperFunctionality in this package.
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
        assertEquals(new ComponentName(page, LiveWallPaperFunctionality.class),
                preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }
}
