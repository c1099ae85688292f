/*
 * Checks that AdManager places each network's banner in a given container, and that AdLauncher
 * shows each interstitial or rewarded ad exactly once after it loads. Loading and showing happen
 * in callbacks posted to the main looper, so each test moves the looper's clock forward with
 * runFor before it reads the ad classes' static shown counters. Those counters are zeroed first
 * because static state outlives a single test.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdView;
import com.renleria.app.AppRunner;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own resumed activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Advances the paused main looper's clock by the given time and runs every task that falls
     * due, delayed ones included.
     */
    private static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void eachNetworkBannerLandsInTheContainer() {
        FrameLayout container = new FrameLayout(activity);
        AdManager.showAdmobBanner(activity, container);
        AdManager.showAppLovinBanner(activity, container);
        AdManager.showZenvovelBanner(activity, container);
        AdManager.showUnityBanner(activity, container);
        // Each call adds exactly one view, in call order, so each index matches one network's
        // banner type.
        assertEquals(4, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertTrue(container.getChildAt(1) instanceof MaxAdView);
        assertTrue(container.getChildAt(2) instanceof com.zenvovel.ads.banner.BannerView);
        assertTrue(container.getChildAt(3) instanceof BannerView);
    }

    @Test
    public void admobInterstitialShowsOnceAndIsDroppedWhenDismissed() {
        InterstitialAd.shown = 0;
        AdLauncher.loadAdmobInterstitial(activity);
        runFor(1000);
        assertEquals(1, InterstitialAd.shown);
        // The launcher clears its held reference on dismissal, so a later load starts from
        // nothing.
        assertNull(AdLauncher.admobInterstitial);
    }

    @Test
    public void appLovinInterstitialShowsOnceNotAgainOnEachDismissal() {
        MaxInterstitialAd.shown = 0;
        AdLauncher.loadAppLovinInterstitial(activity);
        runFor(2000);
        // The count stays at 1 even after two seconds, so dismissal does not trigger another show.
        assertEquals(1, MaxInterstitialAd.shown);
    }

    @Test
    public void unityRewardedLoadsOnlyOnceInitialisationCompletes() throws Exception {
        // Unity is reset to uninitialised, so the rewarded ad must wait for initialisation to
        // finish before it loads.
        AppRunner.uninitialiseUnityAds();
        UnityAds.shown = 0;
        AdLauncher.showUnityRewardedAd(activity);
        runFor(1000);
        assertEquals(1, UnityAds.shown);
    }

    @Test
    public void zenvovelAndStartAppAdsShowOnceLoaded() {
        com.zenvovel.ads.interstitial.InterstitialAd.shown = 0;
        StartAppAd.shown = 0;
        AdLauncher.showZenvovelInterstitial(activity);
        AdLauncher.initStartApp(activity);
        runFor(1000);
        assertEquals(1, com.zenvovel.ads.interstitial.InterstitialAd.shown);
        assertEquals(1, StartAppAd.shown);
    }
}
