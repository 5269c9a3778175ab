package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the AdMob SDK, which no registry here serves; nothing goes to the network. */
public class InterstitialAd {

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * The ad is marked loaded instantly here; the real load is asynchronous.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
