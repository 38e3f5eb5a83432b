/*
 * Stand-in for the MobMatrix app wall, an outside ad library that is not served. Its strip shows a
 * plain view naming the app wall.
 */
package com.mobmatrix.mobmatrixappwall.AppWall;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MobMatrixAppWall
{
    private String appWallId;

    // Takes the app wall's id; the pages call it before layout_recycle.
    public void MobMatrixAppWall(Context context, String appWallId)
    {
        this.appWallId = appWallId;
    }

    public LinearLayout layout_recycle(Context context)
    {
        LinearLayout strip = new LinearLayout(context);
        TextView wall = new TextView(context);
        wall.setText("App wall " + appWallId);
        wall.setTextColor(Color.WHITE);
        wall.setBackgroundColor(Color.DKGRAY);
        strip.addView(wall);
        return strip;
    }
}
