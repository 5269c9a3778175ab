package com.startapp.android.publish.adsCommon;

import android.app.Activity;

/** Stand-in for the StartApp SDK, which no registry here serves; nothing goes to the network. */
public class StartAppSDK {

    /**
     * Ignores appId; initializes nothing.
     */
    public static void init(Activity activity, String appId, boolean returnAds) {
    }
}
