/*
 * Shows an about screen whose next button leads to the wallpaper page and whose privacy button
 * reveals an embedded web view with the policy page. The ad strip and the privacy button's
 * clickable state depend on an AppStatus connectivity check made during onCreate, so a later
 * change in connection leaves them as they were until the activity is created again. Back first
 * hides a visible policy view and leaves the activity only when that view is already hidden.
 */
package com.telravik;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class Activity_About_Page extends Activity
{
    AdClass ad = new AdClass();
    WebView policyView;
    AnimationDrawable animationDrawable;
    RelativeLayout relativeLayout;
    Button NextButton, PrivacyButton;
    LinearLayout strip1;
    LinearLayout layout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad.StartAppAds(Activity_About_Page.this);
        setContentView(R.layout.activity_about_page);
        viewsInit();
        // setOnClickListener makes a button clickable, so the listeners go on before the check.
        clickEvents();

        if(AppStatus.getInstance(Activity_About_Page.this).isOnline())
        {
            PrivacyButton.setClickable(true);
        }

        else
        {
            PrivacyButton.setClickable(false);
        }
    }

    private void viewsInit()
    {
        relativeLayout = findViewById(R.id.main_layout);
        NextButton = findViewById(R.id.next_button);
        PrivacyButton = findViewById(R.id.privacy_button);
        policyView = findViewById(R.id.policy_webView);
        layout = findViewById(R.id.ad1);

        // The strip is built and added into the ad1 container only when online; offline, that
        // container stays empty.
        if(AppStatus.getInstance(Activity_About_Page.this).isOnline())
        {
            strip1 = ad.layout_strip(Activity_About_Page.this);
            layout.addView(strip1);
            ad.AdMobBanner1(Activity_About_Page.this);
        }
    }

    private void clickEvents()
    {
        NextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // CLEAR_TOP with SINGLE_TOP reuses a wallpaper page already in the task, removing
                // whatever sits above it, instead of stacking a second copy.
                startActivity(new Intent(getApplicationContext(),Activity_Set_Wall_Page.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });

        PrivacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Each tap makes the view visible and loads the page again, so a policy page
                // hidden by back is fetched afresh when reopened.
                policyView.setVisibility(View.VISIBLE);
                policyView.loadUrl("https://app-policy.example/privacy");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (animationDrawable != null && !animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    @Override
    public void onBackPressed() {
        // While the policy view shows, back only hides it; INVISIBLE keeps its space in the
        // layout, unlike GONE.
        if (policyView.getVisibility() == View.VISIBLE) {
            policyView.setVisibility(View.INVISIBLE);
        } else {
           super.onBackPressed();
        }
    }
}
