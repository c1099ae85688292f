/*
 * Launches the splash against a StandInServer, with one server setting changed per test before the
 * launch, to steer the splash either to the main screen or to one of its error dialogs. nextScreen
 * returns null once a dialog shows, and the dialog's message is compared with the app's string for
 * that error.
 */
package com.renleria.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renleria.app.activities.MainActivity;
import com.renleria.app.activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private StandInServer standIn;

    @Before
    public void startStandIn() throws Exception {
        // Kept in a field so that each test can change the server's settings before it launches
        // the splash.
        standIn = StandInServer.start();
    }

    @Test
    public void splashReachesMainScreenWithItsTabs() throws Exception {
        Intent next = AppRunner.nextScreen(AppRunner.launchSplash());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        assertEquals(4, tabs.getMenu().size());
    }

    @Test
    public void invalidApiKeyShowsItsDialog() throws Exception {
        // Overriding the remote config's apiKey leads the splash to its invalid-key dialog rather
        // than to the main screen.
        standIn.remoteConfig.put("apiKey", "not-the-key");
        SplashActivity splash = AppRunner.launchSplash();
        assertEquals(null, AppRunner.nextScreen(splash));
        assertEquals(splash.getString(R.string.splash_error_invalid_api_key), AppRunner.dialogMessage());
    }

    @Test
    public void serverErrorShowsItsDialog() throws Exception {
        // With failStatus set, the StandInServer answers 500, which the splash reports as a server
        // error.
        standIn.failStatus = 500;
        SplashActivity splash = AppRunner.launchSplash();
        assertEquals(null, AppRunner.nextScreen(splash));
        assertEquals(splash.getString(R.string.splash_error_server_error), AppRunner.dialogMessage());
    }

    @Test
    public void remoteConfigFailingThreeTimesShowsItsDialog() throws Exception {
        standIn.remoteConfigDown = true;
        SplashActivity splash = AppRunner.launchSplash();
        assertEquals(null, AppRunner.nextScreen(splash));
        // Exactly three remote-config requests are made before the splash gives up, so one retry
        // more or fewer fails here.
        assertEquals(3, standIn.remoteConfigRequests.get());
        assertEquals(splash.getString(R.string.splash_error_remote_config_failed), AppRunner.dialogMessage());
    }
}
