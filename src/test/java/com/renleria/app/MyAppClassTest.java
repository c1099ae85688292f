/*
 * Calls the application's onCreate by hand twice, idling the main looper after each call, to check
 * that image addresses are ready, the notification channel exists and Unity Ads starts only when
 * its flag is on.
 */
package com.renleria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;

import com.renleria.app.utils.MyAppClass;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.auth.ConstantTable;
import app.auth.ImageUrls;

@RunWith(RobolectricTestRunner.class)
public class MyAppClassTest {
    @Test
    public void startUpLoadsImageUrlsMakesTheChannelAndStartsAdSdksByTheirFlags() throws Exception {
        MyAppClass app = (MyAppClass) RuntimeEnvironment.getApplication();
        // Unity Ads stays initialised across tests, so it is reset first, or an earlier test could
        // make the false check fail.
        AppRunner.uninitialiseUnityAds();
        app.onCreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ImageUrls.ready);
        assertEquals(app.getString(R.string.notification_channel_name),
                app.getSystemService(NotificationManager.class).getNotificationChannel("channel_id").getName());
        assertFalse(UnityAds.isInitialized());

        ConstantTable.unityAdsEnabled = true;
        app.onCreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UnityAds.isInitialized());
        // The flag is static, so it is put back for the tests that follow.
        ConstantTable.unityAdsEnabled = false;
    }
}
