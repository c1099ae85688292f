/*
 * Lists the watch history in a vertical recycler, read once from ContinueWatchingStore in
 * onCreate, under a toolbar titled History whose up arrow finishes the screen.
 */
package com.renleria.app.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.R;

import app.analytics.ContinueWatchingStore;
import app.cast.ContinueWatchingAdapter;
import base.BaseActivity;

/** History: what was watched, from the continue-watching store. */
public class ItemRecentActivity extends BaseActivity {

    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_movies);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The check is needed because getSupportActionBar can return null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.history));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recycler_view_view_all);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The store is read only here, so entries saved while this screen is open appear only
        // after it is created again.
        recyclerView.setAdapter(new ContinueWatchingAdapter(this, ContinueWatchingStore.getAll(this), false));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up only finishes this screen, returning to whatever started it rather than to a declared
        // parent.
        finish();
        return true;
    }
}
