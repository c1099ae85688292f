// Stand-in for AdMob's rewarded ad: a load succeeds 100 ms later on the main thread; show() displays nothing,
// counts the show and grants the reward to the listener.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    public static int shown;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> loadCallback.onAdLoaded(new RewardedAd()), 100);
    }

    /**
     * No full-screen callback here, so dismissal is never reported.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        shown++;
        listener.onUserEarnedReward(new RewardItem(1, "reward"));
    }
}
