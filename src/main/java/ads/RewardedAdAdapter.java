package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import config.AdSettings;
import events.AdErrors;
import events.AdListenerAdapter;
import events.RewardCallback;
import format.AdCallback;
import format.AdSlotConfig;
import format.FullScreenAd;

public class RewardedAdAdapter extends AdLoader implements FullScreenAd {

    public RewardedAdAdapter(Context context, AdSettings settings, AdSlotConfig adSlot, AdListenerAdapter failedListener, RewardCallback rewardListener) {
        super(context, adSlot, settings, failedListener);

        // show and loadAd both cast this field to RewardedAdListener, so it must always hold one.
        mRewardedInterListener = new RewardedAdListener(rewardListener, this);
    }

    @Override
    public void show(Activity context) {
        // With no loaded ad, nothing is shown and the slot's error goes to the failed listener.
        if (mAd != null) {
            ((RewardedAd) mAd)
                    .show(context, ((RewardedAdListener) mRewardedInterListener).getRewardListener());
            // Returning here keeps a shown ad from also being reported to the failed listener.
            return;
        }

        // No ad has been loaded yet
        mFailedListener.handleError(AdErrors.forSlot(mAdSlot));
    }

    @Override
    public void loadAd(AdRequest adRequest, AdCallback loadAdListener) {
        RewardedAd.load(mContext, mAdSlot.getAdUnitId(), adRequest, ((RewardedAdListener) mRewardedInterListener).getLoadCallback());
    }
}
