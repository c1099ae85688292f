/*
 * Shows one home-menu section, chosen by the slug in the launching intent, as a three-column grid
 * that loads more of the server's pages as the user scrolls. onCreate reads the extras, binds the
 * views, sets up the grid and its scroll listener, then either requests page 1 or shows the
 * no-internet state. Each response from loadData is filtered in addResults and routed to one of
 * three lists and their adapters by the type in the section metadata that comes with page 1. A
 * missing or unrecognised type falls back to the carousel list. The fields page, totalPages and
 * loading are shared by the scroll listener and the request callback, and together they decide
 * when the next fetch may start.
 */
package com.renleria.app.activities.panel;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.R;

import app.api.ApiClient;
import app.api.TmdbApi;
import app.auth.AdManager;
import app.auth.ConstantTable;
import app.auth.NetworkChecker;
import app.cast.FavoriteMovieAdapter;
import app.cast.ItemsAdapter;
import adapters.CarouselAdapter;
import app.feed.FeedItem;
import app.feed.HomeMenuItemsPage;
import app.feed.MediaItem;
import app.model.MovieItem;
import config.ApiParams;
import app.model.TvShow;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DynamicSectionActivity extends BaseActivity {

    /**
     * Section key read from "extra_slug" and sent as the first argument of every getHomeMenuItems
     * request.
     */
    public String slug;
    public String title;
    public String subtitle;
    /**
     * Whichever of the three adapters an ensure method most recently attached to recyclerView.
     */
    public RecyclerView.Adapter adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public ProgressBar progressBarItems;
    public TextView noItemText;
    public CoordinatorLayout coordinatorLayout;
    public RelativeLayout adView;
    public Toolbar toolbar;

    public FeedItem feedItem;
    public CarouselAdapter carouselAdapter;
    public FavoriteMovieAdapter movieAdapter;
    public ItemsAdapter itemsAdapter;

    /**
     * The next page to request, not the last one received; it is incremented only after a response
     * with results, so page == 1 also marks the first load in the callback, addResults and
     * showError.
     */
    public int page = 1;
    /**
     * Starts at 1 so the scroll listener permits exactly the first page before any response has
     * arrived.
     */
    public int totalPages = 1;
    /**
     * True from the start of loadData until its callback runs; both loadData and the scroll
     * listener check it.
     */
    public boolean loading = false;
    /**
     * Holds the latest request so onDestroy can cancel it.
     */
    public Call call;

    /**
     * These lists are only cleared and appended, never replaced, because the same objects are
     * handed to the adapters when those are first created.
     */
    public final List<MediaItem> carouselItems = new ArrayList<>();
    public final List<MovieItem> movieItems = new ArrayList<>();
    public final List<TvShow> tvItems = new ArrayList<>();

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_section);

        // bindViews must run before setupGridLayout and setupToolbar, which use recyclerView and
        // toolbar, and readIntentExtras before setupToolbar, which reads title.
        readIntentExtras();
        bindViews();
        setupGridLayout();
        setupToolbar();
        loadAds();

        // With a connection, page 1 is requested with append false, which shows the full-screen
        // spinner; otherwise the empty-state container shows the no-internet text and nothing is
        // requested.
        if (hasOnline()) {
            loadData(false);
            return;
        }
        showNoInternet();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After cancellation, onFailure sees isCanceled and skips showError, so no toast appears
        // for a closed screen.
        if (call != null && !call.isCanceled()) call.cancel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) { onBackPressed(); return true; }
        return super.onOptionsItemSelected(item);
    }

    // ── Setup ─────────────────────────────────────────────────────────────────

    public final void readIntentExtras() {
        Intent i = getIntent();
        slug = i.getStringExtra("extra_slug");
        title = i.getStringExtra("extra_title");
        subtitle = i.getStringExtra("extra_subtitle");
        // A missing or empty slug leaves nothing to request, so the user is told and the activity
        // is finished.
        if (slug == null || slug.isEmpty()) {
            Toast.makeText(this, "Invalid section", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void bindViews() {
        toolbar          = findViewById(R.id.toolbar);
        recyclerView     = findViewById(R.id.recycler_view_view_all);
        progressBar      = findViewById(R.id.progress_bar);
        progressBarItems = findViewById(R.id.progress_bar_items);
        noItemText       = findViewById(R.id.tv_noitem);
        coordinatorLayout = findViewById(R.id.coordinator_lyt);
        adView           = findViewById(R.id.adView);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // Fallback title; bindFeedItem replaces it with the API's section title when page 1
            // carries one.
            getSupportActionBar().setTitle(title != null && !title.isEmpty() ? title : "Dynamic Section");
        }
    }

    public final void setupGridLayout() {
        // Three items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Scroll listener for pagination
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // The loading flag stops repeated scroll events from starting several fetches for
                // the same page. page is the next page to load, so the last page loads too.
                if (!loading && page <= totalPages) {
                    GridLayoutManager lm = (GridLayoutManager) rv.getLayoutManager();
                    if (lm != null) {
                        // lastVisible is one past the last visible position: with 30 items, first
                        // visible 18 and 9 children it is 27, which is at least 25, so the next
                        // page is requested; with first visible 12 it is 21 and nothing happens.
                        int firstVisible = lm.findFirstVisibleItemPosition();
                        int totalItemCount = lm.getItemCount();
                        int lastVisible = firstVisible + lm.getChildCount();
                        if (lastVisible >= totalItemCount - 5) {
                            loadData(true);
                        }
                    }
                }
            }
        });
    }

    private void loadAds() {
        if (ConstantTable.admobBannerEnabled) {
            AdManager.showAdmobBanner(this, adView);
        }
        if (ConstantTable.appLovinBannerEnabled) {
            AdManager.showAppLovinBanner(this, adView);
        }
        if (ConstantTable.zenvovelBannerEnabled) {
            AdManager.showZenvovelBanner(this, adView);
        }
        if (ConstantTable.unityBannerEnabled) {
            AdManager.showUnityBanner(this, adView);
        }
    }

    // ── Data loading ──────────────────────────────────────────────────────────
    public final void loadData(boolean append) {
        // A second guard beside the listener's check, so no caller can start overlapping requests.
        if (loading) return;
        loading = true;

        // The first load hides the grid behind the full-screen spinner, while an append shows the
        // small spinner and keeps the grid visible.
        if (!append) {
            showLoading();
        } else {
            showItemsLoading();
        }

        // The request carries the slug, the API key and the current page.
        TmdbApi api = ApiClient.getClient(this).create(TmdbApi.class);
        call = api.getHomeMenuItems(slug,
                ApiParams.apiKey,
                page
        );

        call.enqueue(new Callback<HomeMenuItemsPage>() {
            @Override
            public void onResponse(Call<HomeMenuItemsPage> c,
                                   Response<HomeMenuItemsPage> response) {
                // Reset before any early return so a later scroll can try again.
                loading = false;
                // On an HTTP error or empty body, page is not advanced, so the next qualifying
                // scroll asks for the same page again.
                if (!response.isSuccessful() || response.body() == null) {
                    showError("Failed to load data");
                    return;
                }

                HomeMenuItemsPage pageData = response.body();

                // Bind feed item metadata on first load
                if (page == 1 && pageData.getMenuMetadata() != null) {
                    bindFeedItem(pageData.getMenuMetadata());
                }

                // This is refreshed on every page, so the scroll listener's page <= totalPages
                // check follows the server's latest count.
                totalPages = pageData.getTotalPages();

                // An empty first page shows the empty state; an empty later page just hides the
                // spinners and keeps the grid already shown.
                if (pageData.getResults() == null || pageData.getResults().isEmpty()) {
                    if (page == 1) showEmptyState();
                    else hideProgress();
                    return;
                }

                // page advances only after the results are added, so the next fetch asks for the
                // following page.
                addResults(pageData.getResults(), append);
                page++;
            }

            @Override
            public void onFailure(Call<HomeMenuItemsPage> c, Throwable t) {
                loading = false;
                // A cancelled call, as from onDestroy, ends here without a toast.
                if (!c.isCanceled()) showError("Network error: " + t.getMessage());
            }
        });
    }

    // ── Adapter binding ───────────────────────────────────────────────────────

    public final void bindFeedItem(FeedItem feedItem) {
        // The stored type decides which list addResults fills for this page and every later one.
        this.feedItem = feedItem;

        // Prefer the section title delivered by the API
        if (getSupportActionBar() != null && feedItem.getTitle() != null && !feedItem.getTitle().isEmpty()) {
            getSupportActionBar().setTitle(feedItem.getTitle());
        }
    }

    public final void addResults(List<MediaItem> results, boolean append) {
        // isValidItem drops nulls, items with neither poster nor backdrop, and items without an
        // id.
        List<MediaItem> valid = results.stream()
                .filter(this::isValidItem)
                .collect(Collectors.toList());

        // If filtering removes everything, this is handled like an empty response.
        if (valid.isEmpty()) {
            if (page == 1) showEmptyState(); else hideProgress();
            return;
        }

        String type = feedItem != null ? feedItem.getType() : null;

        if ("movie".equals(type)) {
            addMovies(valid, append);
        } else if ("tv".equals(type)) {
            addTvShows(valid, append);
        } else {
            // Default to carousel (mixed results)
            addCarouselItems(valid, append);
        }

        hideProgress();
        showContent();
    }

    /**
     * On a first load the list is cleared and its adapter created and attached if needed, then
     * fully redrawn; an append notifies only the new range, e.g. 20 items plus 18 new gives
     * notifyItemRangeInserted(20, 18).
     */
    public final void addCarouselItems(List<MediaItem> items, boolean append) {
        if (!append) {
            carouselItems.clear();
            ensureCarouselAdapter();
        }
        int start = carouselItems.size();
        carouselItems.addAll(items);
        if (carouselAdapter != null) {
            if (append) carouselAdapter.notifyItemRangeInserted(start, items.size());
            else carouselAdapter.notifyDataSetChanged();
        }
    }

    public final void addMovies(List<MediaItem> items, boolean append) {
        // Keeps items whose media type is "movie" or unset, so a "tv" item in a movie section is
        // dropped; the inserted count is the converted list's size, not the input's.
        List<MovieItem> movies = items.stream()
                .filter(i -> "movie".equals(i.getMediaType()) || i.getMediaType() == null)
                .map(this::toMovieItem)
                .collect(Collectors.toList());

        if (!append) {
            movieItems.clear();
            ensureMovieAdapter();
        }
        int start = movieItems.size();
        movieItems.addAll(movies);
        if (movieAdapter != null) {
            if (append) movieAdapter.notifyItemRangeInserted(start, movies.size());
            else movieAdapter.notifyDataSetChanged();
        }
    }

    public final void addTvShows(List<MediaItem> items, boolean append) {
        // Same rule as addMovies, keeping items whose media type is "tv" or unset.
        List<TvShow> tvShows = items.stream()
                .filter(i -> "tv".equals(i.getMediaType()) || i.getMediaType() == null)
                .map(this::toTvShow)
                .collect(Collectors.toList());

        if (!append) {
            tvItems.clear();
            ensureItemsAdapter();
        }
        int start = tvItems.size();
        tvItems.addAll(tvShows);
        if (itemsAdapter != null) {
            if (append) itemsAdapter.notifyItemRangeInserted(start, tvShows.size());
            else itemsAdapter.notifyDataSetChanged();
        }
    }

    // ── Adapter lazy-init ─────────────────────────────────────────────────────

    public final void ensureCarouselAdapter() {
        // Created at most once; setAdapter also switches the grid to this adapter.
        if (carouselAdapter == null) {
            carouselAdapter = new CarouselAdapter(this, carouselItems);
            adapter = carouselAdapter;
            recyclerView.setAdapter(adapter);
        }
    }

    public final void ensureMovieAdapter() {
        if (movieAdapter == null) {
            movieAdapter = new FavoriteMovieAdapter(this, movieItems);
            adapter = movieAdapter;
            recyclerView.setAdapter(adapter);
        }
    }

    public final void ensureItemsAdapter() {
        if (itemsAdapter == null) {
            itemsAdapter = new ItemsAdapter(this, tvItems);
            adapter = itemsAdapter;
            recyclerView.setAdapter(adapter);
        }
    }

    // ── UI state ──────────────────────────────────────────────────────────────

    public final void hideProgress() {
        // Hides both spinners and leaves the grid and empty-state container as they were.
        progressBar.setVisibility(View.GONE);
        progressBarItems.setVisibility(View.GONE);
    }
    public final void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        progressBarItems.setVisibility(View.GONE);
        // coordinatorLayout is the container shown for the empty and no-internet states.
        coordinatorLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }
    public final void showContent() {
        progressBar.setVisibility(View.GONE);
        progressBarItems.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }
    public final void showEmptyState() {
        progressBar.setVisibility(View.GONE);
        progressBarItems.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.VISIBLE);
    }
    public final void showNoInternet() {
        progressBar.setVisibility(View.GONE);
        progressBarItems.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.VISIBLE);
        // The same container as showEmptyState, with its text set to the no-internet string.
        noItemText.setText(getString(R.string.no_internet));
    }
    public final void showItemsLoading() {
        progressBar.setVisibility(View.GONE);
        progressBarItems.setVisibility(View.VISIBLE);
        coordinatorLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }
    /**
     * On the first page the empty state replaces the spinner; on later pages the grid already
     * shown stays, and only the toast reports the error.
     */
    public final void showError(String msg) {
        hideProgress();
        if (page == 1) showEmptyState();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    // ── Helpers ───────────────────────────────────────────────────────────────

    public final boolean hasOnline() {
        // A new NetworkChecker is built on each call.
        return new NetworkChecker(this).isConnected();
    }

    public final boolean isValidItem(MediaItem i) {
        // An item needs an id and at least one image to be shown.
        return i != null
                && (i.getPosterPath() != null || i.getBackdropPath() != null)
                && i.getId() != null;
    }

    /**
     * Copies the fields into TvShow's positional constructor, so the argument order here must
     * match that constructor's parameters.
     */
    public final TvShow toTvShow(MediaItem item) {
        return new TvShow(item.getOriginalName(),
                item.getIdAsInt(),
        item.getName(),
        item.getVoteCount(),
        item.getVoteAverage(),
        item.getPosterPath(),
        item.getFirstAirDate(),
        item.getPopularity(),
        item.getGenreIds(),
        item.getOriginalLanguage(),
        item.getBackdropPath(),
        item.getOverview(),
        item.getOriginCountry(),
        item.getPosterTag());
    }

    public final MovieItem toMovieItem(MediaItem item) {
        // Copies the fields into MovieItem's positional constructor, with the third argument fixed
        // to false; the order must match that constructor.
        return new MovieItem(item.getVoteCount(),
                item.getIdAsInt(),
        false,
        item.getVoteAverage(),
        item.getTitle(),
        item.getPopularity(),
        item.getPosterPath(),
        item.getOriginalLanguage(),
        item.getOriginalTitle(),
        item.getGenreIds(),
        item.getBackdropPath(),
        item.getAdult(),
        item.getOverview(),
        item.getReleaseDate(),
        item.getPosterTag());
    }
}
