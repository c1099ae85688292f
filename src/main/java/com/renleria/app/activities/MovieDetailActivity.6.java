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
            AdManager.loadBanner(this, movieId);
        }
        if (ConstantTable.interstitialEnabled) {
            AdManager.loadNative(this, movieId);
        }
        if (ConstantTable.rewardedEnabled) {
            AdManager.loadInterstitial(this, movieId);
        }
        if (ConstantTable.nativeEnabled) {
            AdManager.showRewarded(this, movieId);
        }
        if (ConstantTable.startAppEnabled) {
            AdLauncher.loadAdmobInterstitial(this);
        }
        if (ConstantTable.unityEnabled) {
            AdLauncher.initStartApp(this);
        }
        if (ConstantTable.zenvovelEnabled) {
            AdLauncher.showUnityRewardedAd(this);
        }
        if (ConstantTable.appLovinEnabled) {
            AdLauncher.loadAppLovinInterstitial(this);
        }
        if (ConstantTable.admobEnabled) {
            AdLauncher.showZenvovelInterstitial(this);
        }
    }
}
