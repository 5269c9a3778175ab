/*
 * Shows the app's five usage steps in one padded TextView built in code, with no layout resource.
 */
package com.melviza.downloaderapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Help: the steps of using the app.
 */

public class guideapp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView steps = new TextView(this);
        // 16 dp converted to pixels and truncated: at density 2.625 that is 42 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        steps.setPadding(padding, padding, padding, padding);
        steps.setText("1. Share a video's link to this app, or open a downloader and paste the link.\n\n"
                + "2. Tap Fetch to find the videos and images on that page.\n\n"
                + "3. Tap a file to download it.\n\n"
                + "4. Follow the download in Download queue.\n\n"
                + "5. Find the saved file in My videos.");
        // The TextView is the whole content, so it becomes the only child of android.R.id.content.
        setContentView(steps);
    }
}
