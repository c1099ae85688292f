// Stand-in for AdMob's reward.
package com.google.android.gms.ads.rewarded;

/**
 * A class here; AdMob's RewardItem is an interface.
 */
public class RewardItem {
    private final int amount;
    private final String type;

    public RewardItem(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
