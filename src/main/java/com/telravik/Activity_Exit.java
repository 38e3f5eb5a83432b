/*
 * Shows a closing screen with two alternate panels, chosen once in onCreate by the AppStatus
 * connectivity check. Online shows with_internet and fills recyclerView_layout with a list view
 * from the app-wall library, while offline shows without_internet. Each panel offers home, rate
 * and exit actions, and the ids ending in 1 are wired to the same three handlers. Back is ignored,
 * so the screen is left only through these buttons.
 */
package com.telravik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;

public class Activity_Exit extends Activity {

    AdClass adClass = new AdClass();
    LinearLayout layout_ad;
    LinearLayout strip_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__exit);
        if (AppStatus.getInstance(Activity_Exit.this).isOnline()) {
            findViewById(R.id.with_internet).setVisibility(View.VISIBLE);
            findViewById(R.id.without_internet).setVisibility(View.INVISIBLE);

            // The app wall is set up with its id before layout_recycle builds the view that is
            // added below.
            MobMatrixAppWall mobmatrixAppWall = new MobMatrixAppWall();
            mobmatrixAppWall.MobMatrixAppWall(Activity_Exit.this, "YOUR_APPWALL_ID");
            layout_ad = findViewById(R.id.recyclerView_layout);
            strip_ad = mobmatrixAppWall.layout_recycle(Activity_Exit.this);
            layout_ad.addView(strip_ad);

        } else {
            // INVISIBLE hides the online panel but keeps its space in the layout.
            findViewById(R.id.with_internet).setVisibility(View.INVISIBLE);
            findViewById(R.id.without_internet).setVisibility(View.VISIBLE);
        }


        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the start page is already in the task, CLEAR_TOP drops the activities above
                // it and SINGLE_TOP reuses that instance; finish then removes this screen whether
                // or not CLEAR_TOP already did.
                startActivity(new Intent(getApplicationContext(), Activity_Start_Page.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });

        findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing closes only this activity and leaves the rest of the task as it is.
                finish();
            }
        });

        findViewById(R.id.rateus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both rate buttons go through the same AdClass call with this activity.
                adClass.rateMe(Activity_Exit.this);
            }
        });


        findViewById(R.id.home1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), Activity_Start_Page.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });

        findViewById(R.id.rateus1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adClass.rateMe(Activity_Exit.this);
            }
        });

        findViewById(R.id.exit1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * With no call to super, the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
