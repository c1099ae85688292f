/*
 * Shows the user's wish list as tabbed pages under a toolbar, with ads around them. onCreate
 * inflates the layout, sets up the toolbar with an up arrow, binds the tab strip to a ViewPager
 * backed by WishListPagerAdapter, and only then calls loadAds. The up arrow acts like the back
 * key.
 */
package com.renleria.app.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.auth.AdLauncher;
import app.auth.AdManager;
import app.auth.ConstantTable;
import app.cast.WishListPagerAdapter;

import com.renleria.app.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import base.BaseActivity;

public class ItemWishListActivity extends BaseActivity {

    public RelativeLayout adView;
    public ViewPager viewPager;
    public SmartTabLayout tabLayout;

    /**
     * Each ConstantTable flag gates one ad call on its own, so several banners can be placed into
     * the same adView container at once. The banner calls need adView already bound.
     */
    private void loadAds() {
                
        if(ConstantTable.admobBannerEnabled) AdManager.showAdmobBanner(this, adView);
        if(ConstantTable.unityBannerEnabled) AdManager.showUnityBanner(this, adView);
        if(ConstantTable.zenvovelBannerEnabled) AdManager.showZenvovelBanner(this, adView);
        if(ConstantTable.appLovinBannerEnabled) AdManager.showAppLovinBanner(this, adView);

        if(ConstantTable.admobInterstitialEnabled) AdLauncher.loadAdmobInterstitial(this);
        if(ConstantTable.startAppEnabled) AdLauncher.initStartApp(this);
        if(ConstantTable.unityRewardedEnabled) AdLauncher.showUnityRewardedAd(this);
        if(ConstantTable.appLovinInterstitialEnabled) AdLauncher.loadAppLovinInterstitial(this);
        if(ConstantTable.zenvovelInterstitialEnabled) AdLauncher.showZenvovelInterstitial(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or those lookups return null.
        setContentView(R.layout.activity_item_favs);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the title and up arrow are set only when a bar
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.my_list));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adView = findViewById(R.id.adView);

        tabLayout = findViewById(R.id.tab_view_pager_fav);
        viewPager = findViewById(R.id.view_pager_fav);
        WishListPagerAdapter adapter = new WishListPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(adapter);
        // The pager gets its adapter first so the tab strip has pages to build its tabs from.
        tabLayout.setViewPager(viewPager);

        // Runs last because the banner calls use adView, which is assigned above.
        loadAds();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The up arrow acts like the back key, but the call still falls through to the
            // superclass, whose result is returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
