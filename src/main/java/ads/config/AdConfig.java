/*
 * Keeps app-wide ad limits for splash, reward, brand and other placements, plus one cached ad
 * controller, all in static fields. parseConfig overwrites the limits from JSON, the getters read
 * them, and release destroys the cached controller if one is set.
 */
package ads.config;

import adcontrol.AdController;
import org.json.JSONObject;

public abstract class AdConfig {

    public static int splashLimit = 10;
    public static int rewardLimit = 10;
    public static int brandLimit = 10;
    public static int otherLimit = 10;
    public static AdController cachedAd;

    public static int getBrandLimit() {
        return brandLimit;
    }



    public static int getSplashLimit() {
        return splashLimit;
    }


    public static void release() {
        if (cachedAd != null) {
            cachedAd.destroy();
        }
    }

    /**
     * Replaces the reference without destroying any controller stored before.
     */
    public static void setCachedAd(AdController adController) {
        cachedAd = adController;
    }



    public static void parseConfig(JSONObject data) {
        // A null object leaves all four limits at their current values.
        if (data == null) return;
        try {
            splashLimit = data.optInt("splash", 10);
            rewardLimit = data.optInt("reward", 10);
            brandLimit = data.optInt("brand", 10);
            otherLimit = data.optInt("other", 10);
            // optInt returns 10 for an absent or non-numeric key, but a stored -1 passes through.
            // These checks reset any negative limit to 10, while zero is kept.
            if (splashLimit < 0) {
                splashLimit = 10;
            }
            if (rewardLimit < 0) {
                rewardLimit = 10;
            }
            if (brandLimit < 0) {
                brandLimit = 10;
            }
            if (otherLimit < 0) {
                otherLimit = 10;
            }

        } catch (Throwable e){
            e.getMessage();
        }
    }


    public static int getRewardLimit() {
        return rewardLimit;
    }

    public static int getOtherLimit() {
        return otherLimit;
    }
}
