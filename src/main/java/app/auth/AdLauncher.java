/*
 * Loads full-screen ads from several ad SDKs and shows each one as soon as it finishes loading, so
 * each entry point is a single load-then-display call that takes an Activity or Context. Each
 * method builds its own SDK object and listener. The one piece of shared state is the static AdMob
 * interstitial field, which the AdMob callbacks set on load and clear on dismissal or show
 * failure. Unit and app identifiers come from ConstantTable, except the Unity placement and game
 * identifiers, which are literals. Failures are logged, ignored, or only clear the AdMob field;
 * the one retry is a new load after an AppLovin display failure.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

/**
 * Has only static members and, being abstract, cannot be instantiated directly, so callers reach
 * its methods through the class name.
 */
public abstract class AdLauncher {
    /**
     * The last AdMob interstitial that loaded. It is null before any load, after a failed load,
     * and once the ad is dismissed or fails to show.
     */
    public static InterstitialAd admobInterstitial;

    /**
     * Starts an AdMob load and shows the result on the same activity when it arrives; the callback
     * holds the activity until the load completes.
     */
    public static void loadAdmobInterstitial(final Activity activity) {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                activity,
                ConstantTable.admobAdUnitId,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        super.onAdFailedToLoad(loadAdError);
                        // A failed load overwrites any earlier ad reference with null, so the
                        // field never points at an ad from a previous load after a failure.
                        admobInterstitial = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        super.onAdLoaded(interstitialAd);
                        admobInterstitial = interstitialAd;

                        // The content callback is attached before show so that dismissal and show
                        // failure are both seen; each of them nulls the field, because an
                        // interstitial is shown only once.
                        admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                admobInterstitial = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                admobInterstitial = null;
                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                                // Impression and display are only logged, at error level under the
                                // "Admob" tag; nothing else reacts to them.
                                Log.e("Admob", "onAdImpression: " );
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                                Log.e("Admob", "onAdShowedFullScreenContent: " );
                            }
                        });

                        // Showing happens inside onAdLoaded, so each call displays at most one ad
                        // right away. A second call made while a load is pending starts its own
                        // load, and whichever finishes later replaces the field.
                        admobInterstitial.show(activity);
                    }
                });
    }
    /**
     * Makes a new MaxInterstitialAd on every call. It is held only by this local variable and its
     * listener, and it is shown from the loaded callback.
     */
    public static void loadAppLovinInterstitial(Activity activity) {
        MaxInterstitialAd appLovinInterstitial = new MaxInterstitialAd(ConstantTable.appLovinAdUnitId, activity );
        appLovinInterstitial.setListener(new MaxAdListener() {

            @Override
            public void onAdLoaded(final MaxAd ad) {
                // The isReady check skips showing if the SDK does not report the ad ready at the
                // moment the load callback fires.
                if(appLovinInterstitial.isReady()) {
                    appLovinInterstitial.showAd();
                }
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                Log.e("AppLovin", "Interstitial ad failed to load: " + error.getMessage());
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                Log.e("AppLovin", "Interstitial ad failed to display: " + error.getMessage());

                // Interstitial ad failed to display. Load the next ad
                appLovinInterstitial.loadAd();
            }

            @Override public void onAdClicked(final MaxAd ad) {}

            @Override
            public void onAdDisplayed(final MaxAd ad) {}

            @Override
            public void onAdHidden(final MaxAd ad) {}
        });

        // Pre-load the first ad
        appLovinInterstitial.loadAd();
    }

    /**
     * Loads a Unity rewarded ad for the "Rewarded_Android" placement and shows it once loaded,
     * first initializing the SDK if needed. The context must really be an Activity, because of the
     * cast at show time.
     */
    public static void showUnityRewardedAd(Context context) {
        IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String rvid, UnityAds.UnityAdsShowError error, String message) {
                Log.e("UnityAds", "Unity Ads failed to show ad for " + rvid + " with error: [" + error + "] " + message);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {

            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            // The completion state, which tells whether the ad was watched to the end, is not
            // acted on here, so no reward is handled by this method.
            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

            }
        };

        IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String rvid) {

                // This cast throws ClassCastException if the context passed in is not an Activity,
                // such as an application context.
                UnityAds.show((Activity) context, "Rewarded_Android", new UnityAdsShowOptions(), showListener);

            }

            @Override
            public void onUnityAdsFailedToLoad(String rvid, UnityAds.UnityAdsLoadError error, String message) {
                Log.e("UnityAds", "Unity Ads failed to load ad for " + rvid + " with error: [" + error + "] " + message);
            }
        };

        // When the SDK is already initialized, only the load is needed. Otherwise it is
        // initialized first, and the load runs once that completes.
        if (UnityAds.isInitialized()) {

            UnityAds.load("Rewarded_Android", loadListener);

        } else {

            // The false argument is the test-mode flag. If initialization fails, only a log line
            // is written and no load is attempted.
            UnityAds.initialize(context, "YOUR_UNITY_GAME_ID", false, new IUnityAdsInitializationListener() {
                @Override
                public void onInitializationComplete() {
                    UnityAds.load("Rewarded_Android", loadListener);
                }

                @Override
                public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                    Log.e("UnityAds", "Unity Ads Could Not Load! Check error: " +message);
                }
            });

        }

    }

    public static void showZenvovelInterstitial(final Activity activity) {

        // A new Zenvovel ad is made on every call. Only the loaded callback acts; every other event
        // is ignored.
        final com.zenvovel.ads.interstitial.InterstitialAd interstitialAd = new com.zenvovel.ads.interstitial.InterstitialAd(activity, ConstantTable.zenvovelAdUnitId);
        interstitialAd.setListener(new com.zenvovel.ads.interstitial.InterstitialAd.Listener() {
            @Override
            public void onInterstitialClicked(com.zenvovel.ads.interstitial.InterstitialAd interstitialAd) {

            }

            @Override
            public void onInterstitialDismissed(com.zenvovel.ads.interstitial.InterstitialAd interstitialAd) {

            }

            @Override
            public void onInterstitialFailedToLoad(com.zenvovel.ads.interstitial.InterstitialAd interstitialAd, com.zenvovel.ads.AdError adError) {

            }

            @Override
            public void onInterstitialFailedToShow(com.zenvovel.ads.interstitial.InterstitialAd interstitialAd, com.zenvovel.ads.AdError adError) {

            }

            @Override
            public void onInterstitialImpression(com.zenvovel.ads.interstitial.InterstitialAd interstitialAd) {

            }

            @Override
            public void onInterstitialLoaded(com.zenvovel.ads.interstitial.InterstitialAd interstitialAd) {
                // isAvailable is checked before showAd so that an ad the SDK no longer considers
                // available is not shown.
                if (interstitialAd.isAvailable()) {
                    interstitialAd.showAd();
                }
            }

            @Override
            public void onInterstitialShown(com.zenvovel.ads.interstitial.InterstitialAd interstitialAd) {

            }
        });
        // The listener is set before the load starts, so the loaded callback, which does the
        // showing, is already in place when the load finishes.
        interstitialAd.loadAd();

    }

    /**
     * Despite the init role, every call also loads and displays one StartApp ad with a new
     * StartAppAd object, and the SDK init runs again each time.
     */
    public static void initStartApp(final Context context){
        StartAppSDK.init(context, ConstantTable.startAppId, false);

        final StartAppAd startAppAd = new StartAppAd(context);

        // Turns off StartApp's splash ad before the load below begins.
        StartAppAd.disableSplash();

        //loading an Ad
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC, new AdEventListener() {
            //if the ad fails
            @Override
            public void onFailedToReceiveAd(Ad ad) {
                // A failed load is only logged; the ad is not retried.
                Log.e("StartApp", "Ad Not Showing");
            }

            //once the ad is received
            @Override
            public void onReceiveAd(Ad ad) {
                //showing the loaded ad now
                startAppAd.showAd();
            }
        });



    }




}
