// Stand-in for the Zenvovel ads SDK's banner view: an empty view; loading it does nothing.
package com.zenvovel.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Context context, String adUnitId) {
        super(context);
    }

    public void loadAd() {
    }
}
