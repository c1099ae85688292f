/*
 * Runs the main screen, where a bottom navigation bar swaps one fragment into the main container.
 * Every selection goes through showTab. showTab asks tabFragment for a new fragment for that item
 * and replaces whatever the container held. The home tab is shown only on a fresh start, because a
 * recreated activity gets its fragment back from the fragment manager and adding another would
 * replace it.
 */
package com.renleria.app.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renleria.app.R;

import app.home.HomeFragment;
import app.home.DiscoverFragment;
import app.home.MoreFragment;
import app.home.FilterFragment2;

/** Main screen: the home tabs above the bottom tab bar. */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        // The boolean the listener returns tells the bar whether to mark the item as selected, so
        // an id that tabFragment does not know leaves the selection as it was.
        navigation.setOnNavigationItemSelectedListener(item -> showTab(item.getItemId()));
        if (savedInstanceState == null) {
            showTab(R.id.nav_home);
        }
    }

    private boolean showTab(int itemId) {
        Fragment fragment = tabFragment(itemId);
        if (fragment == null) {
            return false;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
        return true;
    }

    /** The fragment of a tab of the bottom bar. */
    private static Fragment tabFragment(int itemId) {
        if (itemId == R.id.nav_home) {
            return new HomeFragment();
        }
        if (itemId == R.id.nav_discover) {
            return new DiscoverFragment();
        }
        if (itemId == R.id.nav_tv_shows) {
            return new FilterFragment2();
        }
        if (itemId == R.id.nav_more) {
            return new MoreFragment();
        }
        return null;
    }
}
