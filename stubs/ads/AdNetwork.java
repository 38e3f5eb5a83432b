/*
 * Stand-in for the AdMob, StartApp and RevMob ad networks, outside ad services that are not
 * rebuilt here. A banner is a small view naming its network; a full-page ad is a plain dialog
 * naming its network, closed by its button.
 */
package ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class AdNetwork
{
    public static void start(Activity activity, String network)
    {
        Log.d(network, "started for " + activity.getLocalClassName());
    }

    public static View banner(Context context, String network)
    {
        TextView banner = new TextView(context);
        banner.setText(network + " banner");
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.LTGRAY);
        return banner;
    }

    public static void fullPage(Activity activity, String network)
    {
        new AlertDialog.Builder(activity)
                .setMessage(network + " full-page ad")
                .setPositiveButton("Close", null)
                .show();
    }
}
