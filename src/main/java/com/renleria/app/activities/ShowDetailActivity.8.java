package com.renleria.app.activities;

import android.view.View;

import app.auth.AdLauncher;
import app.auth.AdManager;
import app.auth.ConstantTable;
import app.api.ApiClient;
import app.api.TmdbApi;
import base.BaseActivity;
import app.cast.DialogCallbacks;
import config.ApiParams;
import app.home.VideoPlayerCallbacks;

public class ShowDetailActivity extends BaseActivity implements DialogCallbacks.EpisodeClickListener, VideoPlayerCallbacks.OnVideoEventListener {

    /**
     * Each flag is checked on its own, so several banners can attach to contentLayout together, in
     * this order. Interstitials are only loaded here, but the Unity rewarded and Zenvovel ads are
     * shown at once.
     */
    private void applyFeatureToggles() {
        if (ConstantTable.ADMOB_BANNER_ENABLED) {
            AdManager.showAdmobBanner(this, contentLayout);
        }
        if (ConstantTable.APPLOVIN_BANNER_ENABLED) {
            AdManager.showAppLovinBanner(this, contentLayout);
        }
        if (ConstantTable.ZENVOVEL_BANNER_ENABLED) {
            AdManager.showZenvovelBanner(this, contentLayout);
        }
        if (ConstantTable.UNITY_BANNER_ENABLED) {
            AdManager.showUnityBanner(this, contentLayout);
        }
        if (ConstantTable.ADMOB_INTERSTITIAL_ENABLED) {
            AdLauncher.loadAdmobInterstitial(this);
        }
        if (ConstantTable.STARTAPP_ENABLED) {
            AdLauncher.initStartApp(this);
        }
        if (ConstantTable.UNITY_REWARDED_ENABLED) {
            AdLauncher.showUnityRewardedAd(this);
        }
        if (ConstantTable.APPLOVIN_INTERSTITIAL_ENABLED) {
            AdLauncher.loadAppLovinInterstitial(this);
        }
        if (ConstantTable.ZENVOVEL_INTERSTITIAL_ENABLED) {
            AdLauncher.showZenvovelInterstitial(this);
        }
    }

    private void loadTvShowDetails() {
        TmdbApi api = (TmdbApi) ApiClient.getClient(this).create(TmdbApi.class);
        // The cast card is shown before the request runs, whatever it returns.
        castCard.setVisibility(View.VISIBLE);
        movieDetails = api.getTVShowDetails(pageIndex, ApiParams.LANGUAGE, ApiParams.buildAuthQuery(this));
        // Runs asynchronously; results reach DetailCallback later, and the call stays in
        // movieDetails.
        movieDetails.enqueue(new DetailCallback(this));
    }
}
