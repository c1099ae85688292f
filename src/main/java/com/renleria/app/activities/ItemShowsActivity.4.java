package com.renleria.app.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cast.ItemsAdapter;
import app.cast.WatchProviderAdapter2;

import com.renleria.app.R;
import com.renleria.app.R.ViewIds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import base.BaseActivity;

import app.auth.NetworkChecker;

public class ItemShowsActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_shows);
        setSupportActionBar(findViewById(ViewIds.toolbar));
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "shows_activity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "activity");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        type_view_all_tv_shows = getIntent().getIntExtra("type_view_all_tv_shows", -1);
        int genre_id = getIntent().getIntExtra("genre_id", -1);
        String genre_name = getIntent().getStringExtra("genre_name");

        // A genre id overrides any type extra; -2 matches no switch case, so the genre title set
        // here stays in place.
        if (genre_id != -1) {
            type_view_all_tv_shows = -2;
            setTitle(getString(R.string.title_genre_tv_shows, genre_name));
        }
        // -1 means neither a type nor a genre id was passed in the intent.
        if (type_view_all_tv_shows == -1) {
            finish();
        }
        switch (type_view_all_tv_shows) {
            case 1:
                setTitle(R.string.airing_today_tv_shows);
                break;
            case 2:
                setTitle(R.string.on_the_air_tv_shows);
                break;
            case 3:
                setTitle(R.string.popular_tv_shows);
                break;
            case 4:
                setTitle(R.string.top_rated_tv_shows);
                break;
            case 5:
                setTitle(R.string.tv_shows_providers);
                break;
            case 6:
                // Without a provider name the title is left as it was.
                String provider_name = getIntent().getStringExtra("provider_name");
                if (provider_name != null) {
                    setTitle(getString(R.string.title_tv_shows_on_provider, provider_name));
                }
                break;
            case 7:
                setTitle(R.string.title_recently_added_tv_shows);
                break;
            default:
                break;
        }

        contentLayout = findViewById(ViewIds.adView);
        coordinatorLayout = findViewById(ViewIds.coordinator_lyt);
        titleView = findViewById(ViewIds.tv_noitem);
        recyclerView = findViewById(ViewIds.recycler_view_view_all);
        headerView = findViewById(ViewIds.progress_bar);
        footerView = findViewById(ViewIds.progress_bar_items);

        items = new ArrayList<>();
        pendingItems = new ArrayList<>();

        adapter = new ItemsAdapter(this, items);
        castCard = new WatchProviderAdapter2(this, pendingItems, true);
        recyclerView.setAdapter(adapter);
        // Three columns; the scroll check below reads counts from this same manager.
        final GridLayoutManager ShowCall = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(ShowCall);

        // Loads the next page once the list is scrolled close to its end
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = ShowCall.getChildCount();
                int totalItemCount = ShowCall.getItemCount();
                int pastVisiblesItems = ShowCall.findFirstVisibleItemPosition();

                // When the list has grown past the count stored at the last trigger, clear the
                // flag and store the new total so the threshold check below can fire again.
                if (ItemShowsActivity.isShowLoaded(ItemShowsActivity.this)
                        && totalItemCount > ItemShowsActivity.getLoadCount(ItemShowsActivity.this)) {
                    ItemShowsActivity.setShowLoaded(ItemShowsActivity.this, false);
                    ItemShowsActivity.setLoadCount(ItemShowsActivity.this, totalItemCount);
                }
                if (!ItemShowsActivity.isShowLoaded(ItemShowsActivity.this)) {
                    // Fires within five items of the end. Example: 30 items, 9 visible, first
                    // visible at 16 gives 21 <= 21, so it triggers.
                    if ((totalItemCount - visibleItemCount) <= (pastVisiblesItems + 5)) {
                        ItemShowsActivity activity = ItemShowsActivity.this;
                        ItemShowsActivity.setCurrentPage(activity,
                                ItemShowsActivity.getTotalPages2(activity));
                        // Setting the flag keeps further scroll events from firing again until the
                        // item count grows.
                        ItemShowsActivity.setShowLoaded(ItemShowsActivity.this, true);
                    }
                }
            }
        });
        NetworkChecker networkChecker = new NetworkChecker(ItemShowsActivity.this);
        // Offline, nothing is requested; only the no-internet message is shown.
        if (networkChecker.isConnected()) {
            loadShows(type_view_all_tv_shows);
            loadAds();
        } else {
            titleView.setText(getString(R.string.no_internet));
            coordinatorLayout.setVisibility(View.VISIBLE);
        }
    }

}
