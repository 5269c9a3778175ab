package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/** Stand-in for the AdMob SDK, which no registry here serves; nothing goes to the network. */
public class AdView extends TextView {

    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFE0E0E0);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The box takes the ad's size, in dp. */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density)));
    }

    /**
     * This does nothing here; the real AdView fetches and displays an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
