package com.telravik;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online. Each instance answers for the context it was made with.
 */
public class AppStatus
{
    private final Context context;

    private AppStatus(Context context)
    {
        this.context = context;
    }

    public static AppStatus getInstance(Context context)
    {
        return new AppStatus(context);
    }

    public boolean isOnline()
    {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
