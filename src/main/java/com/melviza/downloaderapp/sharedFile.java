package com.melviza.downloaderapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receives a link shared from another app and hands it to MainActivity, which opens its downloader.
 */

public class sharedFile extends Activity {

    /**
     * MainActivity reads this static field, not an intent extra; it is never null.
     */
    public static String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        url = text == null ? "" : text;
        Intent main = new Intent(this, MainActivity.class);
        // These flags reuse a MainActivity already on top instead of stacking a second one.
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(main);
        finish();
    }
}
