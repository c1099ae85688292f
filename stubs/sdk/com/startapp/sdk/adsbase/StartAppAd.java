// Stand-in for StartApp's full-screen ad: a load is received 100 ms later on the main thread; showAd() displays
// nothing and counts the show.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {
    public static int shown;

    public enum AdMode { AUTOMATIC, FULLPAGE, OFFERWALL, REWARDED_VIDEO, VIDEO }

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> listener.onReceiveAd(this), 100);
    }

    public boolean showAd() {
        // Returns true even when no ad was loaded. StartApp's showAd returns false when it shows
        // nothing.
        shown++;
        return true;
    }
}
