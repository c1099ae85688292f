// Stand-in for the Zenvovel ads SDK's interstitial: a load is available 100 ms later on the main thread; showAd()
// displays nothing, counts the show, and reports shown, impression and dismissed.
package com.zenvovel.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zenvovel.ads.AdError;

public class InterstitialAd {
    public static int shown;
    private Listener listener;
    private boolean available;

    public interface Listener {
        void onInterstitialClicked(InterstitialAd ad);

        void onInterstitialDismissed(InterstitialAd ad);

        void onInterstitialFailedToLoad(InterstitialAd ad, AdError error);

        void onInterstitialFailedToShow(InterstitialAd ad, AdError error);

        void onInterstitialImpression(InterstitialAd ad);

        void onInterstitialLoaded(InterstitialAd ad);

        void onInterstitialShown(InterstitialAd ad);
    }

    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            available = true;
            listener.onInterstitialLoaded(this);
        }, 100);
    }

    public boolean isAvailable() {
        return available;
    }

    public void showAd() {
        available = false;
        shown++;
        listener.onInterstitialShown(this);
        listener.onInterstitialImpression(this);
        listener.onInterstitialDismissed(this);
    }
}
