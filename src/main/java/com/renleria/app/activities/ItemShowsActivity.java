package com.renleria.app.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cast.ItemsAdapter;
import app.cast.WatchProviderAdapter2;
import com.google.firebase.analytics.FirebaseAnalytics;
import models.TvShow;
import base.BaseActivity;
import core.Call;

import java.util.ArrayList;
import java.util.List;

public class ItemShowsActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public List items;
    public ItemsAdapter adapter;
    public List pendingItems;
    public WatchProviderAdapter2 layoutManager;
    public int columnCount;
    public Call progressView;
    public Call emptyView;
    public Call errorView;
    public Call retryView;
    public Call loadingView;

    public CoordinatorLayout coordinatorLayout;
    public TextView titleView;
    public RelativeLayout contentLayout;
    public FirebaseAnalytics analytics;

    public View headerView;
    public View footerView;

    public boolean loading = false;
    public int pageIndex = 1;
    public boolean hasMore = true;
    public int offset = 0;
    public final int pageLimit;

    public ItemShowsActivity() {
        pageLimit = 5;
    }


    // Appends the non-null shows of a loaded page to the list and notifies the adapter.
    public static void appendShows(ItemShowsActivity activity, TvShow[] shows, Integer rc) {

        // Overlays are hidden before the empty check, so an empty or all-null page still clears
        // them.
        activity.hideOverlays();

        List<TvShow> newItems = new ArrayList<>();
        // Null entries are dropped; a null array itself throws here.
        for (TvShow m : shows) if (m != null) newItems.add(m);

        // With nothing added, the adapter is not notified.
        if (newItems.isEmpty()) return;

        // Size is read before addAll so the announced range starts at the old end: with 10 items
        // and 4 new ones, positions 10 to 13 are inserted.
        int oldSize = activity.items.size();
        activity.items.addAll(newItems);
        activity.adapter.notifyItemRangeInserted(oldSize, newItems.size());

        newItems.size();
        activity.items.size();

    }


}
