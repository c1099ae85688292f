package com.renleria.app.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cast.FavoriteMovieAdapter;
import app.cast.WatchProviderAdapter;

import com.google.firebase.analytics.FirebaseAnalytics;

import base.BaseActivity;

import components.Call;

import models.MovieItem;

import java.util.ArrayList;
import java.util.List;

public class ItemMovieActivity extends BaseActivity {
    public WatchProviderAdapter helper;

    public FirebaseAnalytics analytics;
    public List items;

    public boolean isLoading = false;
    public int currentPage = 1;
    public final int pageSize = 5;
    public boolean hasMorePages = true;
    public int totalPages = 0;
    public View loadingView;

    public View errorView;

    public List extraItems;
    public RecyclerView recyclerView;
    public RelativeLayout contentLayout;
    public FavoriteMovieAdapter adapter;
    public CoordinatorLayout rootLayout;

    public Call btn_y;
    public Call posterImage;
    public Call btn_cast;
    public Call backdropImage;
    public Call btn_share;
    public TextView titleText;
    public int pageIndex;

    // Appends the non-null results of a loaded page to the list and notifies the adapter.
    public static void onMoviesLoaded(ItemMovieActivity activity, MovieItem[] results, Integer pageIndex) {
        // Progress views are hidden before filtering, so they go away even when the page adds
        // nothing.
        activity.hideProgressViews();

        // Null entries are dropped so the adapter never gets a null row; a null results array
        // itself throws here.
        List newItems = new ArrayList<>();
        for (MovieItem movie : results) {
            if (movie != null) {
                newItems.add(movie);
            }
        }

        // An empty or all-null page leaves the list untouched and sends no adapter notification.
        if (!newItems.isEmpty()) {
            // Read before addAll so the inserted range starts at the old end: 10 existing plus 5
            // new notifies positions 10 to 14.
            int previousSize = activity.items.size();
            activity.items.addAll(newItems);
            activity.adapter.notifyItemRangeInserted(previousSize, newItems.size());
            int loadedCount = newItems.size();
            int totalCount = activity.items.size();
        }
    }
}
