/*
 * Checks the settings page's random-colour checkbox against the randomcolor key in the private
 * MyPref preferences, which the page both shows and writes. It also checks the page's single ad
 * and that Back returns to the set-wallpaper page. WallpaperTest uses the same key to decide
 * whether a double tap opens the splash.
 */
package com.telravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingPageTest
{
    private final SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

    @Test
    public void checkboxStoresRandomColorAndBackReturnsToSetWallpaperPage()
    {
        Activity_Setting_Page settings = Robolectric.setupActivity(Activity_Setting_Page.class);
        assertEquals(1, ((ViewGroup) settings.findViewById(R.id.ad1)).getChildCount());
        CheckBox randomColor = settings.findViewById(R.id.randomcolor);
        // With no stored value, the box starts checked.
        assertTrue(randomColor.isChecked());

        randomColor.performClick();
        // Each read passes the opposite default, so the assertion holds only if the click really
        // wrote the value.
        assertFalse(pref.getBoolean("randomcolor", true));
        randomColor.performClick();
        assertTrue(pref.getBoolean("randomcolor", false));

        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        assertEquals(Activity_Set_Wall_Page.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkboxShowsStoredRandomColor()
    {
        // commit writes synchronously, so the value is stored before the page is built and reads
        // it.
        pref.edit().putBoolean("randomcolor", false).commit();
        Activity_Setting_Page settings = Robolectric.setupActivity(Activity_Setting_Page.class);
        assertFalse(((CheckBox) settings.findViewById(R.id.randomcolor)).isChecked());
    }
}
