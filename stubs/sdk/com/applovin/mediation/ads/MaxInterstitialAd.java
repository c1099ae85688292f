// Stand-in for AppLovin MAX's interstitial: a load is ready 100 ms later on the main thread; showAd() displays
// nothing, counts the show, and reports displayed then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    /**
     * Static count of showAd calls for tests; MAX's class has no such field.
     */
    public static int shown;
    private final MaxAd ad;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        ad = () -> adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ready = true;
            listener.onAdLoaded(ad);
        }, 100);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        shown++;
        listener.onAdDisplayed(ad);
        listener.onAdHidden(ad);
    }
}
