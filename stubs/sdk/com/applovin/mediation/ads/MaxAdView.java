// Stand-in for AppLovin MAX's banner view: an empty view; loading it does nothing.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    /**
     * The ad unit id is dropped here; MAX's view keeps it.
     */
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void loadAd() {
    }
}
