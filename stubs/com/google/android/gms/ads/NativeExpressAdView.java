package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the AdMob SDK, which no registry here serves; nothing goes to the network. */
public class NativeExpressAdView extends AdView {

    public NativeExpressAdView(Context context) {
        super(context);
    }
}
