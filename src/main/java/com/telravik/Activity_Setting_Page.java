/*
 * Shows a settings screen with one checkbox that stores a randomcolor flag in the MyPref
 * preferences file, plus an ad strip added when AppStatus reports a connection. viewsInit sets the
 * checkbox from the stored flag before clickEvents attaches the listener, so loading the saved
 * state does not write it back. Back returns to the wallpaper page.
 */
package com.telravik;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class Activity_Setting_Page extends AppCompatActivity
{
    AdClass Ad=new AdClass();
    AppCompatCheckBox checkBoxButton;
    AnimationDrawable animationDrawable;
    RelativeLayout relativeLayout;
    LinearLayout strip1;
    LinearLayout layout;
    /**
     * Reassigned to a fresh editor on each toggle.
     */
    SharedPreferences.Editor editor;
     SharedPreferences pref;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Ad.StartAppAds(Activity_Setting_Page.this);
        setContentView(R.layout.activity_setting_page);

        // Readers of "randomcolor" must open this same file name, since it is
        // separate from the default preferences.
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        viewsInit();

        // Connectivity is checked only here, so no strip appears if the connection comes up later.
        if(AppStatus.getInstance(Activity_Setting_Page.this).isOnline())
        {
            strip1 = Ad.layout_strip(Activity_Setting_Page.this);
            layout.addView(strip1);
            Ad.AdMobBanner1(Activity_Setting_Page.this);
        }
        clickEvents();
    }

    private void clickEvents()
    {
        checkBoxButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
            {
                // The two branches cover both states, so every toggle stores the new value; commit
                // writes it synchronously before the listener returns.
                if(isChecked == false)
                {
                    editor = pref.edit();
                    editor.putBoolean("randomcolor", false );
                    Log.d("randomcolor",""+ editor.putBoolean("randomcolor", false ));
                    editor.commit();
                }

                if(isChecked == true)
                {
                    editor = pref.edit();
                    editor.putBoolean("randomcolor",true);
                    Log.d("randomcolor",""+ editor.putBoolean("randomcolor", true ));
                    editor.commit();
                }
            }
        });
    }

    private void viewsInit()
    {
        checkBoxButton = findViewById(R.id.randomcolor);
        // A missing key reads as true, so random colour starts enabled until the user unchecks it.
        checkBoxButton.setChecked(pref.getBoolean("randomcolor", true));
        layout = findViewById(R.id.ad1);
        relativeLayout = findViewById(R.id.main_layout);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (animationDrawable != null && !animationDrawable.isRunning()){
            animationDrawable.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (animationDrawable != null && animationDrawable.isRunning()){
            animationDrawable.stop();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes this page first; CLEAR_TOP and SINGLE_TOP then reuse a wallpaper page
        // already in the task instead of creating a new one.
        startActivity(new Intent(getApplicationContext(),Activity_Set_Wall_Page.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
