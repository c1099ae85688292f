/*
 * The caller passes getLoadCallback to the rewarded-ad load and uses getRewardListener where
 * RewardedAd.show takes an OnUserEarnedRewardListener. The adapter is handed the loaded ad so it
 * can be shown later.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import events.RewardCallback;

/**
 * AdMob's callbacks of a rewarded ad: a load hands the ad to the adapter and tells the stored callback,
 * a failed load goes to the adapter's error listener, and an earned reward to the reward callback.
 */
public class RewardedAdListener extends AdCallbackHolder {

    private final RewardCallback rewardCallback;
    private final RewardedAdAdapter adapter;

    public RewardedAdListener(RewardCallback rewardCallback, RewardedAdAdapter adapter) {
        this.rewardCallback = rewardCallback;
        this.adapter = adapter;
    }

    public OnUserEarnedRewardListener getRewardListener() {
        // This is a bound method reference, so AdMob's RewardItem reaches
        // rewardCallback.onRewarded unchanged.
        return rewardCallback::onRewarded;
    }

    public RewardedAdLoadCallback getLoadCallback() {
        // Each call builds a fresh load callback; all of them share this listener's adapter and
        // stored callback.
        return new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                // The ad is stored first, so the adapter already holds it when onAdLoaded runs.
                adapter.setAd(ad);
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                adapter.errorListener.handleError(error);
            }
        };
    }
}
