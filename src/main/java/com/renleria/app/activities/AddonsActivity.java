/*
 * Hosts two tab pages on a ViewPager, installed addons and the store, and listens for the install
 * action. The install action asks for a URL in an alert dialog, and openAddon hands that URL to a
 * background installer. When the result arrives, it shows a toast and reloads whichever page
 * currently has a view. The two fragments are fields so that the result callback can reach them.
 */
package com.renleria.app.activities;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renleria.app.R;

import java.util.concurrent.atomic.AtomicInteger;

import app.addon.BackgroundAddonInstaller;
import app.addons.TabFragmentAdapter;
import app.addons.install.InstallAddonDialogListener;
import app.addons.ui.AddonStoreFragment;
import app.addons.ui.AddonsFragment;
import base.BaseActivity;

/** The add-ons screen: the installed addons and the store in two tabs, and installing an addon from its manifest URL. */
public class AddonsActivity extends BaseActivity implements InstallAddonDialogListener {
    public AddonsFragment installedFragment;
    public AddonStoreFragment storeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addons);
        installedFragment = new AddonsFragment();
        storeFragment = new AddonStoreFragment();
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
        // The order of addFragment calls sets the tab order: installed first, store second.
        adapter.addFragment(installedFragment, getString(R.string.addons_tab_installed));
        adapter.addFragment(storeFragment, getString(R.string.addons_tab_store));
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
    }

    @Override
    public void onInstallAddonClick() {
        EditText urlInput = new EditText(this);
        urlInput.setHint(R.string.addon_url_hint);
        // The EditText is the whole dialog body; cancel has a null listener, which only dismisses
        // the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.install_addon)
                .setView(urlInput)
                .setPositiveButton(R.string.install, (dialog, which) -> openAddon(urlInput.getText().toString().trim()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Fetches the addon's manifest and installs it; both pages then show the change. */
    public void openAddon(String url) {
        // The dialog trims its input, so a blank entry ends here with nothing fetched.
        if (url.isEmpty()) {
            return;
        }
        BackgroundAddonInstaller installer = new BackgroundAddonInstaller(this);
        // The installer's pending count is set to 1 before the single fetch starts.
        installer.pendingCount.set(1);
        // The two new counters start at zero and are shared with no other install, so only this
        // fetch's outcome is counted in them.
        installer.fetchAddon(url, 0, new AtomicInteger(), new AtomicInteger(), new BackgroundAddonInstaller.InstallCallback() {
            @Override
            public void onResult(int installed, int failed) {
                // Any installed count above zero counts as success; e.g. installed 1, failed 0
                // shows the installed toast, while installed 0 shows the failure toast.
                Toast.makeText(AddonsActivity.this, installed > 0 ? R.string.addon_installed_toast : R.string.addon_install_failed, Toast.LENGTH_SHORT).show();
                // getView is null before onCreateView and after onDestroyView, so only pages that
                // currently have views are refreshed.
                if (installedFragment.getView() != null) {
                    installedFragment.reloadAddons();
                }
                if (storeFragment.getView() != null) {
                    storeFragment.loadAddons();
                }
            }

            @Override
            public void onError(String message) {
                // The message is not shown; every error gives the same generic failure toast.
                Toast.makeText(AddonsActivity.this, R.string.addon_install_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
