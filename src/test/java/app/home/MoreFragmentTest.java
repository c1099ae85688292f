/*
 * Robolectric tests of the More tab on the main screen and of its static file-size formatter. A
 * StandInServer is started before each test so that remote config entries can be put in place
 * before the screen is opened. openMoreTab walks from the splash to MainActivity, switches the
 * bottom navigation to More and waits for MoreFragment to fill the main container. The
 * update-check tests then click the update row and check either the UpdateActivity intent or the
 * no-update dialog.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renleria.app.AppRunner;
import com.renleria.app.R;
import com.renleria.app.activities.MainActivity;
import com.renleria.app.activities.UpdateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {
    private StandInServer standIn;

    @Before
    public void startStandIn() throws Exception {
        standIn = StandInServer.start();
    }

    /** The main screen that the splash opens, on its More tab. */
    public static MainActivity openMoreTab() throws Exception {
        // MainActivity is built from the intent the splash itself produces, so it gets the same
        // extras a real launch would.
        Intent next = AppRunner.nextScreen(AppRunner.launchSplash());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_more);
        // Switching tabs does not swap the fragment at once, and without this wait the cast in
        // more(main) could fail.
        AppRunner.runUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof MoreFragment);
        return main;
    }

    private static MoreFragment more(MainActivity main) {
        return (MoreFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void updateCheckOpensUpdateScreenForANewerVersion() throws Exception {
        // A version code of 43 is expected to open the update screen, with the two release notes
        // joined by a newline.
        standIn.remoteConfig.put("app_updater", "{\"latestVersionCode\":\"43\",\"latestVersion\":\"4.3\",\"url\":\"https://renleria.example/app.apk\",\"releaseNotes\":[\"Faster lists\",\"Fixes\"]}");
        MainActivity main = openMoreTab();
        more(main).updateCheckLayout.performClick();
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the one-element array keeps the
        // intent from the same poll that found it.
        AppRunner.runUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(UpdateActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("4.3", next[0].getStringExtra("versionName"));
        assertEquals("Faster lists\nFixes", next[0].getStringExtra("updateInfo"));
    }

    @Test
    public void updateCheckShowsNoUpdateDialogForTheSameVersion() throws Exception {
        // With code 42 and no notes, the check is expected to show the no-update dialog and start
        // no activity.
        standIn.remoteConfig.put("app_updater", "{\"latestVersionCode\":\"42\",\"latestVersion\":\"4.2\",\"url\":\"u\",\"releaseNotes\":[]}");
        MainActivity main = openMoreTab();
        more(main).updateCheckLayout.performClick();
        AppRunner.runUntil(() -> AppRunner.dialogMessage() != null);
        assertEquals(main.getString(R.string.app_no_update_desc), AppRunner.dialogMessage());
    }

    @Test
    public void formatFileSizeUses1024BasedUnits() {
        // Traces: 1536 / 1024 gives "1.5 kB", 1023 stays in bytes with a grouping comma, and 2 MiB
        // shows no trailing decimals.
        assertEquals("0 Bytes", MoreFragment.formatFileSize(0));
        assertEquals("1,023 Bytes", MoreFragment.formatFileSize(1023));
        assertEquals("1.5 kB", MoreFragment.formatFileSize(1536));
        assertEquals("2 MB", MoreFragment.formatFileSize(2L * 1024 * 1024));
    }
}
