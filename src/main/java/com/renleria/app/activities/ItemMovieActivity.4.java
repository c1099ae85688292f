package com.renleria.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cast.FavoriteMovieAdapter;
import app.cast.WatchProviderAdapter;

import app.auth.NetworkChecker;

import com.renleria.app.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import base.BaseActivity;

// Lists movies of one category, genre or provider in a grid and loads further pages while scrolling.
public class ItemMovieActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_movies);
        final Toolbar toolbar = findViewById(R.ViewIds.toolbar);
        setSupportActionBar(toolbar);
        // This selection event is logged on every onCreate, including recreation after a
        // configuration change.
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID,"id");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,"movies_activity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE,"activity");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,bundle);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        final Intent intent = getIntent();
        // -1 marks a missing extra and is checked below together with the genre id.
        viewType = intent.getIntExtra("type_view_all_movies", -1);
        final int genreId = intent.getIntExtra("genre_id", -1);
        final String genreTitle = intent.getStringExtra("genre_name");
        // Wenn die Genre Id vorhanden ist,...
        if (genreId != -1) {
            // ...setzen Sie den viewType auf einen speziellen Wert un später darauf prüfen zu können.
            viewType = -2;
            // Der Titel wird mit dem Namen des Genres gesetzt.
            setTitle(getString(R.string.title_genre_movies, genreTitle));
        }
        // Wenn weder ein Typ noch ein Genre übergeben wurde,...
        if (viewType == -1) {
            // ... beenden Sie die Activity.
            finish();
        }
        // Je nachdem welcher der Views Filme angeklickt wurde,...
        switch (viewType) {
            // Genre listings carry viewType -2, which matches no case, so the genre title set
            // above stays.
            case 1:
                // ...wird der Titel gesetzt.
                setTitle(R.string.now_showing_movies);
                break;
            case 2:
                setTitle(R.string.popular_movies);
                break;
            case 3:
                setTitle(R.string.upcoming_movies);
                break;
            case 4:
                setTitle(R.string.top_rated_movies);
                break;
            case 5:
                setTitle(R.string.movies_providers);
                break;
            case 6:
                // Without a provider name the title is left unchanged.
                final String providerName = intent.getStringExtra("provider_name");

                if ( providerName != null ) {
                    setTitle(getString(R.string.title_movies_on_provider, providerName));
                }
                break;
            case 7:
                setTitle(R.string.title_recently_added_movies);
                break;
        }

        adLayout = findViewById(R.ViewIds.adView);
        coordinatorLayout = findViewById(R.ViewIds.coordinator_lyt);
        textView = findViewById(R.ViewIds.tv_noitem);
        viewAllRecyclerView = findViewById(R.ViewIds.recycler_view_view_all);
        progressBar = findViewById(R.ViewIds.progress_bar);
        progressBarMovies = findViewById(R.ViewIds.progress_bar_items);

        movies = new ArrayList<>();
        extraItems = new ArrayList<>();
        // Initialisierung des Film Adapters.
        movieCardAdapter = new FavoriteMovieAdapter(this, movies);
        // Initialisierung des zweiten Adapters.
        genresCardAdapter = new WatchProviderAdapter(this, extraItems,true);
        viewAllRecyclerView.setAdapter(movieCardAdapter);

        // Der GridLayoutManager wird mit 3 Spalten initialisiert.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // und wird gesetzt.
        viewAllRecyclerView.setLayoutManager(layoutManager);
        viewAllRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                final int visibleItemCount = layoutManager.getChildCount();
                final int totalItemCount = layoutManager.getItemCount();
                final int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Sobald neue Einträge angekommen sind, ist das Laden beendet.
                if (isLoading(ItemMovieActivity.this) && totalItemCount > getPreviousTotal(ItemMovieActivity.this)){
                    // The new count becomes the baseline, so the next load ends only when the list
                    // grows past it.
                    setLoading(ItemMovieActivity.this, false);
                    setPreviousTotal(ItemMovieActivity.this, totalItemCount);
                }

                // Kurz vor dem Ende der Liste wird die nächste Seite geladen.
                if (!isLoading(ItemMovieActivity.this)){
                    // Prefetch starts once at most five items remain below the visible window;
                    // e.g. 60 items with 12 visible trigger it when the first visible position
                    // reaches 43, since 48 <= 48.
                    if ((totalItemCount - visibleItemCount) <= (firstVisibleItem + 5)){
                        ItemMovieActivity activity = ItemMovieActivity.this;
                        // The flag is set right after requesting the next page, so later scroll
                        // events do not request it again until the item count has grown.
                        applyIndex(activity, getLastIndex(activity));
                        setLoading(ItemMovieActivity.this, true);
                    }
                }
            }
        });
        // Es wird überprüft ob das Gerät mit dem Internet verbunden ist.
        NetworkChecker nw = new NetworkChecker(this);
        // Nothing is loaded while offline; only the message is shown.
        boolean isConnected = nw.isOnline();

        if (isConnected){
            loadMovies(viewType);
            bindViews();
        } else {
            textView.setText(getString(R.string.no_internet));
            coordinatorLayout.setVisibility(View.VISIBLE);
        }
    }

}
