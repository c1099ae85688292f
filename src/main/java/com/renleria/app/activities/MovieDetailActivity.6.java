package com.renleria.app.activities;

import kk.BaseActivity;
import app.auth.AdLauncher;
import app.auth.AdManager;
import app.auth.ConstantTable;

public class MovieDetailActivity extends BaseActivity {

    // Runs each ad step whose flag is set in ConstantTable.
    private void runStartupChecks() {
        // Each flag is checked on its own, so any mix of steps can run in one call. Those that run
        // always follow this listed order, with every AdManager step before any AdLauncher step.
        if (ConstantTable.bannerEnabled) {
            AdManager.showAdmobBanner(this, movieId);
        }
        if (ConstantTable.interstitialEnabled) {
            AdManager.showAppLovinBanner(this, movieId);
        }
        if (ConstantTable.rewardedEnabled) {
            AdManager.showZenvovelBanner(this, movieId);
        }
        if (ConstantTable.nativeEnabled) {
            AdManager.showUnityBanner(this, movieId);
        }
        if (ConstantTable.startAppEnabled) {
            AdLauncher.initStartApp(this);
        }
        if (ConstantTable.unityEnabled) {
            AdLauncher.showUnityRewardedAd(this);
        }
        if (ConstantTable.zenvovelEnabled) {
            AdLauncher.showZenvovelInterstitial(this);
        }
        if (ConstantTable.appLovinEnabled) {
            AdLauncher.loadAppLovinInterstitial(this);
        }
        if (ConstantTable.admobEnabled) {
            AdLauncher.loadAdmobInterstitial(this);
        }
    }
}
