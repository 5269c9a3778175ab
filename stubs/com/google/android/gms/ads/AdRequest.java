package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK, which no registry here serves; nothing goes to the network. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
