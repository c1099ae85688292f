/*
 * Shows a three-column grid of movies, or of watch providers, and fills it page by page according
 * to the intent's extras. onCreate picks the list type and title, binds the views and adapters,
 * adds a scroll listener and, when the device is online, calls loadMovies for the first page. Most
 * types enqueue one Retrofit list call whose callback filters the results into items or providers
 * and advances currentPage. Type 7 can instead go through loadPopularMovies, which collects movie
 * ids and fetches each movie's details on a pool of four threads before onMoviesLoaded appends
 * them on the UI thread. The isLoading, previousTotal, currentPage and hasMorePages fields are the
 * paging state shared by the listener and the callbacks, and onDestroy cancels the stored calls.
 */
package com.renleria.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.TmdbApi;
import app.auth.AdManager;
import app.auth.ConstantTable;
import app.auth.NetworkChecker;
import app.cast.FavoriteMovieAdapter;
import app.cast.WatchProviderAdapter;
import app.model.MovieItem;
import app.model.MovieListResponse;
import app.model.MoviesResponse;
import app.model.Provider;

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
import model.MovieDetails;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Lists movies of one category, genre or provider in a grid and loads further pages while scrolling.
public class ItemMovieActivity extends BaseActivity {

    /**
     * Adapter over providers; it is attached to the grid only for type 5.
     */
    public WatchProviderAdapter providerAdapter;

    public FirebaseAnalytics analytics;
    /**
     * Raw list shared with the movie adapter; callbacks append to this same instance and then
     * notify the adapter, so it must not be replaced after onCreate.
     */
    public List items;
    /** The list's type: 1 now playing ... 7 recently added, or -2 for a genre. */
    public int viewType;

    /**
     * Set by loadMovies when a request starts, and loadMovies returns at once while it is true;
     * the scroll listener clears it once the grid holds more items than previousTotal.
     */
    public boolean isLoading = false;
    /**
     * Page number sent with the next request. It starts at 1, which also selects loadingView
     * instead of moreLoadingView, and incrementCounter raises it after each page that is not the
     * last.
     */
    public int currentPage = 1;
    public final int pageSize = 5;
    /**
     * Cleared when a response's page equals its total pages, or once the provider list has
     * arrived; the scroll listener then stops calling loadMovies.
     */
    public boolean hasMorePages = true;
    public int totalPages = 0;
    /**
     * Full-size progress view, shown only while the first page loads.
     */
    public View loadingView;

    /**
     * Smaller progress view, shown while a later page loads.
     */
    public View moreLoadingView;

    public List<Provider> providers;
    public RecyclerView recyclerView;
    public RelativeLayout contentLayout;
    public FavoriteMovieAdapter adapter;
    public CoordinatorLayout rootLayout;

    /**
     * Shared by the genre, now-playing and provider-movie requests; each new request replaces the
     * stored reference, so onDestroy cancels only the latest one.
     */
    public Call<MovieListResponse> moviesCall;
    /**
     * Shared by types 2 and 7 in the same way as moviesCall.
     */
    public Call<MovieListResponse> popularCall;
    public Call<MovieListResponse> upcomingCall;
    public Call<MovieListResponse> topRatedCall;
    /**
     * Replaced by each retry clone, so onDestroy cancels the attempt that is in flight.
     */
    public Call<MoviesResponse> providersCall;
    public TextView noItemText;
    /**
     * Item count at the end of the last finished load; the scroll listener compares the adapter's
     * count against it to tell when new rows have arrived.
     */
    public int previousTotal;

    // Appends the non-null results of a loaded page to the list and notifies the adapter.
    public static void onMoviesLoaded(ItemMovieActivity activity, MovieItem[] results, Integer page) {
        // Runs on the UI thread, posted by the last detail task. results is indexed like the
        // entries, with null in each slot whose fetch failed, was filtered or had no poster; 20
        // entries with 3 such slots add 17 items.
        activity.hideProgressViews();

        List newItems = new ArrayList<>();
        for (MovieItem movie : results) {
            if (movie != null) {
                newItems.add(movie);
            }
        }

        // An empty page sends no insert; the range starts at the old size because new items always
        // go to the end.
        if (!newItems.isEmpty()) {
            int previousSize = activity.items.size();
            activity.items.addAll(newItems);
            activity.adapter.notifyItemRangeInserted(previousSize, newItems.size());
        }
    }


    /**
     * Reads the list type from the intent, sets the title, binds views and adapters, and starts
     * the first load only when a connection exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_movies);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Logs one select-content event with a fixed id, name and content type each time the
        // screen is created.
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
        // The default of -1 marks a missing type; a genre id read next overrides whatever type was
        // passed.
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

        // Container that loadAds hands to each enabled banner.
        contentLayout = findViewById(R.id.adView);
        rootLayout = findViewById(R.id.coordinator_lyt);
        noItemText = findViewById(R.id.tv_noitem);
        recyclerView = findViewById(R.id.recycler_view_view_all);
        loadingView = findViewById(R.id.progress_bar);
        moreLoadingView = findViewById(R.id.progress_bar_items);

        // Both lists are created before the adapters, so the adapters and the callbacks work on
        // the same instances.
        items = new ArrayList<>();
        providers = new ArrayList<>();
        // Initialisierung des Film Adapters.
        adapter = new FavoriteMovieAdapter(this, items);
        // Initialisierung des zweiten Adapters.
        providerAdapter = new WatchProviderAdapter(this, providers,true);
        // The provider list (type 5) shows the providers; every other type shows movies.
        recyclerView.setAdapter(viewType == 5 ? providerAdapter : adapter);

        // Der GridLayoutManager wird mit 3 Spalten initialisiert.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // und wird gesetzt.
        recyclerView.setLayoutManager(layoutManager);
        // The first block ends a load once the count grows past previousTotal; the second requests
        // the next page when the end of the list is within five rows of the first visible
        // position.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                // Example: with 60 items, 12 visible and the first visible at 43, 60 - 12 = 48 is
                // not above 43 + 5 = 48, so the next page is requested.
                final int visibleItemCount = layoutManager.getChildCount();
                final int totalItemCount = layoutManager.getItemCount();
                final int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Sobald neue Einträge angekommen sind, ist das Laden beendet.
                if (isLoading(ItemMovieActivity.this) && totalItemCount > getPreviousTotal(ItemMovieActivity.this)){
                    setLoading(ItemMovieActivity.this, false);
                    setPreviousTotal(ItemMovieActivity.this, totalItemCount);
                }

                // Kurz vor dem Ende der Liste wird die nächste Seite geladen.
                if (!isLoading(ItemMovieActivity.this)){
                    if ((totalItemCount - visibleItemCount) <= (firstVisibleItem + 5)){
                        ItemMovieActivity activity = ItemMovieActivity.this;
                        if (activity.hasMorePages) {
                            activity.loadMovies(activity.viewType);
                        }
                        // isLoading is set even when no page is left, so after the last page the
                        // listener waits for the count to grow before checking again.
                        setLoading(ItemMovieActivity.this, true);
                    }
                }
            }
        });
        // Es wird überprüft ob das Gerät mit dem Internet verbunden ist.
        NetworkChecker nw = new NetworkChecker(this);
        // With no connection nothing is requested and no later retry happens; only the no-internet
        // text in rootLayout is shown.
        boolean isConnected = nw.isConnected();

        if (isConnected){
            loadMovies(viewType);
            // Ads load only on the connected path, after the first request is enqueued.
            loadAds();
        } else {
            noItemText.setText(getString(R.string.no_internet));
            rootLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Cancels each request still stored in a field; a cancelled Retrofit call reports to its
     * callback's onFailure, which here only hides the progress views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (moviesCall != null) moviesCall.cancel();
        if (popularCall != null) popularCall.cancel();
        if (upcomingCall != null) upcomingCall.cancel();
        if (topRatedCall != null) topRatedCall.cancel();
        if (providersCall != null) providersCall.cancel();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back; the event still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    
    /**
     * تحميل تفاصيل الفيلم بشكل متوازٍ لجميع الأفلام المرتبطة
     */
    public final void loadMovieDetails(List<MovieEntry> entries, Integer page) {
        // إذا لم تكن هناك أفلام مرتبطة، لا داعي لإجراء أي طلبات شبكة
        if (entries.isEmpty()) {
            // With no entries no pool is created, so the progress views are hidden here instead of
            // by onMoviesLoaded.
            hideProgressViews();
            return;
        }
        entries.size();
        
        // إنشاء مصفوفة لتخزين عناصر MovieItem
        MovieItem[] movieItems = new MovieItem[entries.size()];
        
        // إنشاء عداد للإكمال
        final AtomicInteger completedCount = new AtomicInteger(0);
        
        // Counts the movies whose details were loaded
        final AtomicInteger successCount = new AtomicInteger(0);
        
        // إنشاء عميل API
        TmdbApi tmdbApi = ApiClient.getTmdbClient(this).create(TmdbApi.class);
        
        // إعداد مجموعة من المهام المتوازية للتنفيذ
        final int THREAD_POOL_SIZE = 4;
        // A new pool is made for each page, and the task that finishes last shuts it down, so no
        // pool is reused across pages.
        ExecutorService executor = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
        
        // تسجيل وقت البدء
        final long startTime = System.currentTimeMillis();
        
        // تحميل الأفلام بشكل متوازي
        for (int i = 0; i < entries.size(); i++) {
            // Each task gets its own index, so each result lands at its entry's position and the
            // page keeps its order whatever order the tasks finish in.
            final MovieEntry entry = entries.get(i);
            final int index = i;
            
            // Tasks run off the UI thread with blocking execute calls; only onMoviesLoaded, posted
            // back to the UI thread, touches views.
            executor.submit(() -> {
                fetchMovieDetail(this, tmdbApi, entry, movieItems, index, successCount, page,
                        completedCount, entries, startTime, executor);
            });
        }
    }
    
    /**
     * إخفاء جميع طرق العرض للتحميل
     */
    public final void hideProgressViews() {
        // Called from every callback path; views already hidden are left alone and null views are
        // skipped.
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
        
        if (moreLoadingView != null && moreLoadingView.getVisibility() == View.VISIBLE) {
            moreLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * فحص ما إذا كان الفيلم مستثنى
     */
    public final boolean isIgnored(int movieTmdbId) {
        // ignoredIds is a comma-separated list that is split again on each call; entries are
        // trimmed and blank or non-numeric ones skipped, so "12, x,,34" matches only 12 and 34.
        String[] idsArray = ConstantTable.ignoredIds.split(",");
        for (String id : idsArray) {
            id = id.trim();
            if (!id.isEmpty()
                    && isNumeric(id)
                    && Integer.parseInt(id) == movieTmdbId) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * التحقق مما إذا كانت السلسلة رقمية
     */
    public final boolean isNumeric(String str) {
        // Accepts what Integer.parseInt accepts, an optional sign and digits within int range, so
        // "-5" passes and "99999999999" does not.
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    /**
     * pos is the list type; a call made while a request is pending does nothing, so overlapping
     * scroll events cannot send the same page twice.
     */
    public final void loadMovies(int pos) {
        if (isLoading) return;
        // The first page and the following pages use different progress views.
        isLoading = true;
        if (currentPage == 1) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            moreLoadingView.setVisibility(View.VISIBLE);
        }

        // Regular client for list requests; detail fetches use getTmdbClient and loadPopularMovies
        // uses getPanelClient.
        TmdbApi tmdbApi = ApiClient.getClient(this).create(TmdbApi.class);
        String language = ApiParams.getLanguage(this);
        String region  = ApiParams.getDefaultRegion(this);

        // One callback serves every type but 5; a new one is made on each loadMovies call, so its
        // retries field counts attempts for this page only.
        Callback<MovieListResponse> cb = new Callback<MovieListResponse>() {
            int retries;

            @Override
            public void onResponse(Call<MovieListResponse> call, Response<MovieListResponse> response) {
                // Progress views are hidden before the success check, so they stay hidden during
                // retries.
                hideProgressViews();
                // Retry the same request when the response is not successful, up to
                // ApiClient.MAX_RETRIES times.
                if (!response.isSuccessful()) {
                    if (retries++ < ApiClient.MAX_RETRIES) {
                        // A Retrofit Call can be executed only once, so a retry needs a clone;
                        // passing this reuses the same callback and its count of retries.
                        call.clone().enqueue(this);
                        return;
                    }
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // A body without results changes neither the page counter nor hasMorePages.
                if (response.body() != null && response.body().getResults() != null) {
                    List<MovieItem> newItems = new ArrayList<>();
                    // With the filter flag off, each movie with a poster is kept; with it on, ids
                    // in the ignore list are dropped too. A movie without a poster path is dropped
                    // in either case.
                    boolean skipAdult = ConstantTable.filterEnabled;
                    for (MovieItem movie : response.body().getResults()) {
                        if (movie != null && movie.getPosterPath() != null) {
                            if (!skipAdult ||
                                    !isIgnored(movie.getId())) {
                                newItems.add(movie);
                            }
                        }
                    }
                    ItemMovieActivity.getItems(ItemMovieActivity.this).addAll(newItems);
                    // Example: page 2 of 3 raises currentPage to 3; page 3 of 3 clears
                    // hasMorePages and leaves currentPage at 3.
                    ItemMovieActivity.getAdapter(ItemMovieActivity.this).notifyDataSetChanged();

                    // The last page clears hasMorePages; any other page calls incrementCounter.
                    if (response.body().getPage().equals(response.body().getTotalPages()))
                        hasMorePages = false;
                    else
                        incrementCounter(ItemMovieActivity.this);
                }
            }
            @Override
            public void onFailure(Call<MovieListResponse> call, Throwable t) {
                // Network errors and exhausted retries end here; isLoading and currentPage are
                // left as they are, so the grid keeps what has loaded so far.
                hideProgressViews();
            }
        };

        // Genre lists are marked by -2 and read the genre id from the intent again; without it no
        // case of the switch below matches.
        if (pos == -2) {
            int genreId = getIntent() != null ? getIntent().getIntExtra("genre_id", -1) : -1;
            if (genreId != -1) {
                (moviesCall = tmdbApi.getMoviesByGenre(ConstantTable.apiKey, language, "popularity.desc", genreId, region, currentPage)).enqueue(cb);
                return;
            }
        }
        switch (pos) {
            case 1:
                (moviesCall = tmdbApi.getNowShowingMovies(ConstantTable.apiKey, language, currentPage)).enqueue(cb);
                break;
            case 2:
                (popularCall = tmdbApi.getPopularMovies(ConstantTable.apiKey, language, currentPage, "popularity.desc")).enqueue(cb);
                break;
            case 3:
                (upcomingCall = tmdbApi.getUpcomingMovies(ConstantTable.apiKey, language, currentPage)).enqueue(cb);
                break;
            case 4:
                (topRatedCall = tmdbApi.getTopRatedMovies(ConstantTable.apiKey, language, currentPage, "vote_average.desc", 1000)).enqueue(cb);
                break;
            case 5: {
                // The provider list fills providers instead of items and skips entries without a
                // name or a logo.
                Callback<MoviesResponse> provCb = new Callback<MoviesResponse>() {
                    int retries;

                    @Override
                    public void onResponse(Call<MoviesResponse> call, Response<MoviesResponse> response) {
                        hideProgressViews();
                        if (!response.isSuccessful()) {
                            if (retries++ < ApiClient.MAX_RETRIES) {
                                // Each clone is stored in providersCall before it is enqueued, so
                                // onDestroy reaches the current attempt.
                                ItemMovieActivity.setProvidersCall(ItemMovieActivity.this, call.clone());
                                ItemMovieActivity.getProvidersCall(ItemMovieActivity.this).enqueue(this);
                                return;
                            }
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        if (response.body() != null &&
                                response.body().getResults() != null) {
                            for (Provider provider : response.body().getResults()) {
                                if (provider != null && provider.getProviderName() != null && provider.getLogoPath() != null) {
                                    ItemMovieActivity.getProviders(ItemMovieActivity.this).add(provider);
                                }
                            }
                            ItemMovieActivity.getProviderAdapter(ItemMovieActivity.this).notifyDataSetChanged();
                            // The provider list is a single page: scrolling loads nothing more.
                            hasMorePages = false;
                        }
                    }
                    @Override
                    public void onFailure(Call<MoviesResponse> call, Throwable t) {
                        hideProgressViews();
                    }
                };
                (providersCall = tmdbApi.getMoviesProviders(ConstantTable.apiKey, language, region)).enqueue(provCb);
                break;
            }
            case 6: {
                // Without a provider id no request is enqueued.
                int providerId = getIntent() != null ? getIntent().getIntExtra("provider_id", -1) : -1;
                if (providerId != -1) {
                    (moviesCall = tmdbApi.getMoviesByNetworks(ConstantTable.apiKey, language, "popularity.desc", providerId, region, currentPage)).enqueue(cb);
                }
                break;
            }
            case 7:
                // The release-date flag and the final else send the same request sorted by release
                // date; only when that flag is off and latestFromOtherSource is on does
                // loadPopularMovies run instead.
                if (ConstantTable.latestByReleaseDate)
                    (popularCall = tmdbApi.getPopularMovies(ConstantTable.apiKey, language, currentPage, "primary_release_date.desc")).enqueue(cb);
                else if (ConstantTable.latestFromOtherSource)
                    loadPopularMovies();
                else
                    (popularCall = tmdbApi.getPopularMovies(ConstantTable.apiKey, language, currentPage, "primary_release_date.desc")).enqueue(cb);
                break;
        }
    }


    /**
     * Loads one page from the panel client with its own key, turns each result into a MovieEntry
     * and fetches full details through loadMovieDetails. It neither checks nor sets isLoading;
     * loadMovies has already set it.
     */
    public final void loadPopularMovies() {

        if (currentPage == 1) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            moreLoadingView.setVisibility(View.VISIBLE);
        }

        ApiClient.getPanelClient(this)
                .create(TmdbApi.class)
                .getPopularMovies(
                        ConstantTable.panelApiKey,
                        ApiParams.getLanguage(this),
                        currentPage,
                        "primary_release_date.desc"
                )
                .enqueue(new Callback<MovieListResponse>() {
                    int retries;

                    @Override
                    public void onResponse(Call<MovieListResponse> call, Response<MovieListResponse> response) {

                        // A Retrofit Call can be enqueued only once, so the retry clones it and
                        // reuses this same callback for the same page, up to ApiClient.MAX_RETRIES
                        // times.
                        if (!response.isSuccessful()) {
                            // Unlike loadMovies, the progress views stay up on success until the
                            // details arrive; they are hidden here on the failure paths only.
                            hideProgressViews();
                            if (retries++ < ApiClient.MAX_RETRIES) {
                                // Retry the same request
                                call.clone().enqueue(this);
                                return;
                            }
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }


                        if (response.body() != null && response.body().getResults() != null) {
                            response.body().getPage();
                            response.body().getTotalPages();
                            response.body().getResults().size();

                            List<MovieEntry> newMovies = new ArrayList<>();

                            for (MovieItem movie : response.body().getResults()) {
                                if (movie != null) {
                                    // Only the id and poster tag are kept, because each movie's
                                    // details are fetched again.
                                    newMovies.add(new MovieEntry(movie.getId(),movie.getPosterTag()));
                                }
                            }

                            // Page bookkeeping happens before the details load: page 4 of 10
                            // raises currentPage to 5, and page 10 of 10 clears hasMorePages.
                            if (response.body().getPage().equals(response.body().getTotalPages())) {
                                hasMorePages = false;
                            } else {
                                incrementCounter(ItemMovieActivity.this);
                            }

                            if (!newMovies.isEmpty()) {
                                // Hands the entries to the thread pool; the progress views are
                                // hidden when the last detail task finishes.
                                requestMovieDetails(ItemMovieActivity.this, newMovies, response.body().getPage());
                            } else {
                                hideProgressViews();
                            }

                            return;
                        }

                        hideProgressViews();
                    }

                    @Override
                    public void onFailure(Call<MovieListResponse> call, Throwable t) {
                        hideProgressViews();
                        // Logs the counter, which is still the requested page because it moves
                        // only on success.
                        Log.e("Pagination", "Panel request failed for page " + getCounter(ItemMovieActivity.this), t);
                    }
                });
    }

    /**
     * Immutable pair passed to loadMovieDetails. movieId is boxed and may be null.
     */
    public static class MovieEntry {
        public final Integer movieId;
        /**
         * Copied onto the detail item only when it is not blank and not the text null.
         */
        public final String posterTag;

        public MovieEntry(Integer movieId,String posterTag) {
            this.movieId = movieId;
            this.posterTag = posterTag;
        }
    }


    /**
     * Background task that fetches the details of one entry. The task that finishes last
     * hands the collected items to the UI thread and shuts the executor down.
     */
    public static void fetchMovieDetail(ItemMovieActivity activity, TmdbApi api, ItemMovieActivity.MovieEntry entry,
            MovieItem[] movieItems, int index, AtomicInteger successCount, Integer page,
            AtomicInteger completedCount, List<MovieEntry> movieEntries, long startTime,
            ExecutorService executorService) {
        // Every outcome, a filtered item, a failed response or a caught exception, falls through
        // to the completion count below, so one failed fetch does not stop the page from
        // finishing.
        try {
            // Make synchronous call
            Response<MovieDetails> response = api
                    .getMovieDetails(entry.movieId, ConstantTable.apiKey, ApiParams.getLanguage(activity))
                    .execute();

            // An unsuccessful response or empty body leaves this slot null, and onMoviesLoaded
            // skips it.
            if (response.isSuccessful() && response.body() != null) {
                MovieDetails movieDetails = response.body();

                // Convert to MovieItem
                MovieItem movieItem = MovieItem.fromMovie(movieDetails);

                // Set poster info if available
                if (entry.posterTag != null && !entry.posterTag.trim().isEmpty()
                        && !entry.posterTag.equalsIgnoreCase("null")) {
                    // A usable tag from the list response replaces the tag the details carried.
                    movieItem.setPosterTag(entry.posterTag);
                    movieItem.getTitle();
                }

                // Filtered items are skipped when filtering is enabled
                if (movieItem.getPosterPath() != null
                        && (!ConstantTable.filterEnabled || !activity.isIgnored(movieItem.getId()))) {
                    // Each task writes only its own index, so the array needs no lock; the atomic
                    // counters carry the counts shared across threads.
                    movieItems[index] = movieItem;
                    successCount.incrementAndGet();
                }
            }
        } catch (Exception e) {
        }

        // Check if all completed
        if (completedCount.incrementAndGet() >= movieEntries.size()) {
            // Only the task whose increment reaches the entry count gets here, for example the
            // twentieth completion of 20 entries.
            System.currentTimeMillis();
            successCount.get();
            movieEntries.size();

            // Update UI on main thread
            activity.runOnUiThread(() -> onMoviesLoaded(activity, movieItems, page));
            // No further tasks go to this pool, and shutdown lets its threads end once this last
            // task returns.
            executorService.shutdown();
        }
    }

    /**
     * These static accessors let the anonymous listener and callbacks read and write the
     * activity's fields through a passed-in reference.
     */
    public static boolean isLoading(ItemMovieActivity activity) {
        return activity.isLoading;
    }

    /**
     * Returns the value passed in, not the earlier one.
     */
    public static boolean setLoading(ItemMovieActivity activity,
            boolean loading) {
        activity.isLoading = loading;
        return loading;
    }

    public static int getPreviousTotal(ItemMovieActivity activity) {
        return activity.previousTotal;
    }

    public static Call<MoviesResponse> getProvidersCall(ItemMovieActivity activity) {
        return activity.providersCall;
    }

    /**
     * Returns the call passed in, so a caller can store and use it in one expression.
     */
    public static Call<MoviesResponse> setProvidersCall(ItemMovieActivity activity,
            Call<MoviesResponse> request) {
        activity.providersCall = request;
        return request;
    }

    public static int setPreviousTotal(ItemMovieActivity activity,
            int previousTotal) {
        activity.previousTotal = previousTotal;
        return previousTotal;
    }

    public static List<Provider> getProviders(ItemMovieActivity activity) {
        return activity.providers;
    }

    public static FavoriteMovieAdapter getAdapter(ItemMovieActivity activity) {
        return activity.adapter;
    }

    /**
     * Lets the anonymous callback in loadPopularMovies start loadMovieDetails.
     */
    public static void requestMovieDetails(ItemMovieActivity activity,
            List<MovieEntry> movieEntries, Integer page) {
        activity.loadMovieDetails(movieEntries,
                page);
    }

    public static int getTotalPages(ItemMovieActivity activity) {
        return activity.totalPages;
    }





    public static List getItems(ItemMovieActivity activity) {
        return activity.items;
    }

    public static WatchProviderAdapter getProviderAdapter(ItemMovieActivity activity) {
        return activity.providerAdapter;
    }

    /**
     * Returns currentPage, the page the next request will ask for.
     */
    public static int getCounter(ItemMovieActivity activity) {
        return activity.currentPage;
    }

    // Returns the previous value and then increments the counter
    public static int incrementCounter(ItemMovieActivity activity) {
        // Post-increment: with currentPage at 3 it returns 3 and leaves 4.
        return activity.currentPage++;
    }

    // Each enabled feature flag hooks its handler onto the same view
    private void loadAds() {
        // Flags are tested independently in this fixed order, so several handlers can attach to
        // contentLayout.
        if (ConstantTable.admobBannerEnabled) {
            // Runs only from onCreate's connected path, once per creation of the activity.
            AdManager.showAdmobBanner(this,
                    contentLayout);
        }
        if (ConstantTable.appLovinBannerEnabled) {
            AdManager.showAppLovinBanner(this,
                    contentLayout);
        }
        if (ConstantTable.zenvovelBannerEnabled) {
            AdManager.showZenvovelBanner(this,
                    contentLayout);
        }
        if (ConstantTable.unityBannerEnabled) {
            AdManager.showUnityBanner(this,
                    contentLayout);
        }
    }
}
