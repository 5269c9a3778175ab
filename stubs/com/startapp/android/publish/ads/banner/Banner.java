package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for the StartApp SDK, which no registry here serves; nothing goes to the network. */
public class Banner extends TextView {

    public Banner(Context context) {
        super(context);
        // Fixed label; no ad loads.
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFE0E0E0);
    }
}
