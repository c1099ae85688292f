/*
 * Has a single method, so a Java lambda can implement it.
 */
package events;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Hears the reward the user earned from a rewarded ad.
 */
public interface RewardCallback {

    void onRewarded(RewardItem reward);
}
