package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** Stand-in for the StartApp SDK, which no registry here serves; nothing goes to the network. */
public class StartAppAd {

    public StartAppAd(Context context) {
    }

    /**
     * Shows no exit ad.
     */
    public void onBackPressed() {
    }
}
