package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK, which no registry here serves; nothing goes to the network. */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
