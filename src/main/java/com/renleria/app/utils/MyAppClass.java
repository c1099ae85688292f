/*
 * Sets up process-wide services when the app process starts: image URL data, push notifications,
 * each ad network whose ConstantTable flag is on, feature flags, Firebase, a Picasso image loader
 * with a cache sized from free memory, and a notification channel. All of this runs from onCreate
 * on the main thread, in a fixed order. The static instance field exposes the application context
 * to other code.
 */
package com.renleria.app.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.renleria.app.R;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.zenvovel.ads.ZenvovelSdk;

import auth.ClientInfo;
import app.auth.ConstantTable;
import app.auth.ImageUrls;
import auth.NotificationHelper;
import flags.FeatureFlags;

public class MyAppClass extends Application {

    /**
     * Null until onCreate runs, then holds this Application object for the life of the process.
     */
    public static Context instance;


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup step, so it is non-null from this point on.
        instance = this;

        ImageUrls.load();

        // OneSignal Notification
        OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");

        // Google AdMob
        if (ConstantTable.admobEnabled || ConstantTable.admobAltEnabled) {
            // The completion callback is empty, so nothing here waits for or reacts to the init
            // status.
            MobileAds.initialize(this, initializationStatus -> {
            });
        }


        // Applovin initialization
        if (ConstantTable.appLovinEnabled || ConstantTable.appLovinAltEnabled) {
            // Selects AppLovin MAX as the mediation provider for this SDK key.
            AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder("YOUR_APPLOVIN_SDK_KEY")
                    .setMediationProvider("max")

                    .build();

            AppLovinSdk.getInstance(this).initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    configuration.getCountryCode();
                }
            });
        }

        // Unlike the other networks, Unity Ads is gated by a single flag with no alternate
        // variant.
        if (ConstantTable.unityAdsEnabled) {
            // Unity Ads
            UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false, new IUnityAdsInitializationListener() {
                @Override
                public void onInitializationComplete() {

                }

                @Override
                public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
                    Log.e("UnityAds", "Unity Ads Could Not Load! Check error: " + s);
                }
            });
        }
        // Runs if either the main or the alternate Zenvovel flag is set.
        if (ConstantTable.zenvovelEnabled || ConstantTable.zenvovelAltEnabled) {
            //Zenvovel Ads Initialization
            ZenvovelSdk.initialize(this, "YOUR_ZENVOVEL_APP_ID");
        }


        FeatureFlags.initialize(this);

        FirebaseApp.initializeApp(this);

        // Initialize Picasso
        initPicasso();

        createNotificationChannel();
    }

    public final void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.registerDefaults();
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Notifications posted with the id "channel_id" land in this channel at high
            // importance, under a localized name.
            NotificationChannel channel = ClientInfo.createChannel("channel_id", getResources().getString(R.string.notification_channel_name), importance);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Re-creating a channel that already exists does not reset settings the user changed.
            notificationManager.createNotificationChannel(channel);
        }
    }


    /**
     * Memory cache size for Picasso: 16% of the currently available memory.
     */
    public final int getMemoryCacheSize() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Fills memoryInfo in place; availMem is the free system memory in bytes at the moment of
        // the call.
        am.getMemoryInfo(memoryInfo);
        double availableMemory = memoryInfo.availMem;

        // For example, 1,000,000,000 bytes available gives 16 × 1,000,000,000 / 100 = 160,000,000
        // bytes, which the cast truncates to an int.
        return ((int) ((16 * availableMemory) / 100));
    }

    public final void initPicasso() {
        Picasso.Builder picBuilder = new Picasso.Builder(this);
        // The LruCache size is in bytes, so the figure from getMemoryCacheSize sets its upper
        // bound.
        picBuilder.memoryCache(new LruCache(getMemoryCacheSize()));
        picBuilder.requestTransformer(new Picasso.RequestTransformer() {
            @Override
            public Request transformRequest(Request request) {
                String url = request.toString();

                // Each request is returned unchanged.
                return request;
            }
        });

        picBuilder.listener(new Picasso.Listener() {
            @Override
            public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                String path = uri.getPath();
            }
        });
        // The built instance is not stored or installed anywhere in this class.
        picBuilder.build();
    }

}
