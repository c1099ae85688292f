/*
 * Static helpers that each build a new banner view for one network, add it to the given container,
 * then start its load. Unit ids are read from ConstantTable at call time, so values written there
 * earlier take effect. Nothing is kept or removed, so calling a helper twice adds a second banner.
 */
package app.auth;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

/** Banners: each call adds one network's banner to the screen's ad container and loads it. */
public class AdManager {

    public static void showAdmobBanner(Activity activity, ViewGroup container) {
        AdView adView = new AdView(activity);
        // The size and unit id are set before loadAd, as an AdMob AdView requires.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(ConstantTable.admobBannerId);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void showAppLovinBanner(Activity activity, ViewGroup container) {
        MaxAdView adView = new MaxAdView(ConstantTable.appLovinBannerId, activity);
        container.addView(adView);
        adView.loadAd();
    }

    public static void showZenvovelBanner(Activity activity, ViewGroup container) {
        com.zenvovel.ads.banner.BannerView bannerView = new com.zenvovel.ads.banner.BannerView(activity, ConstantTable.zenvovelBannerId);
        container.addView(bannerView);
        bannerView.loadAd();
    }

    public static void showUnityBanner(Activity activity, ViewGroup container) {
        // A 320 by 50 banner, the standard phone banner size.
        BannerView bannerView = new BannerView(activity, ConstantTable.unityBannerId, new UnityBannerSize(320, 50));
        container.addView(bannerView);
        bannerView.load();
    }
}
