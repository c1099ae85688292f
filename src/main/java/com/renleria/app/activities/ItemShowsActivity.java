/*
 * Shows a three-column grid of TV shows, or of watch providers, for one listing picked by intent
 * extras, and pages in more results as the user scrolls. onCreate resolves the listing type and
 * title, wires the adapters and a scroll listener, then calls loadShows when NetworkChecker
 * reports a connection. The scroll listener calls loadShows again near the end of the grid,
 * guarded by the shared isLoading flag and previousTotal count. loadShows sends one Retrofit
 * request per page; its callback filters and appends the results, advances pageIndex and clears
 * hasMore on the last page. For type 7 with the alternate source, loadPopularTvShows lists ids,
 * fetchItemDetails loads each show's details on a four-thread pool, and the last task to finish
 * posts the collected array to appendShows on the UI thread.
 */
package com.renleria.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.TmdbApi;
import app.auth.AdManager;
import app.auth.ConstantTable;
import app.auth.NetworkChecker;
import app.cast.ItemsAdapter;
import app.cast.WatchProviderAdapter2;
import app.model.MoviesResponse;
import app.model.Provider;
import app.model.ShowPage;
import app.model.TvShow;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renleria.app.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import base.BaseActivity;
import config.ApiParams;
import model.TvShowDetails;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State lives in public fields that the static helpers below read and write, so the anonymous
 * scroll listener and callbacks reach it through an activity reference.
 */
public class ItemShowsActivity extends BaseActivity {


    public RecyclerView recyclerView;
    /**
     * Raw list shared with ItemsAdapter; both loading paths append TvShow objects to it and then
     * notify the adapter.
     */
    public List items;
    public ItemsAdapter adapter;
    /**
     * Filled only for type 5 and shown through providerAdapter.
     */
    public List<Provider> providers;
    public WatchProviderAdapter2 providerAdapter;
    public int columnCount;
    /**
     * Holds the latest request of each kind so onDestroy can cancel it. Types 2, 6 and -2 share
     * showsCall, and types 3 and 7 share popularCall, so each field holds only the last call sent
     * through it.
     */
    public Call<MoviesResponse> providersCall;
    public Call<ShowPage> showsCall;
    public Call<ShowPage> popularCall;
    public Call<ShowPage> topRatedCall;
    public Call<ShowPage> airingTodayCall;

    public CoordinatorLayout coordinatorLayout;
    public TextView noItemText;
    public RelativeLayout contentLayout;
    public FirebaseAnalytics analytics;

    /**
     * Loader shown while the first page is requested.
     */
    public View headerView;
    /**
     * Loader shown while any later page is requested.
     */
    public View footerView;

    /**
     * Set by loadShows and by the scroll listener, and cleared only by the scroll listener once
     * the item count passes previousTotal; the response callbacks leave it unchanged.
     */
    public boolean isLoading = false;
    /**
     * 1-based page number sent with the next request; each callback increments it after every page
     * that is not the last.
     */
    public int pageIndex = 1;
    /**
     * Cleared when a response's page equals its total pages, or once the provider list has loaded;
     * the scroll listener then stops calling loadShows.
     */
    public boolean hasMore = true;
    public int offset = 0;
    /** The list's type: 1 airing today ... 7 recently added, or -2 for a genre. */
    public int type_view_all_tv_shows;
    /** The item count when the last page arrived: the list has grown once it is passed. */
    public int previousTotal;
    public final int pageLimit;

    public ItemShowsActivity() {
        pageLimit = 5;
    }


    // Appends the non-null shows of a loaded page to the list and notifies the adapter.
    public static void appendShows(ItemShowsActivity activity, TvShow[] shows, Integer page) {

        // Runs on the UI thread, posted by the last detail task; the loaders are hidden even when
        // nothing is added.
        activity.hideOverlays();

        List<TvShow> newItems = new ArrayList<>();
        // The array has one slot per requested id, left null where the detail request failed or
        // the show was filtered out, so compacting it keeps the page order.
        for (TvShow m : shows) if (m != null) newItems.add(m);

        if (newItems.isEmpty()) return;

        // Only the new range is announced to the adapter; with 20 items and 15 new ones, positions
        // 20 to 34 are inserted.
        int oldSize = activity.items.size();
        activity.items.addAll(newItems);
        activity.adapter.notifyItemRangeInserted(oldSize, newItems.size());

        newItems.size();
        activity.items.size();

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_shows);
        setSupportActionBar(findViewById(R.id.toolbar));
        analytics = FirebaseAnalytics.getInstance(this);
        // Logs one select_content analytics event each time the activity is created.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "shows_activity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "activity");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // -1 marks a missing extra.
        type_view_all_tv_shows = getIntent().getIntExtra("type_view_all_tv_shows", -1);
        int genre_id = getIntent().getIntExtra("genre_id", -1);
        String genre_name = getIntent().getStringExtra("genre_name");

        // A genre id overrides any type extra and sets the type to -2, which falls to the switch's
        // default branch, so the genre title set here stays.
        if (genre_id != -1) {
            type_view_all_tv_shows = -2;
            setTitle(getString(R.string.title_genre_tv_shows, genre_name));
        }
        // finish() does not end this method, so onCreate still runs to the end with type -1, for
        // which loadShows requests nothing.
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
                // Without a provider name the activity keeps its default title.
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

        contentLayout = findViewById(R.id.adView);
        coordinatorLayout = findViewById(R.id.coordinator_lyt);
        noItemText = findViewById(R.id.tv_noitem);
        recyclerView = findViewById(R.id.recycler_view_view_all);
        headerView = findViewById(R.id.progress_bar);
        footerView = findViewById(R.id.progress_bar_items);

        items = new ArrayList<>();
        providers = new ArrayList<>();

        adapter = new ItemsAdapter(this, items);
        providerAdapter = new WatchProviderAdapter2(this, providers, true);
        // The provider list (type 5) shows the providers; every other type shows shows.
        recyclerView.setAdapter(type_view_all_tv_shows == 5 ? providerAdapter : adapter);
        // Three columns per row.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        // Loads the next page once the list is scrolled close to its end
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                // While a load is marked, a larger item count means the requested page has
                // arrived: the flag is cleared and the new count stored, so previousTotal goes
                // from 0 to 20 after a first page of 20.
                if (ItemShowsActivity.isLoadingShows(ItemShowsActivity.this)
                        && totalItemCount > ItemShowsActivity.getPreviousTotal(ItemShowsActivity.this)) {
                    ItemShowsActivity.setLoadingShows(ItemShowsActivity.this, false);
                    ItemShowsActivity.setPreviousTotal(ItemShowsActivity.this, totalItemCount);
                }
                if (!ItemShowsActivity.isLoadingShows(ItemShowsActivity.this)) {
                    // Near the end means the items past the screen are at most five beyond the
                    // first visible position; with 60 items, 12 visible and the first at 44, 48 <=
                    // 49 triggers a load.
                    if ((totalItemCount - visibleItemCount) <= (pastVisiblesItems + 5)) {
                        ItemShowsActivity activity = ItemShowsActivity.this;
                        if (activity.hasMore) {
                            ItemShowsActivity.callLoadShows(activity, activity.type_view_all_tv_shows);
                        }
                        // Set even when hasMore is false, so with no pages left the listener stops
                        // re-checking until the count grows again.
                        ItemShowsActivity.setLoadingShows(ItemShowsActivity.this, true);
                    }
                }
            }
        });
        // With no connection only the no-internet message appears, and no list request or ad is
        // made.
        NetworkChecker networkChecker = new NetworkChecker(ItemShowsActivity.this);
        if (networkChecker.isConnected()) {
            loadShows(type_view_all_tv_shows);
            loadAds();
        } else {
            noItemText.setText(getString(R.string.no_internet));
            coordinatorLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroy() {
        // Cancels whichever stored requests exist; a null field means that kind was never
        // requested.
        super.onDestroy();
        if (airingTodayCall != null) {
            airingTodayCall.cancel();
        }
        if (showsCall != null) {
            showsCall.cancel();
        }
        if (popularCall != null) {
            popularCall.cancel();
        }
        if (topRatedCall != null) {
            topRatedCall.cancel();
        }
        if (providersCall != null) {
            providersCall.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void fetchItemDetails(List<ShowItem> list, Integer page) {
        // An empty list only hides the loaders, since no task would ever raise the count that
        // posts the results.
        if (list.isEmpty()) {
            hideOverlays();
            return;
        }
        // Results go in by index, so the page order survives tasks finishing out of order; each
        // task writes only its own slot.
        TvShow[] shows = new TvShow[list.size()];
        AtomicInteger completedCount = new AtomicInteger(0);
        AtomicInteger successCount = new AtomicInteger(0);
        TmdbApi tmdbApi = ApiClient.getTmdbClient(this).create(TmdbApi.class);
        // A new pool of four threads is made for each page; the last task to finish shuts it down.
        ExecutorService executor = Executors.newFixedThreadPool(4);
        long startTime = System.currentTimeMillis();
        // Load each item's details in parallel on a small thread pool
        for (int i = 0; i < list.size(); i++) {
            ShowItem showItem = list.get(i);
            // Copied into an effectively final local so the lambda can capture it.
            int index = i;
            executor.submit(() -> {
                fetchShowDetail(this, tmdbApi, showItem, shows, index, successCount, page, completedCount,
                        list, startTime, executor);
            });
        }
    }


    /**
     * Loads one page of shows for the listing chosen by viewType (1 to 7, or -2 for a genre) at the
     * current pageIndex. Any other value requests nothing. The method returns at once while a load
     * is in progress.
     */
    public final void loadShows(int viewType) {
        if (isLoading) {
            return;
        }
        // Set before the request, so a scroll event during the request cannot start a second one.
        isLoading = true;

        // The first page uses the header loader, later pages the footer loader
        if (pageIndex == 1) {
            headerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.VISIBLE);
        }


        TmdbApi api = ApiClient.getClient(ItemShowsActivity.this).create(TmdbApi.class);
        String language = ApiParams.getLanguage(ItemShowsActivity.this);
        // Region is sent only by types 5, 6 and -2.
        String region = ApiParams.getDefaultRegion(ItemShowsActivity.this);

        // One callback instance serves types 1 to 4, 6, -2 and both direct type-7 branches, so its
        // retries counter counts every retry of this page's request.
        Callback<ShowPage> callback = new Callback<ShowPage>() {
            int retries;

            @Override
            public void onResponse(Call<ShowPage> call, Response<ShowPage> response) {
                // The loaders are hidden before a retry too, so retries run without a visible
                // loader.
                hideOverlays();

                // An unsuccessful response is re-sent as a clone of the same call, reusing this
                // callback, up to ApiClient.MAX_RETRIES times.
                if (!response.isSuccessful()) {
                    // Post-increment: with a limit of 3, the request is re-sent after failures one
                    // to three, and the fourth failure falls through to onFailure.
                    if (retries++ < ApiClient.MAX_RETRIES) {
                        // Retry the same request
                        call.clone().enqueue(this);
                        return;
                    }
                    // After the last retry the failure goes to onFailure with its HTTP code, which
                    // only hides the loaders.
                    onFailure(call, new IOException("HTTP " + response.code()));
                } else {
                    // A null body or result list adds nothing and leaves pageIndex and hasMore
                    // unchanged.
                    if (response.body() != null && response.body().getResults() != null) {
                        List<Object> newItems = new ArrayList<>();
                        // Read once per page, so a change to the flag takes effect from the next
                        // page.
                        boolean filterEnabled = ConstantTable.filterEnabled;

                        for (TvShow item : response.body().getResults()) {
                            // Shows without a poster are dropped. The exclusion check runs only
                            // when filtering is enabled.
                            if (item != null && item.getPosterPath() != null) {
                                if (!filterEnabled || !isInExcludedList(item.getId())) {
                                    newItems.add(item);
                                }
                            }
                        }
                        items.addAll(newItems);
                        // Redraws the whole grid on every page rather than only the inserted
                        // range.
                        adapter.notifyDataSetChanged();

                        // Integer.equals compares values: page 3 of 3 ends paging, while page 2 of
                        // 3 moves pageIndex to 3.
                        if (response.body().getPage().equals(response.body().getTotalPages())) {
                            hasMore = false;
                        } else {
                            pageIndex++;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ShowPage> call, Throwable t) {
                hideOverlays();
            }
        };

        switch (viewType) {
            case 1:
                airingTodayCall = api.getAiringTodayTVShows(ApiParams.apiKey, language, pageIndex);
                airingTodayCall.enqueue(callback);
                break;
            case 2:
                showsCall = api.getOnTheAirTVShows(ApiParams.apiKey, language, pageIndex);
                showsCall.enqueue(callback);
                break;
            case 3:
                popularCall = api.getPopularTVShows(ApiParams.apiKey, language, pageIndex, "popularity.desc");
                popularCall.enqueue(callback);
                break;
            case 4:
                topRatedCall = api.getTopRatedTVShows(ApiParams.apiKey, language, pageIndex, "vote_average.desc", 500);
                topRatedCall.enqueue(callback);
                break;
            case 5:
                // The provider list is requested with a region but no page number.
                providersCall = api.getTvShowsProviders(ApiParams.apiKey, language, region);
                providersCall.enqueue(new Callback<MoviesResponse>() {
                    int retries;

                    @Override
                    public void onResponse(Call<MoviesResponse> call, Response<MoviesResponse> response) {
                        hideOverlays();
                        if (!response.isSuccessful()) {
                            if (retries++ < ApiClient.MAX_RETRIES) {
                                // The retry clone is stored in providersCall, so onDestroy cancels
                                // the retry rather than the spent call.
                                setProvidersCall(ItemShowsActivity.this, call.clone());
                                getProvidersCall(ItemShowsActivity.this).enqueue(this);
                                return;
                            }
                            onFailure(call, new IOException("HTTP " + response.code()));
                        } else {
                            if (response.body() != null && response.body().getResults() != null) {
                                for (Provider provider : response.body().getResults()) {
                                    // Providers without a name or a logo are skipped.
                                    if (provider != null && provider.getProviderName() != null
                                            && provider.getLogoPath() != null) {
                                        providers.add(provider);
                                    }
                                }
                                providerAdapter.notifyDataSetChanged();
                                // The provider list is a single page: scrolling loads nothing more.
                                hasMore = false;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MoviesResponse> call, Throwable t) {
                        hideOverlays();
                    }
                });
                break;
            case 6:
                Intent intent = getIntent();
                if (intent != null) {
                    int providerId = intent.getIntExtra("provider_id", -1);

                    // Without a provider_id extra no request is sent.
                    if (providerId != -1) {
                        showsCall = api.getShowsByProviders(ApiParams.apiKey, language,
                                "popularity.desc", providerId, region, pageIndex);
                        showsCall.enqueue(callback);
                    }
                }
                break;
            case 7:
                // The release-date branch and the final fallback send the same first_air_date.desc
                // request; the panel loader is used only when latestByReleaseDate is false and
                // latestFromOtherSource is true.
                if (ConstantTable.latestByReleaseDate) {
                    popularCall = api.getPopularTVShows(ApiParams.apiKey, language, pageIndex,
                            "first_air_date.desc");
                    popularCall.enqueue(callback);
                } else if (ConstantTable.latestFromOtherSource) {
                    // Called with isLoading already set; it reuses pageIndex and hasMore for its
                    // own paging.
                    loadPopularTvShows();
                } else {
                    popularCall = api.getPopularTVShows(ApiParams.apiKey, language, pageIndex,
                            "first_air_date.desc");
                    popularCall.enqueue(callback);
                }
                break;
            case -2:
                // Read again from the intent, because onCreate kept only the type.
                int genreId = getIntent().getIntExtra("genre_id", -1);

                if (genreId != -1) {
                    showsCall = api.getShowsByGenre(ApiParams.apiKey, language, "popularity.desc",
                            genreId, region, pageIndex);
                    showsCall.enqueue(callback);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Pairs a show id with the poster tag from the panel list until the show's details are
     * fetched.
     */
    public static class ShowItem {
        public final Integer id;
        public final String name;

        public ShowItem(Integer id, String name) {
            this.id = id;
            this.name = name;
        }
    }


    /**
     * Type-7 source: lists one page from the panel client with its own key, then fetches the
     * details of each listed show before anything is shown.
     */
    public final void loadPopularTvShows() {
        if (pageIndex==1) {

            headerView.setVisibility(View.VISIBLE);

        } else {
            footerView.setVisibility(View.VISIBLE);
        }
        TmdbApi api = ApiClient.getPanelClient(ItemShowsActivity.this).create(TmdbApi.class);
        api.getPopularTVShows(ConstantTable.panelApiKey, ApiParams.getLanguage(ItemShowsActivity.this), pageIndex,"first_air_date.desc")
                .enqueue(new Callback() {
                    int retries;

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (!response.isSuccessful()) {
                            hideOverlays();
                            if (retries++ < ApiClient.MAX_RETRIES) {
                                // Retry the same request, up to ApiClient.MAX_RETRIES times
                                call.clone().enqueue(this);
                                return;
                            }
                            // return stops the success path from reading a body that failed.
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }

                        ShowPage body = (ShowPage) response.body();
                        if (body == null || body.getResults() == null) {
                            hideOverlays();
                            return;
                        }
                        body.getPage();
                        body.getTotalPages();
                        body.getResults().size();
                        List<ShowItem> newShows = new ArrayList<>();

                        // No poster or exclusion filter runs here; fetchShowDetail applies both
                        // once the details arrive.
                        for (TvShow show : body.getResults()) {
                            if (show != null) {
                                // The poster tag travels as name and is written back onto the
                                // detailed show.
                                newShows.add(new ShowItem(show.getId(),show.getPosterTag()));
                            }
                        }

                        // Paging moves on before the details load, so a later scroll requests the
                        // next page while this one may still be filling.
                        if (body.getPage().equals(body.getTotalPages())) {
                            hasMore = false;
                        } else {
                            pageIndex++;

                        }

                        if (!newShows.isEmpty()) {
                            // Details load off the UI thread; appendShows runs only after every
                            // task has finished.
                            callFetchItemDetails(ItemShowsActivity.this, newShows, body.getPage());

                        } else {
                            hideOverlays();
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        hideOverlays();
                        // The log names the page still held in pageIndex, which is the failed page
                        // since it only advances on success.
                        Log.e("Pagination", "Panel TV shows request failed for page " + pageIndex, t);
                    }
                });
    }


    // Fetches the details of one show; the last task to finish hands the results to the UI thread
    public static void fetchShowDetail(ItemShowsActivity activity, TmdbApi api, ItemShowsActivity.ShowItem item,
            TvShow[] results, int index, AtomicInteger successCount, Integer page, AtomicInteger completedTasks,
            List list, long startTime, ExecutorService executor) {
        try {
            // execute() blocks this pool thread until the response arrives; the key comes from
            // ConstantTable rather than ApiParams.
            Response<TvShowDetails> response = api.getTVShowDetails(item.id, ConstantTable.apiKey, ApiParams.getLanguage(activity))
                    .execute();
            if (response.isSuccessful()
                    && response.body()
                    != null) {
                // Converts the details into the TvShow type the adapter shows.
                TvShow show = TvShow.fromShow(response.body());
                String name = item.name;
                // Use the stored name as poster tag when it holds a real value
                if (name != null && !name.trim().isEmpty()
                        && !item.name.equalsIgnoreCase("null")) {
                    show.setPosterTag(item.name);
                    show.getName();
                }
                // Same poster and exclusion rules as loadShows; a rejected show leaves its slot
                // null.
                if (show.getPosterPath() != null
                        && (!ConstantTable.filterEnabled
                        || !activity.isInExcludedList(show.getId()))) {
                    results[index] = show;
                    successCount.incrementAndGet();
                }
            }
        } catch (Exception e) {
        }
        // Counting after the try means exactly one task, the one whose increment reaches
        // list.size(), posts the results; with 20 ids it is the task that makes the count 20.
        if (completedTasks.incrementAndGet() >= list.size()) {
            System.currentTimeMillis();
            successCount.get();
            list.size();
            // Views may be changed only on the UI thread, so the append is posted there.
            activity.runOnUiThread(() -> appendShows(activity, results, page));
            // Lets the pool's threads end; every other task has already completed.
            executor.shutdown();
        }
    }

    /**
     * Static accessors let the anonymous listener and callbacks reach activity state through a
     * reference.
     */
    public static boolean isLoadingShows(ItemShowsActivity activity) {
        return activity.isLoading;
    }

    /**
     * Returns the value it stores.
     */
    public static boolean setLoadingShows(ItemShowsActivity activity,
            boolean loading) {
        activity.isLoading = loading;
        return loading;
    }

    public static int getPreviousTotal(ItemShowsActivity activity) {
        return activity.previousTotal;
    }

    public static Call<MoviesResponse> getProvidersCall(ItemShowsActivity activity) {
        return activity.providersCall;
    }

    /**
     * Stores the call and returns it, so a caller can enqueue it directly.
     */
    public static Call<MoviesResponse> setProvidersCall(ItemShowsActivity activity,
            Call<MoviesResponse> call) {
        activity.providersCall = call;
        return call;
    }

    public static int setPreviousTotal(ItemShowsActivity activity,
            int previousTotal) {
        activity.previousTotal = previousTotal;
        return previousTotal;
    }

    public static List getItems(ItemShowsActivity activity) {
        return activity.items;
    }


    public static void callFetchItemDetails(ItemShowsActivity activity,
            List list, Integer page) {
        activity.fetchItemDetails(list,
                page);
    }

    public static int getOffset(ItemShowsActivity activity) {
        return activity.offset;
    }

    public static void callLoadShows(ItemShowsActivity activity,
            int viewType) {
        activity.loadShows(viewType);
    }


    private void loadAds() {
        // The banner flags are independent, so several networks can each add a banner to
        // contentLayout.
        if (ConstantTable.admobBannerEnabled) {
            AdManager.showAdmobBanner(this, contentLayout);
        }
        if (ConstantTable.appLovinBannerEnabled) {
            AdManager.showAppLovinBanner(this, contentLayout);
        }
        if (ConstantTable.zenvovelBannerEnabled) {
            AdManager.showZenvovelBanner(this, contentLayout);
        }
        if (ConstantTable.unityBannerEnabled) {
            AdManager.showUnityBanner(this, contentLayout);
        }
    }

    private void hideOverlays() {
        // Hides whichever loader is showing, so callers need not know which page was loading; the
        // null checks cover views not yet found.
        if (headerView != null && headerView.getVisibility() == View.VISIBLE) {
            headerView.setVisibility(View.GONE);
        }
        if (footerView != null && footerView.getVisibility() == View.VISIBLE) {
            footerView.setVisibility(View.GONE);
        }
    }

    // Checks whether the id appears in the comma-separated exclusion list.
    private boolean isInExcludedList(int id) {
        // With "12, 34,x", ids 12 and 34 match; blank and non-numeric parts are skipped.
        String excludedIds = ConstantTable.ignoredIds;
        String[] parts = excludedIds.split(",");
        for (String part : parts) {
            part = part.trim();
            if (!part.isEmpty() && isNumeric(part)) {
                int excludedId = Integer.parseInt(part);
                if (excludedId == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Numbers outside int range also count as non-numeric, since parseInt throws for them as well.
     */
    private boolean isNumeric(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
