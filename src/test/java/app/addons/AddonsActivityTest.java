/*
 * Drives the addons screen and the addon installer under Robolectric, starting after a splash
 * launch has already saved the default addon. Each test builds AddonsActivity and waits through
 * AppRunner.runUntil for asynchronous loading to lay out rows. It then acts on views or on the
 * SessionStore and checks that the store's addon names agree with what the lists show. Install
 * addresses, manifests and the catalogue's configure URLs all come from the server started in
 * setup.
 */
package app.addons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renleria.app.AppRunner;
import com.renleria.app.R;
import com.renleria.app.activities.AddonsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.addon.BackgroundAddonInstaller;
import app.session.SessionStore;
import model.Addon;
import standin.StandInServer;

/** A tall screen, so that the store's three rows all show. */
@Config(qualifiers = "h1200dp")
@RunWith(RobolectricTestRunner.class)
public class AddonsActivityTest {
    /**
     * Started again before every test; its server.url() builds the addresses given to the install
     * dialog and to openAddon.
     */
    private StandInServer standIn;
    private SessionStore store;

    /** The splash loads the settings and installs the default addon (Open Reels) before the main screen. */
    @Before
    public void startApp() throws Exception {
        standIn = StandInServer.start();
        AppRunner.nextScreen(AppRunner.launchSplash());
        // Built only after the splash has finished, so its first read already holds the addons the
        // splash saved.
        store = new SessionStore(RuntimeEnvironment.getApplication());
    }

    /**
     * Casts every element to Addon, so a list holding any other type throws ClassCastException; an
     * empty list gives an empty list.
     */
    private static List<String> names(List<?> addons) {
        List<String> names = new ArrayList<>();
        for (Object addon : addons) {
            names.add(((Addon) addon).getName());
        }
        return names;
    }

    /**
     * Indexes the RecyclerView's laid-out children, not adapter positions, so the row must be on
     * screen; the tall-screen qualifier keeps all rows laid out.
     */
    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void defaultAddonsInstallOnce() throws Exception {
        assertEquals(List.of("Open Reels"), names(store.getAddons()));
        // Both slots start at -1 so the wait below can tell a reported result from none; onError
        // leaves them at -1.
        int[] result = {-1, -1};
        new BackgroundAddonInstaller(RuntimeEnvironment.getApplication()).startInstall(new BackgroundAddonInstaller.InstallCallback() {
            @Override
            public void onResult(int installed, int failed) {
                result[0] = installed;
                result[1] = failed;
            }

            @Override
            public void onError(String message) {
            }
        });
        // The wait checks only the installed slot; a result of 0 installed and 0 failed shows the
        // default is not installed a second time.
        AppRunner.runUntil(() -> result[0] >= 0);
        assertEquals(0, result[0]);
        assertEquals(0, result[1]);
        assertEquals(List.of("Open Reels"), names(store.getAddons()));
        // Once uninstalled, a default stays so at the next start
        store.uninstallAddon(store.getAddons().get(0));
        AppRunner.nextScreen(AppRunner.launchSplash());
        assertEquals(List.of(), names(store.getAddons()));
    }

    /**
     * Depth-first search that returns the first EditText found under the view, or null if there is
     * none; a null here would make the caller's setText throw NullPointerException.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void installingAManifestUrlAddsItToTheInstalledPage() throws Exception {
        // setup() takes the activity through create, start and resume, so its fragments and their
        // views exist before they are read.
        AddonsActivity screen = Robolectric.buildActivity(AddonsActivity.class).setup().get();
        RecyclerView installed = screen.installedFragment.recyclerView;
        // The installed page fills asynchronously; its one row is the default addon saved by the
        // splash.
        AppRunner.runUntil(() -> installed.getChildCount() == 1);
        screen.installedFragment.getView().findViewById(R.id.install_addon_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's input field is found by searching its decor view, because the test holds no
        // reference to it.
        editText(dialog.getWindow().getDecorView()).setText(standIn.server.url("/addons/trailerbox/manifest.json").toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The second row appears only after the manifest is fetched and the addon saved, and the
        // new addon comes after the default in both the store and the list.
        AppRunner.runUntil(() -> installed.getChildCount() == 2);
        assertEquals(List.of("Open Reels", "Trailer Box"), names(store.getAddons()));
        assertEquals("Trailer Box", rowText(installed, 1, R.id.addon_name));
        assertEquals("v0.9", rowText(installed, 1, R.id.addon_version));
        // On the installed page the row's button text reads as uninstall.
        assertEquals(screen.getString(R.string.uninstall_addon), rowText(installed, 1, R.id.btnText));
    }

    @Test
    public void anAddressWithNoManifestInstallsNothing() throws Exception {
        AddonsActivity screen = Robolectric.buildActivity(AddonsActivity.class).setup().get();
        // openAddon is called directly, skipping the dialog; this address serves no manifest, so
        // the only feedback is a toast.
        screen.openAddon(standIn.server.url("/addons/missing/").toString());
        AppRunner.runUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.addon_install_failed), ShadowToast.getTextOfLatestToast());
        // The store still holds only the default: a failed fetch saves nothing.
        assertEquals(List.of("Open Reels"), names(store.getAddons()));
    }

    @Test
    public void uninstallRemovesTheAddonAndEmptyPageShowsItsMessage() throws Exception {
        AddonsActivity screen = Robolectric.buildActivity(AddonsActivity.class).setup().get();
        RecyclerView installed = screen.installedFragment.recyclerView;
        AppRunner.runUntil(() -> installed.getChildCount() == 1);
        // The uninstall updates the store and the adapter before performClick returns, which is
        // why the checks below need no wait.
        installed.getChildAt(0).findViewById(R.id.addon_uninstall).performClick();
        assertTrue(store.getAddons().isEmpty());
        assertEquals(0, installed.getAdapter().getItemCount());
        // The coordinatorLayout shows only while the list is empty.
        assertEquals(View.VISIBLE, screen.installedFragment.coordinatorLayout.getVisibility());
        // A reload shows what the store holds, not the list the adapter was built with.
        store.insertAddon(new Addon("Fan Links", "2.0.1", "http://x/manifest.json", "", "", "", "", false), 0);
        screen.installedFragment.reloadAddons();
        AppRunner.runUntil(() -> installed.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Fan Links"), names(screen.installedFragment.adapter.addons));
        assertEquals(View.GONE, screen.installedFragment.coordinatorLayout.getVisibility());
    }

    @Test
    public void storeListsTheCatalogueWithInstalledOnesMarkedAndInstallsFromIt() throws Exception {
        AddonsActivity screen = Robolectric.buildActivity(AddonsActivity.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView catalogue = screen.storeFragment.recyclerView;
        // Waits for three laid-out rows and also for loading to finish, so no row is read while
        // the list is still being filled.
        AppRunner.runUntil(() -> catalogue.getChildCount() == 3 && !screen.storeFragment.isLoading);
        assertEquals("Open Reels", rowText(catalogue, 0, R.id.addon_name));
        assertEquals(screen.getString(R.string.installed), rowText(catalogue, 0, R.id.btnText));
        // A catalogue entry that is already installed shows the installed text, and its button is
        // disabled.
        assertFalse(catalogue.getChildAt(0).findViewById(R.id.addon_uninstall).isEnabled());
        assertEquals("Fan Links", rowText(catalogue, 1, R.id.addon_name));
        assertEquals(screen.getString(R.string.install), rowText(catalogue, 1, R.id.btnText));
        // Fan Links is configurable: its settings open its configure page.
        assertEquals(View.VISIBLE, catalogue.getChildAt(1).findViewById(R.id.addon_settings).getVisibility());
        assertEquals(View.GONE, catalogue.getChildAt(2).findViewById(R.id.addon_settings).getVisibility());
        // getSavedAddons holds all three catalogue entries, while getAddons still holds only the
        // installed default.
        assertEquals(3, store.getSavedAddons().size());

        // On catalogue rows the addon_uninstall view is the install button.
        catalogue.getChildAt(1).findViewById(R.id.addon_uninstall).performClick();
        AppRunner.runUntil(() -> store.getAddons().size() == 2);
        assertEquals(List.of("Open Reels", "Fan Links"), names(store.getAddons()));
        // The installed copy keeps the configure URL from the catalogue entry, an address on the
        // test server.
        assertEquals(standIn.server.url("/addons/fanlinks/configure").toString(), store.getAddons().get(1).getConfigUrl());
        // The installed page also picks up the new addon, so both pages read the same store.
        AppRunner.runUntil(() -> screen.installedFragment.recyclerView.getAdapter().getItemCount() == 2);
    }
}
