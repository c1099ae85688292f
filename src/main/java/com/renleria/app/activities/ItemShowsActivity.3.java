package com.renleria.app.activities;

import android.view.View;
import base.BaseActivity;
import app.auth.AdManager;
import app.auth.ConstantTable;

public class ItemShowsActivity extends BaseActivity {

    private void loadAds() {
        // Each flag is checked on its own, so one call may request all four ad types, banner
        // first.
        if (ConstantTable.bannerEnabled) {
            AdManager.showAdmobBanner(this, readMoreText);
        }
        if (ConstantTable.interstitialEnabled) {
            AdManager.showAppLovinBanner(this, readMoreText);
        }
        if (ConstantTable.nativeEnabled) {
            AdManager.showZenvovelBanner(this, readMoreText);
        }
        if (ConstantTable.rewardedEnabled) {
            AdManager.showUnityBanner(this, readMoreText);
        }
    }

    private void hideOverlays() {
        if (headerView != null && headerView.getVisibility() == View.VISIBLE) {
            headerView.setVisibility(View.GONE);
        }
        if (footerView != null && footerView.getVisibility() == View.VISIBLE) {
            footerView.setVisibility(View.GONE);
        }
    }

    // Checks whether the id appears in the comma-separated exclusion list.
    private boolean isInExcludedList(int id) {
        String excludedIds = ConstantTable.ignoredIds;
        String[] parts = excludedIds.split(",");
        for (String part : parts) {
            part = part.trim();
            // Entries are trimmed and blank or non-integer parts are skipped, so " 3, ,x,7"
            // matches only 3 and 7.
            if (!part.isEmpty() && isNumeric(part)) {
                int excludedId = Integer.parseInt(part);
                if (excludedId == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Numbers outside the int range fail parsing too, so such list entries never match any id.
     */
    private boolean isNumeric(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
