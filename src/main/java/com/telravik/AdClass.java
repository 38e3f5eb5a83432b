package com.telravik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import ads.AdNetwork;

/**
 * Ads, rating and the rating dialog's memory for the pages. The ad networks are reached through
 * the stand-in in stubs/.
 */
public class AdClass
{
    LinearLayout strip;

    public void StartAppAds(Activity activity)
    {
        AdNetwork.start(activity, "StartApp");
    }

    // The strip returned here is the one that the next banner goes into.
    public LinearLayout layout_strip(Activity activity)
    {
        strip = new LinearLayout(activity);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        return strip;
    }

    public void AdMobBanner(Activity activity)
    {
        strip.addView(AdNetwork.banner(activity, "AdMob"));
    }

    public void AdMobBanner1(Activity activity)
    {
        AdMobBanner(activity);
    }

    public void RevMobBanner(Activity activity)
    {
        strip.addView(AdNetwork.banner(activity, "RevMob"));
    }

    public void AdMobInterstitial(Activity activity)
    {
        AdNetwork.fullPage(activity, "AdMob");
    }

    public void StartAppFullPage(Activity activity)
    {
        AdNetwork.fullPage(activity, "StartApp");
    }

    public void rateMe(Activity activity)
    {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    // Stored in the default preferences, where Activity_Set_Wall_Page reads "RATEME".
    public void sharedPreferenceAcceptingBoolean(Context context, String key, boolean value)
    {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
