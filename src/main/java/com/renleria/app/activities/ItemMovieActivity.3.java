package com.renleria.app.activities;

import java.util.List;

import app.cast.ItemHelper;
import kk.BaseActivity;
import app.auth.AdManager;
import app.auth.ConstantTable;

public class ItemMovieActivity extends BaseActivity {

    public static void callUpdateSelection(ItemMovieActivity activity,
            int position) {
        activity.updateSelection(position);
    }

    public static void callRefreshViews(ItemMovieActivity activity) {
        activity.refreshViews();
    }

    public static boolean callCheckPosition(ItemMovieActivity activity,
            int position) {
        return activity.checkPosition(position);
    }

    /**
     * Hands out the activity's own list, not a copy, so changes by the caller show in the
     * activity.
     */
    public static List getItems(ItemMovieActivity activity) {
        return activity.items;
    }

    public static ItemHelper getHelper(ItemMovieActivity activity) {
        return activity.helper;
    }

    /**
     * Returns the argument rather than the field's earlier value, so a caller can set the flag and
     * use the result in one expression.
     */
    public static boolean setActive(ItemMovieActivity activity,
            boolean active) {
        activity.isActive = active;
        return active;
    }

    public static int getCounter(ItemMovieActivity activity) {
        return activity.counter;
    }

    // Returns the previous value and then increments the counter
    public static int incrementCounter(ItemMovieActivity activity) {
        // At Integer.MAX_VALUE the counter wraps to Integer.MIN_VALUE.
        return activity.counter++;
    }

    // Each enabled feature flag hooks its handler onto the same view
    private void bindViews() {
        // Flags are tested independently in this fixed order, so several handlers can attach to
        // readMoreText.
        if (ConstantTable.REWARD_SYSTEM) {
            AdManager.showAdmobBanner(this,
                    readMoreText);
        }
        if (ConstantTable.ADS_ENABLED) {
            AdManager.showAppLovinBanner(this,
                    readMoreText);
        }
        if (ConstantTable.APP_REWARD) {
            AdManager.showZenvovelBanner(this,
                    readMoreText);
        }
        if (ConstantTable.IS_MAINTENANCE) {
            AdManager.showUnityBanner(this,
                    readMoreText);
        }
    }
}
