/*
 * Shows a full-screen splash image, then after three seconds opens the exit screen and the start
 * page and closes itself.
 */
package com.telravik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

public class Activity_Splash_Screen extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView splash_image = new ImageView(this);
        splash_image.setImageResource(R.drawable.image5);
        splash_image.setScaleType(ImageView.ScaleType.FIT_XY);
        setContentView(splash_image);
        // The wait runs on a background thread so the image can draw. The exit screen starts
        // first, which leaves it below the start page in the back stack.
        Thread welcomeThread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(3000);
                    startActivity(new Intent(getApplicationContext(), Activity_Exit.class));
                    startActivity(new Intent(getApplicationContext(), Activity_Start_Page.class));
                } catch (Exception e) {
                } finally {
                    // finish sits in finally, so the splash closes even if the sleep is
                    // interrupted and the exception is swallowed.
                    finish();
                }
            }
        };
        welcomeThread.start();
    }
}
