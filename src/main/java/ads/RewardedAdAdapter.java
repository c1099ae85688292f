/*
 * Loads and shows Google rewarded ads for one ad slot. doLoad asks RewardedAd.load for an ad using
 * the load callback of the listener built in the constructor. show displays the inherited ad with
 * that listener's reward listener, or reports a slot error when no ad is held.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import adrequest.AdSettings;
import events.AdErrors;
import adevent.AdListenerAdapter;
import events.RewardCallback;
import adapi.AdCallback;
import adapi.AdSlotConfig;
import format.FullScreenAd;

public class RewardedAdAdapter extends AdLoader implements FullScreenAd {

    /**
     * rewardListener is handed only to the rewarded listener, which show later passes to the ad.
     */
    public RewardedAdAdapter(Context context, AdSettings settings, AdSlotConfig adSlot, AdListenerAdapter failedListener, RewardCallback rewardListener) {
        super(context, adSlot, settings, failedListener);

        // show and doLoad both cast this field to RewardedAdListener, so it must always hold one.
        adCallback = new RewardedAdListener(rewardListener, this);
    }

    @Override
    public void show(Activity context) {
        if (ad != null) {
            ((RewardedAd) ad)
                    .show(context, ((RewardedAdListener) adCallback).getRewardListener());
            // Returning here keeps a shown ad from also reporting the slot error below.
            return;
        }

        // No ad has been loaded yet
        errorListener.handleError(AdErrors.forSlot(adSlot));
    }

    @Override
    public void doLoad(AdRequest adRequest, AdCallback loadAdListener) {
        RewardedAd.load(context, adSlot.getAdUnitId(), adRequest, ((RewardedAdListener) adCallback).getLoadCallback());
    }
}
