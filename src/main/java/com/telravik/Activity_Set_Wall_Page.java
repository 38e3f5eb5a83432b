/*
 * Offers the screen where the user applies the live wallpaper or opens its settings, with one
 * button pair for online use and one for offline use. onCreate reads the default shared
 * preferences, sets up the app wall, then adds a banner strip and an app-wall list when AppStatus
 * reports a connection. onResume repeats the connection check each time and switches the visible
 * button pair and banner strip to match. The online buttons add a rate dialog gated by RATEME and
 * an alternating ad driven by a counter kept in preferences.
 */
package com.telravik;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;

public class Activity_Set_Wall_Page extends Activity
{
    AdClass ad=new AdClass();
    RelativeLayout relativeLayout;
    AnimationDrawable animationDrawable;
    LinearLayout OnNetButtonsLayout,OffNetButtonsLayout;
    Button OnNetSetAsWallButton,OnNetSettingButton,OffNetSetAsWallButton,OffNetSettingButton;
    LinearLayout strip1;
    LinearLayout layout;
    Dialog dialog;
    SharedPreferences preferences;
    SharedPreferences pref;
    /**
     * Cached from the RATEME preference in onCreate; nothing else in this class updates it, so a
     * value stored through the dialog applies from the next onCreate.
     */
    boolean rateMe=true;
    MobMatrixAppWall mobmatrixAppWall = new MobMatrixAppWall();
    LinearLayout layout_ad;
    LinearLayout strip_ad;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setaswall_page);

        pref = PreferenceManager.getDefaultSharedPreferences(Activity_Set_Wall_Page.this);
        // The app wall is initialised with its id here, before layout_recycle builds its list
        // further down.
        mobmatrixAppWall.MobMatrixAppWall(Activity_Set_Wall_Page.this, "YOUR_APPWALL_ID");
        viewsInit();
        if(AppStatus.getInstance(Activity_Set_Wall_Page.this).isOnline())
        {
            LinearLayout strip=ad.layout_strip(Activity_Set_Wall_Page.this);
            layout.addView(strip);
            ad.AdMobBanner(Activity_Set_Wall_Page.this);
        }

        if (AppStatus.getInstance(Activity_Set_Wall_Page.this).isOnline())
        {
            layout_ad = findViewById(R.id.recyclerView_layout);
            strip_ad = mobmatrixAppWall.layout_recycle(Activity_Set_Wall_Page.this);
            layout_ad.addView(strip_ad);
        }

        // A missing RATEME key reads as true, so the rate dialog is offered until the key is
        // stored as false.
        rateMe = pref.getBoolean("RATEME", true);
        clickEvents();
    }

    private void viewsInit()
    {
        relativeLayout = findViewById(R.id.main_layout);
        OnNetButtonsLayout = findViewById(R.id.onnet_buttons_layout);
        OffNetButtonsLayout = findViewById(R.id.offnet_buttons_layout);
        OnNetSetAsWallButton = findViewById(R.id.setaswall_button_onnet);
        OnNetSettingButton = findViewById(R.id.setting_button_onnet);
        OffNetSettingButton=findViewById(R.id.setting_button_offnet);
        OffNetSetAsWallButton=findViewById(R.id.setaswall_button_offnet);
        layout = findViewById(R.id.ad1);
    }

    private void clickEvents()
    {
        OnNetSettingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The settings page launch is requested before the ad call below runs.
                startActivity(new Intent(getApplicationContext(),Activity_Setting_Page.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

                preferences= PreferenceManager.getDefaultSharedPreferences(Activity_Set_Wall_Page.this);

                // The counter alternates the ads: 0 (unset) or 2 takes the else branch and stores
                // 1, while 1 takes the first branch and stores 2, so taps go interstitial, full
                // page, interstitial and so on.
                int val=preferences.getInt("val",0);
                if(val==1)
                {
                    ad.StartAppFullPage(Activity_Set_Wall_Page.this);
                    SharedPreferences.Editor editor=preferences.edit();
                    editor.putInt("val",2);
                    // apply updates the in-memory value at once and writes to disk later, so a
                    // quick second tap already reads the new counter.
                    editor.apply();

                }

                else
                {
                    ad.AdMobInterstitial(Activity_Set_Wall_Page.this);
                    SharedPreferences.Editor editor=preferences.edit();
                    editor.putInt("val",1);
                    editor.apply();
                }
            }
        });

        OnNetSetAsWallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This system action opens the live wallpaper preview for the component named in
                // the extra, here the LiveWallPaperFunctionality class.
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(getApplicationContext(), LiveWallPaperFunctionality.class));
                startActivity(intent);

                // The dialog is built on this activity after the chooser starts, so it is waiting
                // here when the user comes back.
                if (rateMe) {
                    customDialog();
                }
            }
        });

        // The offline variant starts the same chooser but shows no rate dialog and makes no ad
        // call.
        OffNetSetAsWallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(getApplicationContext(), LiveWallPaperFunctionality.class));
                startActivity(intent);

            }
        });

        OffNetSettingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getApplicationContext(),Activity_Setting_Page.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (animationDrawable != null && !animationDrawable.isRunning()){
            animationDrawable.start();
        }
        // Checked on every resume, so a connection gained or lost while away changes which button
        // pair shows.
        if(AppStatus.getInstance(Activity_Set_Wall_Page.this).isOnline())
        {
            // The previous strip is removed before a new one is built, so repeated resumes keep a
            // single strip1 in the layout.
            layout.removeView(strip1);
            strip1 = ad.layout_strip(Activity_Set_Wall_Page.this);
            layout.addView(strip1);
            ad.RevMobBanner(Activity_Set_Wall_Page.this);
            // GONE removes the hidden pair from the layout, letting the visible pair take its
            // space.
            OffNetButtonsLayout.setVisibility(View.GONE);
            OnNetButtonsLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            OffNetButtonsLayout.setVisibility(View.VISIBLE);
            OnNetButtonsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (animationDrawable != null && animationDrawable.isRunning()){
            animationDrawable.stop();
        }
    }

    public void customDialog() {

        dialog = new Dialog(Activity_Set_Wall_Page.this, android.R.style.Theme_NoTitleBar_Fullscreen);
        // requestFeature has to run before setContentView, or the platform throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the dialog layout's own shape show over the
        // activity.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.done_rateme_dailogbox);

        dialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad.rateMe(Activity_Set_Wall_Page.this);
                // Once the user agrees to rate, RATEME is passed as false.
                ad.sharedPreferenceAcceptingBoolean(Activity_Set_Wall_Page.this, "RATEME",false);
                dialog.dismiss();
            }
        });

        // Not cancelable, so back and outside touches leave it open and only yes or no closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // super finishes this page first; the start page is then brought forward, reusing its
        // instance if one is in the task.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Activity_Start_Page.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
