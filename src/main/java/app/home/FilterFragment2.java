/*
 * Shows a three-column grid of TV shows loaded page by page from TMDB's discover request, narrowed
 * by a year, genre, sort order, origin region, watch provider and original language chosen in a
 * side drawer. onViewCreated calls setupViews, which binds the views, builds the adapter over
 * items, starts the first fetchTvShows when online, and queues separate requests that fill the
 * genre, country, language and provider lists the pickers read. Each picker only stores a checked
 * index and a query value in fields. Apply, reset and pull-to-refresh then clear items, set
 * currentPage to 1 and clear fetching and lastPageLoaded before fetching again. Scrolling near the
 * end raises currentPage and fetches the next page until a response's page equals its total pages.
 */
package app.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiClient;
import app.api.TmdbApi;
import app.auth.AdManager;
import app.auth.ConstantTable;
import app.auth.NetworkChecker;
import app.cast.ItemsAdapter;
import app.model.MoviesResponse;
import app.model.Provider;
import app.model.ShowPage;
import app.model.TvShow;
import app.region.Country;
import com.renleria.app.R;
import config.ApiParams;
import language.Language;
import media.genre.Genre;
import media.genre.GenreResponse;
import util.ColorUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The TV browser tab: a grid of shows from TMDB's discover call, narrowed by the filter drawer's
 * pickers. The framework recreates this fragment through its public no-argument constructor.
 */
public class FilterFragment2 extends Fragment {
    /**
     * Made visible before each discover request and hidden by the discover callbacks or by the
     * offline branches; setupViews gives it a maximum of 100 and a progress of 50.
     */
    public ProgressBar  progressBar;

    public RecyclerView recyclerView;

    /**
     * Created in setupViews and passed to ItemsAdapter. Fetch results are appended to it, and
     * apply, reset and refresh clear this same object rather than assigning a new list.
     */
    public List         items;

    /**
     * Notified after every change made to items through fetchTvShows or updateItems.
     */
    public ItemsAdapter adapter;

    /**
     * Its refreshing spinner is stopped by both discover callbacks and by the refresh listener's
     * offline branch.
     */
    public SwipeRefreshLayout swipeRefreshLayout;

    public CoordinatorLayout coordinatorLayout;

    public TextView     topMask;

    public RelativeLayout adView;
    public RelativeLayout drawerAdView;

    public LinearLayout topOverlay;

    public TextView     versionMask;

    /**
     * Opened at its END edge by filterButton and closed at that edge by the apply, reset and close
     * buttons.
     */
    public DrawerLayout drawerLayout;

    public LinearLayout sortLayout;
    public LinearLayout regionLayout;
    public LinearLayout textLayout;
    public LinearLayout filterLayout;
    public LinearLayout optionsLayout;
    public LinearLayout filterButton;

    public TextView     emptyText;
    public TextView     errorText;
    public TextView     messageText;
    public TextView     statusText;
    public TextView     labelText;
    public TextView     infoText;

    public Call         loadCall;
    public Call         refreshCall;
    public Call         searchCall;
    public Call         filterCall;
    public Call         pageCall;

    /**
     * Created in setupViews before the first fetchTvShows, which uses it for every discover
     * request; the picker-data loaders each create their own TmdbApi from ApiClient.
     */
    public TmdbApi      api;

    public final List loadedItems = new ArrayList<>();
    /**
     * Filled by loadLanguages and read by englishNames and isoCodeByEnglishName; the code here
     * only appends to it.
     */
    public final List languages = new ArrayList<>();
    public final List shownItems = new ArrayList<>();
    /**
     * Filled by loadRegions and read by countryNames and isoCodeByCountryName; the code here only
     * appends to it.
     */
    public final List countries = new ArrayList<>();

    // The views that setupViews binds: page title, no-item text, and the drawer's picker rows and labels
    public TextView pageTitleText, noItemText, yearText, genreText, sortText, regionText, channelText, languageText;
    /**
     * The drawer rows whose click listeners open the year, genre, channel and language pickers.
     */
    public LinearLayout yearLayout, genreLayout, channelLayout, languageLayout;

    /** The requests: discover, languages, providers, TV genres and countries. */
    public Call discoverCall, languagesCall, providersCall, genresCall, countriesCall;

    /** The genres and the providers that the pickers offer. */
    public final List genres = new ArrayList<>();
    /**
     * Unlike genres, languages and countries, this list is cleared before each successful
     * providers response is added, because loadProviders runs again whenever the channel picker
     * opens.
     */
    public final List providers = new ArrayList<>();

    /**
     * Starts empty, so the first getYearOptions call builds its entries through addYearOptions;
     * the year picker stores each getYearOptions result back here.
     */
    public ArrayList yearOptions = new ArrayList();
    /**
     * An empty string sends no year; otherwise it holds the text of the picked year row and is
     * sent as first_air_date_year.
     */
    public String year = "";
    /**
     * The row checked when the year picker opens; 0 is the default entry.
     */
    public int yearIndex = 0;
    /**
     * An empty string means all genres; otherwise the picked genre's id as text, sent as
     * with_genres.
     */
    public String genreId = "";
    public int genreIndex = 0;
    /**
     * Sent as sort_by. setupViews overwrites this starting value according to
     * ConstantTable.newestFirst before the first fetch.
     */
    public String sortOrder = "popularity.desc";
    /**
     * Index into whichever sort list was last shown; setupViews leaves it at 0 whichever default
     * sort it chooses.
     */
    public int sortIndex = 0;
    /**
     * An empty string sends no with_origin_country. The same value is passed to the providers
     * request, so the region in force decides which providers the channel picker lists.
     */
    public String region = "";
    public int regionIndex = 0;
    /**
     * An empty string means all providers; otherwise the picked provider's id as text, sent as
     * with_watch_providers.
     */
    public String providerId = "";
    public int channelIndex = 0;
    /**
     * An empty string means any language; otherwise the code from isoCodeByEnglishName, sent as
     * with_original_language.
     */
    public String language = "";
    public int languageIndex = 0;
    /**
     * Set when a response's page equals its total pages. While true, fetchTvShows returns at once;
     * apply, reset and refresh clear it.
     */
    public boolean lastPageLoaded = false;
    /**
     * Page number sent with the next discover request. The scroll listener raises it before
     * fetching, and apply, reset and refresh set it back to 1.
     */
    public int currentPage = 1;
    /**
     * Starts true, so the scroll listener starts no load until a discover callback clears it or
     * apply, reset or refresh sets it false.
     */
    public boolean fetching = true;
    public final int pageLimit;

    /**
     * Only sets pageLimit; the views, lists and requests that need a context are created later, in
     * setupViews.
     */
    public FilterFragment2() {
        pageLimit = 5;
    }

    /**
     * Read by the scroll listener together with isLastPageLoaded to decide whether another page
     * may be requested.
     */
    public static boolean isFetching(FilterFragment2 fragment) {
        return fragment.fetching;
    }

    /**
     * Returns the value it stores, so a call can sit inside an expression; the discover callbacks
     * use it to clear the flag.
     */
    public static boolean setFetching(FilterFragment2 fragment,
            boolean value) {
        fragment.fetching = value;
        return value;
    }

    public static boolean isLastPageLoaded(FilterFragment2 fragment) {
        return fragment.lastPageLoaded;
    }

    /**
     * getPendingRequest, getActiveRequest and getDiscoverCall all return the same discoverCall
     * field, which holds the newest discover request or its latest retry clone.
     */
    public static Call getPendingRequest(FilterFragment2 fragment) {
        return fragment.discoverCall;
    }

    public static Call setPendingRequest(FilterFragment2 fragment,
            Call request) {
        fragment.discoverCall = request;
        return request;
    }

    public static boolean setLastPageLoaded(FilterFragment2 fragment,
            boolean value) {
        fragment.lastPageLoaded = value;
        return value;
    }

    /**
     * Hands the list to updateItems, which replaces the grid's content instead of appending to it
     * as fetchTvShows does.
     */
    public static void callUpdateItems(FilterFragment2 fragment,
            List list) {
        fragment.updateItems(list);
    }

    public static Call getActiveRequest(FilterFragment2 fragment) {
        return fragment.discoverCall;
    }

    /** Shows the given shows in place of the grid's. */
    public void updateItems(List list) {
        // Clears and refills the list object the adapter was built with, then one full notify
        // redraws the grid. items is null until setupViews runs, so this must not be called
        // earlier.
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    // Static accessors that let other classes read and change the fragment's state.

    public static Call setLanguagesCall(FilterFragment2 fragment,
            Call call) {
        // Returns the call it was given so callers can store it and keep using it in one
        // expression; setDiscoverCall, setProvidersCall and setCountriesCall follow the same rule.
        fragment.languagesCall = call;
        return call;
    }

    /**
     * Appends through addCountries with no check for entries already present.
     */
    public static void accessAddCountries(FilterFragment2 fragment,
            List list) {
        fragment.addCountries(list);
    }

    public static Call getDiscoverCall(FilterFragment2 fragment) {
        return fragment.discoverCall;
    }

    public static Call setDiscoverCall(FilterFragment2 fragment,
            Call call) {
        fragment.discoverCall = call;
        return call;
    }

    public static void accessAddLanguages(FilterFragment2 fragment,
            List list) {
        fragment.addLanguages(list);
    }

    public static Call getProvidersCall(FilterFragment2 fragment) {
        return fragment.providersCall;
    }

    public static Call setProvidersCall(FilterFragment2 fragment,
            Call call) {
        fragment.providersCall = call;
        return call;
    }

    /**
     * Returns the field itself, so an append through the result changes the grid's list and needs
     * an adapter notify to show.
     */
    public static List getItems(FilterFragment2 fragment) {
        return fragment.items;
    }

    public static void accessAddProviders(FilterFragment2 fragment,
            List list) {
        fragment.addProviders(list);
    }

    // Returns the current value and then increments it.
    public static int postIncrementCurrentPage(FilterFragment2 fragment) {
        // Yields the page as it was before this call, then leaves the field one higher; for
        // example, a page of 3 returns 3 and stores 4.
        return fragment.currentPage++;
    }

    /**
     * The scroll listener calls this right after postIncrementCurrentPage, so the request carries
     * the page number that was just raised.
     */
    public static void accessFetchTvShows(FilterFragment2 fragment) {
        fragment.fetchTvShows();
    }

    public static Call getCountriesCall(FilterFragment2 fragment) {
        return fragment.countriesCall;
    }

    public static Call setCountriesCall(FilterFragment2 fragment,
            Call call) {
        fragment.countriesCall = call;
        return call;
    }

    /**
     * Lets the discover callback test each show id against ConstantTable.ignoredIds when
     * ConstantTable.filterEnabled is on.
     */
    public static boolean accessIsIgnoredId(FilterFragment2 fragment,
            int id) {
        return fragment.isIgnoredId(id);
    }

    public static List getProviders(FilterFragment2 fragment) {
        // The same holds here: callers share this provider list with the fragment.
        return fragment.providers;
    }

    public static ItemsAdapter getAdapter(FilterFragment2 fragment) {
        return fragment.adapter;
    }

    public static ProgressBar getProgressBar(FilterFragment2 fragment) {
        return fragment.progressBar;
    }

    public static SwipeRefreshLayout getRefreshLayout(FilterFragment2 filterFragment2) {
        return filterFragment2.swipeRefreshLayout;
    }

    /**
     * Requests the language list from a new TmdbApi and appends a non-null body to languages.
     * Until this list has entries, the language picker shows only its maintenance toast.
     */
    private void loadLanguages() {
        (languagesCall = ApiClient.getClient(requireContext()).create(TmdbApi.class)
                .getLanguagesList(ApiParams.apiKey))
                .enqueue(new Callback() {
                    // Counts resends for this one callback object. Each clone is enqueued with the
                    // same object, so the count carries over: with ApiClient.MAX_RETRIES equal to
                    // n, the check passes for retries 0 through n - 1, giving n resends before
                    // onFailure.
                    int retries;

                    @Override
                    public void onResponse(Call call, Response response) {
                        // An unsuccessful response is retried with a copy of the same request
                        if (!response.isSuccessful()) {
                            if (retries++ < ApiClient.MAX_RETRIES) {
                                setLanguagesCall(FilterFragment2.this, call.clone());
                                // Passing this callback again sends the retry through the same checks,
                                // so retries repeat until a successful response arrives or
                                // ApiClient.MAX_RETRIES are spent.
                                languagesCall.enqueue(this);
                                return;
                            }
                            // The last unsuccessful response is routed into onFailure with its
                            // HTTP code, so both ways of giving up end in the same log call.
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        // A successful response with no body changes nothing.
                        if (response.body() == null) {
                            return;
                        }
                        // The raw body is added as is; englishNames and isoCodeByEnglishName later
                        // cast each entry to Language.
                        accessAddLanguages(FilterFragment2.this, (List) response.body());
                    }

                    @Override
                    public void onFailure(Call call, Throwable throwable) {
                        // Failures, unlike unsuccessful responses, are not retried; they are only
                        // logged, as are unsuccessful responses once their retries are spent.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Uses the same retry scheme as loadLanguages and fills countries for the region picker and
     * isoCodeByCountryName.
     */
    private void loadRegions() {
        (countriesCall = ApiClient.getClient(requireContext()).create(TmdbApi.class)
                .getRegionsList(ApiParams.apiKey))
                .enqueue(new Callback() {
                    int retries;

                    @Override
                    public void onResponse(Call call, Response response) {
                        // An unsuccessful response is retried with a copy of the same request
                        if (!response.isSuccessful()) {
                            if (retries++ < ApiClient.MAX_RETRIES) {
                                setCountriesCall(FilterFragment2.this, call.clone());
                                // Enqueues the clone just stored in countriesCall, so the call
                                // that onDestroyView cancels is the one that was sent last.
                                getCountriesCall(FilterFragment2.this).enqueue(this);
                                return;
                            }
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        if (response.body() == null) {
                            return;
                        }
                        // The body's entries are later cast to Country by countryNames and
                        // isoCodeByCountryName.
                        accessAddCountries(FilterFragment2.this, (List) response.body());
                    }

                    @Override
                    public void onFailure(Call call, Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Requests the TV genre list in the language from ApiParams.getLanguage and appends its
     * results to genres. A null body or a null result list adds nothing. The picker shows these
     * names and genreIdByName matches against the same names, so the language only affects what
     * the user reads.
     */
    private void loadTvGenres() {
        final TmdbApi api = ApiClient.getClient(requireContext()).create(TmdbApi.class);
        genresCall = api.getTVGenresList(ApiParams.apiKey, ApiParams.getLanguage(requireContext()));
        genresCall.enqueue(new Callback<GenreResponse>() {
            int retries;

            @Override
            public void onResponse(Call<GenreResponse> call, Response<GenreResponse> response) {
                if (response.isSuccessful()) {
                    // Both the body and its result list must be non-null before anything is added.
                    if (response.body() != null && response.body().getGenreResults() != null)
                        addGenres(response.body().getGenreResults());
                } else {
                    if (retries++ < ApiClient.MAX_RETRIES) {
                        // Retry the same request on an unsuccessful response
                        genresCall = call.clone();
                        genresCall.enqueue(this);
                        return;
                    }
                    onFailure(call, new IOException("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<GenreResponse> call, Throwable t) {
                // Failures are only logged and not retried, unlike unsuccessful responses, which
                // come here once their retries are spent.
                t.printStackTrace();
            }
        });
    }

    /**
     * Runs from onViewCreated. It binds every view first, because setupClickListeners and
     * fetchTvShows use the bound fields. It then picks the default sort, builds the grid and its
     * paging listener, starts the first fetch when online, and queues the ads and the four
     * picker-data requests.
     */
    private void setupViews(View view) {
        pageTitleText = view.findViewById(R.id.page_title_tv);
        progressBar = view.findViewById(R.id.progressBar);
        adView = view.findViewById(R.id.adView);
        swipeRefreshLayout = view.findViewById(R.id.swipe_layout);
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt);
        noItemText = view.findViewById(R.id.tv_noitem);
        filterButton = view.findViewById(R.id.filter_btn);
        drawerLayout = view.findViewById(R.id.drawer_layout);
        yearLayout = view.findViewById(R.id.yearLayout);
        genreLayout = view.findViewById(R.id.genreLayout);
        yearText = view.findViewById(R.id.yearText);
        genreText = view.findViewById(R.id.genreText);
        drawerAdView = view.findViewById(R.id.drawerAdView);
        sortLayout = view.findViewById(R.id.sortLayout);
        sortText = view.findViewById(R.id.sortText);
        regionLayout = view.findViewById(R.id.regionLayout);
        regionText = view.findViewById(R.id.regionText);
        channelLayout = view.findViewById(R.id.channelLayout);
        channelText = view.findViewById(R.id.channelText);
        languageLayout = view.findViewById(R.id.languageLayout);
        languageText = view.findViewById(R.id.languageText);

        // newestFirst sets both the visible label and sortOrder, so the first request matches what
        // the drawer shows.
        if (ConstantTable.newestFirst) {
            sortText.setText("Newest First");
            sortOrder = "first_air_date.desc";
        } else {
            sortText.setText(getResources().getString(R.string.default_sort));
            sortOrder = "popularity.desc";
        }

        setupClickListeners(view);
        // The bar is shown before any request is made, and the first discover callback or the
        // offline branch below hides it.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax(100);
        progressBar.setProgress(50);

        // api has to exist before fetchTvShows is reached below, since that method uses the field
        // directly.
        api = ApiClient.getClient(requireContext()).create(TmdbApi.class);

        recyclerView = view.findViewById(R.id.recyclerView);
        // items and the adapter are created before any fetch, so the discover callback has a list
        // to append to.
        items = new ArrayList<>();
        adapter = new ItemsAdapter(getContext(), items);
        recyclerView.setAdapter(adapter);
        // Three columns, so each grid row holds up to three shows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                int visibleItemCount = gridLayoutManager.getChildCount();
                int totalItemCount = gridLayoutManager.getItemCount();
                int pastVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();

                // Both flags must be clear. fetching stops the many scroll events that arrive
                // while one page is loading from each starting another request.
                if (!FilterFragment2.isLastPageLoaded(FilterFragment2.this)
                        && !FilterFragment2.isFetching(FilterFragment2.this)) {
                    // load the next page once the end of the list is within five items
                    int threshold = totalItemCount - 5;
                    // For example, with 60 items loaded, the first visible at position 48 and 9
                    // children on screen, 48 + 9 = 57 is at least 60 - 5 = 55, so the next page is
                    // requested.
                    if ((pastVisibleItem + visibleItemCount) >= threshold) {
                        // The page is raised before the fetch, so the request asks for the page
                        // after the last one loaded.
                        FilterFragment2.postIncrementCurrentPage(FilterFragment2.this);
                        FilterFragment2.accessFetchTvShows(FilterFragment2.this);
                    }
                }
            }
        });

        // When offline at start, no request is made and the no-internet text is shown. fetching
        // stays true, so scrolling loads nothing until a refresh, apply or reset.
        if (new NetworkChecker(getContext()).isConnected()) {
            fetchTvShows();
        } else {
            noItemText.setText(getResources().getString(R.string.no_internet));
            progressBar.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);
        }
        // A pull-to-refresh resets currentPage, fetching and lastPageLoaded and empties items
        // before fetching again.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The refresh starts again from page 1 with the filters currently in the fields.
            currentPage = 1;
            coordinatorLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            items.clear();
            // Also detaches the grid's child views at once, before the next fetch notifies the
            // adapter.
            recyclerView.removeAllViews();
            fetching = false;
            lastPageLoaded = false;

            if (new NetworkChecker(getContext()).isConnected()) {
                fetchTvShows();
                return;
            }
            // No request runs on this path, so the spinner and progress bar are stopped here
            // instead of in a callback.
            noItemText.setText(getResources().getString(R.string.no_internet));
            progressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            coordinatorLayout.setVisibility(View.VISIBLE);
        });

        // The picker-data requests are queued after the first discover request. Each picker shows
        // a toast until its list has entries.
        loadAds();
        loadTvGenres();
        loadRegions();
        loadLanguages();
        // null means no callback. This call only fills providers for the region at this moment,
        // which is an empty string until a region is picked.
        loadProviders(null);
    }

    // Wires the filter drawer's pickers and its apply, reset and close buttons.
    private void setupClickListeners(View view){
        // The genre choices are rebuilt from genres on each tap, so genres that arrive after
        // setupViews appear at the next opening.
        genreLayout.setOnClickListener(v -> {

            List<String> combinedList = new ArrayList<>();
            combinedList.add(getResources().getString(R.string.all_genres));
            combinedList.addAll(genreNames());

            // A size of 1 means only the "all" entry is present, so genres is empty; the dialog is
            // skipped and a toast shown instead.
            if (combinedList.isEmpty() || combinedList.size() == 1) {
                Toast.makeText(getActivity(), "API Maintenance is going on",Toast.LENGTH_LONG).show();
                return;
            }

            CharSequence[] options = combinedList.toArray(new CharSequence[0]);

            // The pickers use the platform AlertDialog with the app's dialog theme, while the
            // reset confirmation uses the AndroidX one.
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
            dialog.setTitle(getResources().getString(R.string.select_genre));

            // genreIndex is an index into combinedList, and index 0 is the "all" entry. The
            // checked row stays right only while genreNames() keeps the same order between
            // openings.
            dialog.setSingleChoiceItems(options, genreIndex, (dialogInterface, i) -> {
                // Index 0 clears genreId to "" instead of looking up an id. Any other row maps its
                // display name back to an id through genreIdByName.
                if (i!= 0) {
                    genreIndex = i;
                    genreText.setText(options[i]);
                    // genreIdByName returns the first genre with this exact name, or an empty
                    // string when none matches.
                    genreId = genreIdByName(combinedList.get(i));
                }else {
                    genreIndex = 0;
                    genreText.setText(getResources().getString(R.string.all_genres));
                    genreId = "";
                }
                dialogInterface.dismiss();
            });

            // Cancel only dismisses, leaving the checked index and every filter field as they
            // were.
            dialog.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });

            AlertDialog alertDialog = dialog.create();
            alertDialog.show();

            // The tint is applied after show() and behind a null check on the button lookup.
            Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (negativeButton != null) {
                negativeButton.setTextColor(ColorUtils.getColor(getActivity(), R.color.mColorAccent));
            }

            Window window = alertDialog.getWindow();
            if (window != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // For example, a 1080 by 2400 pixel display gives a dialog of 972 by 1680 pixels;
                // the int casts drop any fraction.
                int dialogWidth = (int) (metrics.widthPixels * 0.9); // 90% of screen width
                int dialogHeight = (int) (metrics.heightPixels * 0.7); // 70% of screen height


                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                // Copying the window's current attributes first means only width and height change
                // when they are set back.
                params.copyFrom(alertDialog.getWindow().getAttributes());
                params.width = dialogWidth;
                params.height = dialogHeight;
                window.setAttributes(params);
            }

        });

        yearLayout.setOnClickListener(v -> {

            // The year list (this.yearOptions) is replaced on every opening with a fresh
            // getYearOptions() result. yearIndex is an index into that list, so it must keep the same
            // order for the checked row to match.
            CharSequence[] options = (CharSequence[]) (this.yearOptions = getYearOptions()).toArray( new CharSequence[0]);

            // Opens with yearIndex checked. The dialog's rows are the options array built just
            // above from the stored year list.
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
            dialog.setTitle(getResources().getString(R.string.select_year));

            dialog.setSingleChoiceItems(options, yearIndex, (dialogInterface, i) -> {
                // Index 0 shows the default filter label and clears year. Any other row uses its
                // own text as the year value.
                if (i!= 0) {
                    yearIndex = i;
                    yearText.setText(options[i]);
                    // The row text itself becomes year, so the value sent is exactly what the row
                    // shows.
                    year = options[i].toString();
                }else {
                    yearIndex = 0;
                    yearText.setText(getResources().getString(R.string.default_filter));
                    year = "";
                }
                dialogInterface.dismiss();
            });

            dialog.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });

            AlertDialog alertDialog = dialog.create();
            alertDialog.show();

            Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (negativeButton != null) {
                negativeButton.setTextColor(ColorUtils.getColor(getActivity(), R.color.mColorAccent));
            }

            Window window = alertDialog.getWindow();
            if (window != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int dialogWidth = (int) (metrics.widthPixels * 0.9); // 90% of screen width
                int dialogHeight = (int) (metrics.heightPixels * 0.7); // 70% of screen height


                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(alertDialog.getWindow().getAttributes());
                params.width = dialogWidth;
                params.height = dialogHeight;
                window.setAttributes(params);
            }

        });

        // The list offered depends on ConstantTable.isTvMode: six entries starting with newest
        // first, or seven starting with popularity, which add a revenue sort.
        sortLayout.setOnClickListener(v -> {

            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
            dialog.setTitle(getResources().getString(R.string.sort_by));

            String[] strings;
            int selectedIndex;

            // In TV mode the checked row comes from sortOrder for the first three entries only.
            // Every other sort falls back to sortIndex, the last picked index.
            if (ConstantTable.isTvMode)
            {
                // The index meanings must match the first switch below: 0 newest, 1 oldest, 2
                // popularity, 3 vote count, 4 name ascending, 5 name descending.
                strings = new String[]{"Newest First", "Oldest First", "Popularity", "Vote Count", "Title (A - Z)", "Title (Z - A)"};
                if (sortOrder.equals("first_air_date.desc")) {
                    selectedIndex = 0;
                }else if (sortOrder.equals("first_air_date.asc")) {
                    selectedIndex = 1;
                }else if (sortOrder.equals("popularity.desc")) {
                    selectedIndex = 2;
                }else selectedIndex = sortIndex;
            }else {
                // This order must match the second switch, where index 0 and any unmatched index
                // mean "popularity.desc". In this mode the checked row always comes from
                // sortIndex.
                strings = new String[]{"Popularity", "Newest First", "Oldest First", "Vote Count", "Grosses", "Title (A - Z)", "Title (Z - A)"};
                selectedIndex = sortIndex;
            }

            // For example, in TV mode after picking Vote Count, sortOrder is vote_count.desc and
            // sortIndex is 3. No sortOrder test matches, so the next opening checks row 3 through
            // sortIndex.
            dialog.setSingleChoiceItems(strings, selectedIndex, (dialogInterface, i) -> {
                sortText.setText(strings[i]);
                if (ConstantTable.isTvMode) {
                    // Index 0 takes the default branch and sets first_air_date.desc.
                    switch (i) {
                        case 1:
                            sortOrder = "first_air_date.asc";
                            break;
                        case 2:
                            sortOrder = "popularity.desc";
                            break;
                        case 3:
                            sortOrder = "vote_count.desc";
                            break;
                        case 4:
                            // The TV list sorts by original_name, while the other list uses
                            // original_title for its title sorts.
                            sortOrder = "original_name.asc";
                            break;
                        case 5:
                            sortOrder = "original_name.desc";
                            break;
                        default:
                            sortOrder = "first_air_date.desc";
                            break;
                    }
                }else {
                    switch (i) {
                        case 1:
                            sortOrder = "first_air_date.desc";
                            break;
                        case 2:
                            sortOrder = "first_air_date.asc";
                            break;
                        case 3:
                            sortOrder = "vote_count.desc";
                            break;
                        case 4:
                            // Only this list offers revenue.desc.
                            sortOrder = "revenue.desc";
                            break;
                        case 5:
                            sortOrder = "original_title.asc";
                            break;
                        case 6:
                            sortOrder = "original_title.desc";
                            break;
                        default:
                            sortOrder = "popularity.desc";
                            break;
                    }
                }
                // sortIndex records the picked index in whichever list was shown, so both modes
                // share it.
                sortIndex = i;
                // The picker closes on any tap, and the new sort takes effect only at the next
                // apply.
                dialogInterface.dismiss();
            });

            dialog.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });

            AlertDialog alertDialog = dialog.create();
            alertDialog.show();

            Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (negativeButton != null) {
                negativeButton.setTextColor(ColorUtils.getColor(getActivity(), R.color.mColorAccent));
            }

        });


        // Choices come from countries through countryNames; a picked row maps back to a code
        // through isoCodeByCountryName.
        regionLayout.setOnClickListener(v -> {

            List<String> combinedList = new ArrayList<>();
            combinedList.add(getResources().getString(R.string.all_region));
            combinedList.addAll(countryNames());

            if (combinedList.isEmpty() || combinedList.size() == 1) {
                Toast.makeText(getActivity(), "API Maintenance is going on",Toast.LENGTH_LONG).show();
                return;
            }
            // Only the entries after index 0 are sorted, so the "all" entry stays first. The sort
            // runs before the array is built, so options and combinedList line up index for index.
            Collections.sort(combinedList.subList(1, combinedList.size()), String.CASE_INSENSITIVE_ORDER);
            // The array is built after sorting, so options[i] and combinedList.get(i) name the
            // same country.
            CharSequence[] options = combinedList.toArray(new CharSequence[0]);

            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
            dialog.setTitle(getResources().getString(R.string.select_region));

            // regionIndex indexes the sorted list, so the checked row depends on countryNames()
            // yielding the same set of names each time.
            dialog.setSingleChoiceItems(options, regionIndex, (dialogInterface, i) -> {
                if (i!= 0) {
                    regionIndex = i;
                    regionText.setText(options[i]);
                    // If no country has this exact English name, isoCodeByCountryName returns the
                    // default region from ApiParams.
                    region = isoCodeByCountryName(combinedList.get(i));
                }else {
                    regionIndex = 0;
                    regionText.setText(getResources().getString(R.string.all_region));
                    // Unlike the other pickers, index 0 does not clear the value. It sets region to
                    // the default region from ApiParams.
                    region = ApiParams.getDefaultRegion(requireContext());
                }
                dialogInterface.dismiss();
            });

            dialog.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });

            AlertDialog alertDialog = dialog.create();
            alertDialog.show();

            Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (negativeButton != null) {
                negativeButton.setTextColor(ColorUtils.getColor(getActivity(), R.color.mColorAccent));
            }

            Window window = alertDialog.getWindow();
            if (window != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int dialogWidth = (int) (metrics.widthPixels * 0.9); // 90% of screen width
                int dialogHeight = (int) (metrics.heightPixels * 0.7); // 70% of screen height


                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(alertDialog.getWindow().getAttributes());
                params.width = dialogWidth;
                params.height = dialogHeight;
                window.setAttributes(params);
            }

        });

        // Built from englishNames at each tap; a picked row maps back to a code through an exact
        // match on the English name.
        languageLayout.setOnClickListener(v -> {

            List<String> combinedList = new ArrayList<>();
            combinedList.add(getResources().getString(R.string.all_language));
            combinedList.addAll(englishNames());

            if (combinedList.isEmpty() || combinedList.size() == 1) {
                Toast.makeText(getActivity(), "API Maintenance is going on",Toast.LENGTH_LONG).show();
                return;
            }
            // Only the entries after index 0 are sorted, so the "all" entry stays first and
            // languageIndex indexes the sorted order.
            Collections.sort(combinedList.subList(1, combinedList.size()), String.CASE_INSENSITIVE_ORDER);
            CharSequence[] options = combinedList.toArray(new CharSequence[0]);

            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
            dialog.setTitle(getResources().getString(R.string.select_language));

            dialog.setSingleChoiceItems(options, languageIndex, (dialogInterface, i) -> {
                if (i!= 0) {
                    languageIndex = i;
                    languageText.setText(options[i]);
                    // isoCodeByEnglishName returns an empty string on a miss, the same value the
                    // "all" row sets.
                    language = isoCodeByEnglishName(combinedList.get(i));
                }else {
                    languageIndex = 0;
                    languageText.setText(getResources().getString(R.string.all_language));
                    language = "";
                }
                dialogInterface.dismiss();
            });

            dialog.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });

            AlertDialog alertDialog = dialog.create();
            alertDialog.show();

            Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (negativeButton != null) {
                negativeButton.setTextColor(ColorUtils.getColor(getActivity(), R.color.mColorAccent));
            }

            Window window = alertDialog.getWindow();
            if (window != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int dialogWidth = (int) (metrics.widthPixels * 0.9); // 90% of screen width
                int dialogHeight = (int) (metrics.heightPixels * 0.7); // 70% of screen height


                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(alertDialog.getWindow().getAttributes());
                params.width = dialogWidth;
                params.height = dialogHeight;
                window.setAttributes(params);
            }

        });

        // Each tap sends the providers request again with the current region, so the list follows
        // the last region picked.
        channelLayout.setOnClickListener(v -> {
            // The list is built inside the loadProviders callback, so providerNames() is read only
            // after that call hands control back.
            loadProviders(() -> {
                // Runs only after a successful providers response with a non-null result list. On
                // failure, or when a response lacks results, no dialog opens.
                List<String> combinedList = new ArrayList<>();
                combinedList.add(getResources().getString(R.string.all_channel));
                combinedList.addAll(providerNames());

                // A size of 1 means the response held no provider names.
                if (combinedList.isEmpty() || combinedList.size() == 1) {
                    Toast.makeText(getActivity(), "API Maintenance is going on",Toast.LENGTH_LONG).show();
                    return;
                }
                // Only the entries after index 0 are sorted, so the "all" entry stays at index 0
                // and channelIndex indexes the sorted order.
                Collections.sort(combinedList.subList(1, combinedList.size()), String.CASE_INSENSITIVE_ORDER);
                CharSequence[] options = combinedList.toArray(new CharSequence[0]);

                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
                dialog.setTitle(getResources().getString(R.string.select_channel));

                dialog.setSingleChoiceItems(options, channelIndex, (dialogInterface, i) -> {
                    if (i!= 0) {
                        channelIndex = i;
                        channelText.setText(options[i]);
                        // The provider name is mapped to an id through providerIdByName. Index 0
                        // clears providerId to "".
                        providerId = providerIdByName(combinedList.get(i));
                    }else {
                        channelIndex = 0;
                        channelText.setText(getResources().getString(R.string.all_channel));
                        providerId = "";
                    }
                    dialogInterface.dismiss();
                });

                dialog.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                });

                AlertDialog alertDialog = dialog.create();
                alertDialog.show();

                Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                if (negativeButton != null) {
                    negativeButton.setTextColor(ColorUtils.getColor(getActivity(), R.color.mColorAccent));
                }

                Window window = alertDialog.getWindow();
                if (window != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int dialogWidth = (int) (metrics.widthPixels * 0.9); // 90% of screen width
                    int dialogHeight = (int) (metrics.heightPixels * 0.7); // 70% of screen height


                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.copyFrom(alertDialog.getWindow().getAttributes());
                    params.width = dialogWidth;
                    params.height = dialogHeight;
                    window.setAttributes(params);
                }
            });
        });

        // Picking in a dialog only changes fields; this button is what closes the drawer and sends
        // a request with them.
        view.findViewById(R.id.btn_apply).setOnClickListener(v -> {
            drawerLayout.closeDrawer(Gravity.END);
            progressBar.setVisibility(View.VISIBLE);

            // The shown shows are cleared and the flags reset before fetchTvShows, so the fetch
            // starts from an emptied result state.
            items.clear();
            // Also detaches the grid's child views at once, so old shows do not linger until the
            // new page arrives.
            recyclerView.removeAllViews();
            fetching = false;
            lastPageLoaded = false;

            // currentPage is set back to 1 on every apply, so each fetch starts from that value.
            currentPage = 1;
            // fetching and lastPageLoaded are already false here, so the lastPageLoaded guard in
            // fetchTvShows lets the request through.
            fetchTvShows();
        });

        // Asks for confirmation first; the negative button cancels the dialog and leaves every
        // filter unchanged.
        view.findViewById(R.id.btn_reset).setOnClickListener(v -> new androidx.appcompat.app.AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme)
                .setMessage(getResources().getString(R.string.reset_desc))
                .setPositiveButton(getResources().getString(R.string.exit_dialog_ok), (dialogInterface, which) -> {
                    // resetFilters runs before the state reset and fetch, so fetchTvShows
                    // sees its changes.
                    resetFilters();
                    // The dialog is dismissed after resetFilters and before the drawer closes and
                    // the first page is fetched again.
                    dialogInterface.dismiss();
                    drawerLayout.closeDrawer(Gravity.END);
                    progressBar.setVisibility(View.VISIBLE);

                    fetching = false;
                    lastPageLoaded = false;

                    items.clear();
                    recyclerView.removeAllViews();

                    currentPage = 1;
                    fetchTvShows();
                })
                .setNegativeButton(getResources().getString(R.string.exit_dialog_cancel), (dialogInterface, i) -> dialogInterface.cancel())
                .create().show());

        // Only closes the drawer; filters picked but not applied stay in their fields and are used
        // at the next apply.
        view.findViewById(R.id.btn_close_filter).setOnClickListener(v -> {
            drawerLayout.closeDrawer(Gravity.END);
        });

        // The drawer opens from its END edge, the same edge the other buttons close.
        filterButton.setOnClickListener(v -> drawerLayout.openDrawer(Gravity.END));
    }

    /**
     * Reads ConstantTable.ignoredIds as comma-separated ints; blank, non-numeric or
     * out-of-int-range entries are skipped, so "3, x,,7" matches only 3 and 7.
     */
    private boolean isIgnoredId(int number) {
        // The setting is split again on each call, so a change to ConstantTable.ignoredIds affects
        // the next response.
        String[] numbers = ConstantTable.ignoredIds.split(",");

        for (String numStr : numbers) {
            numStr = numStr.trim();

            if (!numStr.isEmpty() && isNumeric(numStr)) {
                int num = Integer.parseInt(numStr);
                // Returns at the first match, so listing an id twice changes nothing.
                if (num == number) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Accepts exactly what Integer.parseInt accepts, including a leading sign, so "-5" and "+5"
     * both count as numbers.
     */
    private boolean isNumeric(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Flags are independent, so several ad kinds may run, in order one to four, each for both
     * the grid's banner (adView) and the drawer's (drawerAdView).
     */
    private void loadAds() {
        // Each enabled banner kind is shown in both containers, first in adView and then in
        // drawerAdView.
        if (ConstantTable.admobBannerEnabled) {
            AdManager.showAdmobBanner(getActivity(), adView);
            AdManager.showAdmobBanner(getActivity(), drawerAdView);
        }

        if (ConstantTable.appLovinBannerEnabled) {
            AdManager.showAppLovinBanner(getActivity(), adView);
            AdManager.showAppLovinBanner(getActivity(), drawerAdView);
        }
        if (ConstantTable.zenvovelBannerEnabled) {
            AdManager.showZenvovelBanner(getActivity(), adView);
            AdManager.showZenvovelBanner(getActivity(), drawerAdView);
        }
        if (ConstantTable.unityBannerEnabled) {
            AdManager.showUnityBanner(getActivity(), adView);
            AdManager.showUnityBanner(getActivity(), drawerAdView);
        }
    }

    // Resets every filter label and value to its default.
    private void resetFilters() {
        // Each index goes back to 0 together with its label and query value, so the checked row,
        // the drawer text and the next request agree.
        genreIndex = 0;
        genreText.setText(R.string.all_genres);
        genreId = "";
        yearIndex = 0;
        yearText.setText(R.string.default_filter);
        year = "";
        
        // The visible label and sortOrder must change together. With newestFirst the default is the
        // newest air date first, otherwise popularity, both in descending order.
        if (ConstantTable.newestFirst) {
            sortIndex = 0;
            sortText.setText("Newest First");
            sortOrder = "first_air_date.desc";
        } else {
            sortIndex = 0;
            // The label here is the literal "Popularity", while setupViews shows the default_sort
            // string resource for the same case.
            sortText.setText("Popularity");
            sortOrder = "popularity.desc";
        }

        regionIndex = 0;
        regionText.setText(R.string.all_region);
        // region goes back to an empty string here, so no with_origin_country is sent. Picking the
        // region picker's first row instead sets ApiParams' default region.
        region = "";
        languageIndex = 0;
        languageText.setText(R.string.all_language);
        language = "";
        channelIndex = 0;
        channelText.setText(R.string.all_channel);
        providerId = "";
    }

    /**
     * A null list is ignored. Nothing in this code removes genres, so each genres response adds to
     * what is already there.
     */
    private void addGenres(List values) {
        if (values != null) {
            genres.addAll(values);
        }
    }

    private void addLanguages(List values) {
        if (values != null) {
            languages.addAll(values);
        }
    }

    /**
     * loadProviders clears providers just before calling this, so each successful response
     * replaces the list instead of adding to it.
     */
    private void addProviders(List values) {
        if (values != null) {
            providers.addAll(values);
        }
    }

    private void addCountries(List values) {
        if (values != null) {
            countries.addAll(values);
        }
    }

    /**
     * Before inflating fragment_shows without attaching it to the container, this changes the
     * activity's window, so the status bar color and UI flag apply to the whole activity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setSystemUiVisibility sets the full flag set, so any other visibility flags on the decor
        // view are replaced by LAYOUT_STABLE alone.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getActivity().getWindow().setStatusBarColor(getActivity().getResources().getColor(R.color.mColorPrimary));

        return inflater.inflate(R.layout.fragment_shows, container, false);
    }

    /**
     * Cancels the discover, genres, providers, languages and countries requests that have been
     * created. Retries store their clones in these fields, so the call cancelled is the latest one
     * sent.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(discoverCall != null) discoverCall.cancel();
        if(genresCall != null) genresCall.cancel();
        if(providersCall != null) providersCall.cancel();
        if(languagesCall != null) languagesCall.cancel();
        if(countriesCall != null) countriesCall.cancel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews must run first, since pageTitleText is used right after.
        setupViews(view);

        pageTitleText.setText(getResources().getString(R.string.app_shows));
    }

    /**
     * Linear scan by exact, case-sensitive name. It returns the first match's id as text, or an
     * empty string, which fetchTvShows treats as no genre filter.
     */
    public String genreIdByName(String genreName) {
        for (int i = 0; i < genres.size(); i++) {
            if (((Genre) genres.get(i)).getGenreName().equals(genreName)) {
                return String.valueOf(((Genre) genres.get(i)).getGenreId());
            }
        }
        return "";
    }

    /**
     * Keeps the order of genres and skips null entries; the genre picker puts these names after
     * its "all" entry without sorting them.
     */
    public ArrayList genreNames() {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < genres.size(); i++) {
            Genre object = (Genre) genres.get(i);
            if (object != null) {
                names.add(object.getGenreName());
            }
        }
        return names;
    }

    /**
     * Exact, case-sensitive match on the English name; the first matching language's code is
     * returned.
     */
    public String isoCodeByEnglishName(String englishName) {
        for (int i = 0; i < languages.size(); i++) {
            if (((Language) languages.get(i)).getEnglishName().equals(englishName)) {
                return ((Language) languages.get(i)).getIsoCode();
            }
        }
        return "";
    }

    /**
     * Skips null entries. The language picker sorts these names after its "all" entry.
     */
    public ArrayList englishNames() {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < languages.size(); i++) {
            Language object = (Language) languages.get(i);
            if (object != null) {
                names.add(object.getEnglishName());
            }
        }
        return names;
    }

    /**
     * Skips null entries. The channel picker sorts these names after its "all" entry.
     */
    public ArrayList providerNames() {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < providers.size(); i++) {
            Provider object = (Provider) providers.get(i);
            if (object != null) {
                names.add(object.getProviderName());
            }
        }
        return names;
    }

    /**
     * Unlike the other lookups, a miss returns the default region from ApiParams rather than an
     * empty string.
     */
    public String isoCodeByCountryName(String countryName) {
        for (int i = 0; i < countries.size(); i++) {
            if (((Country) countries.get(i)).getEnglishName().equals(countryName)) {
                return ((Country) countries.get(i)).getIsoCode();
            }
        }
        return ApiParams.getDefaultRegion(requireContext());
    }

    /**
     * Returns the first provider with this exact name as an id string, or an empty string when
     * none matches.
     */
    public String providerIdByName(String providerName) {
        for (int i = 0;i<providers.size();i++){
            if (((Provider) providers.get(i)).getProviderName().equals(providerName)){
                return String.valueOf(((Provider) providers.get(i)).getProviderId());
            }
        }
        return "";
    }

    /**
     * Collects each non-null country's English name in list order; the region picker sorts them.
     */
    public ArrayList countryNames() {

        ArrayList<String> selected = new ArrayList<>();
        for (int i = 0; i < countries.size(); i++) {
            Country item = (Country) countries.get(i);
            if (item != null) selected.add(item.getEnglishName());
        }
        return selected;
    }

    // Cached filters are reused only if they include the current year and start with the default entry
    public ArrayList getYearOptions() {
        ArrayList list = yearOptions;
        // The current year is read at each call, so a stored list without it, or one whose first
        // entry is not the default label, fails this check and addYearOptions is called.
        if (list != null && !list.isEmpty() && yearOptions.contains(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))) && ((String) yearOptions.get(0)).equals(getResources().getString(R.string.default_filter))) {
            return yearOptions;
        }
        return addYearOptions();


    }


    /**
     * Requests TV watch providers for the current region and app language. On a successful
     * response with results, it replaces providers and then runs successCallback if one was given.
     * Unsuccessful responses are retried like the other loaders; failures and responses without
     * results leave providers unchanged and skip the callback.
     */
    public final void loadProviders(SuccessCallback successCallback) {

        TmdbApi tmdbApi = (TmdbApi) ApiClient.getClient(requireContext()).create(TmdbApi.class);

            // region is read now, so a region picked later takes effect only at the next
            // loadProviders call.
            providersCall = tmdbApi.getTvShowsProviders(ApiParams.apiKey, ApiParams.getLanguage(requireContext()), region);


        providersCall.enqueue(new Callback() {
            int retries;

            @Override
            public void onResponse(Call call, Response response) {

                // Same retry count as the other loaders; the clone is stored in providersCall
                // before it is enqueued.
                if (!response.isSuccessful() ) {
                    if (retries++ < ApiClient.MAX_RETRIES) {
                        // Retry the request with a fresh copy of the call
                        providersCall = call.clone();
                        providersCall.enqueue(this);
                        return;
                    }
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                if (response.body()!=null && ( (MoviesResponse) response.body()).getResults()!=null){
                    // Clearing before adding means repeated channel-picker taps do not pile up
                    // duplicate providers.
                    providers.clear();
                    addProviders(((MoviesResponse) response.body()).getResults());
                    if (successCallback!=null) successCallback.onSuccess();



                }


            }

            @Override
            public void onFailure(Call call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Run by loadProviders after providers has been refilled from a successful response; the
     * channel picker builds its dialog inside it.
     */
    public interface SuccessCallback {
        void onSuccess();
    }

    /**
     * Builds the discover query from the filter fields and currentPage, sends it with retries, and
     * appends the returned shows that have a poster and are not ignored. Each filter whose field
     * is an empty string is left out of the query.
     */
    public final void fetchTvShows() {
        // Returns before touching fetching or the progress bar, so a scroll near the end after the
        // last page does nothing.
        if (lastPageLoaded) return;
        fetching = true;
        progressBar.setVisibility(View.VISIBLE);

        // Each key is put at most once, so no filter overwrites another.
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("api_key", ApiParams.apiKey);
        queryParams.put("language", ApiParams.getLanguage(requireContext()));
        queryParams.put("page", String.valueOf(currentPage));

        // Apply 'first_air_date' filtering
        if (!ConstantTable.USE_FIRST_AIR_YEAR) {
            // This branch runs when USE_FIRST_AIR_YEAR is false. With no year picked, it bounds
            // first_air_date.lte by today's date, formatted yyyy-MM-dd in the default locale.
            if (!year.isEmpty()) {
                queryParams.put("first_air_date_year", year); // For TV shows
            } else {
                queryParams.put("first_air_date.lte", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
            }
        } else {
            // With USE_FIRST_AIR_YEAR true, an empty year adds no date bound at all.
            if (!year.isEmpty()) {
                queryParams.put("first_air_date_year", year); // For TV shows
            }
        }

        if (!genreId.isEmpty()) {
            queryParams.put("with_genres", genreId);
        }
        // Add sort order if provided
        if (!sortOrder.isEmpty()) {
            // Every value the code here assigns to sortOrder is non-empty, so sort_by is sent with
            // each request.
            queryParams.put("sort_by", sortOrder);
        }

        if (!region.isEmpty()) {
            queryParams.put("with_origin_country", region);
        }
        if (!providerId.isEmpty()) {
            queryParams.put("with_watch_providers", providerId);
        }
        if (!language.isEmpty()) {
            queryParams.put("with_original_language", language);
        }

        // Fetch TV shows with the selected filters
        discoverCall = api.getTvShowsFilterBy(queryParams);

        // discoverCall is replaced by each fetch, so onDestroyView cancels only the newest
        // discover request or its latest retry.
        discoverCall.enqueue(new Callback() {
            int retries;

            @Override
            public void onResponse(Call call, Response response) {
                // Retry the same request when the response is not successful
                if (!response.isSuccessful()) {
                    if (retries++ < ApiClient.MAX_RETRIES) {
                        // A clone is sent again with this same callback, which repeats until a
                        // successful response or a failure arrives, at most ApiClient.MAX_RETRIES
                        // times; the progress bar stays visible meanwhile.
                        FilterFragment2.setDiscoverCall(FilterFragment2.this, call.clone());
                        FilterFragment2.getDiscoverCall(FilterFragment2.this).enqueue(this);
                        return;
                    }
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }

                if (response.body() != null
                        && ((ShowPage) response.body()).getResults() != null) {
                    List<TvShow> newItems = new ArrayList<>();
                    boolean filterEnabled = ConstantTable.filterEnabled;
                    for (TvShow item : ((ShowPage) response.body()).getResults()) {
                        // Shows without a poster path are dropped whatever the filter setting, so
                        // a page can add fewer items than the response returned.
                        if (item != null && item.getPosterPath() != null) {
                            // With the filter on, items for which isIgnoredId returns true
                            // are skipped.
                            if (!filterEnabled || !FilterFragment2.accessIsIgnoredId(FilterFragment2.this, item.getId())) {
                                newItems.add(item);
                            }
                        }
                    }
                    // Appends instead of replacing, so the grid grows page by page until apply,
                    // reset or refresh clears it.
                    FilterFragment2.getItems(FilterFragment2.this).addAll(newItems);
                    FilterFragment2.getAdapter(FilterFragment2.this).notifyDataSetChanged();

                    FilterFragment2.setFetching(FilterFragment2.this, false);
                    FilterFragment2.getProgressBar(FilterFragment2.this).setVisibility(View.GONE);
                    FilterFragment2.getRefreshLayout(FilterFragment2.this).setRefreshing(false);

                    // Last page reached
                    if (((ShowPage) response.body()).getPage()
                            .equals(((ShowPage) response.body()).getTotalPages())) {
                        // When page equals totalPages, lastPageLoaded is set, which blocks any
                        // further fetchTvShows call.
                        FilterFragment2.setLastPageLoaded(FilterFragment2.this, true);
                        // Reached, for example, by a response with page 4 and total pages 4. Page
                        // 3 of 4 skips this block, so scrolling can still request page 4.
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // A failure clears the indicators but leaves lastPageLoaded unset, so a later call
                // can fetch again.
                FilterFragment2.setFetching(FilterFragment2.this, false);
                // Also runs when the retries for unsuccessful responses are spent, since that path
                // calls onFailure with the HTTP code.
                FilterFragment2.getProgressBar(FilterFragment2.this).setVisibility(View.GONE);
                FilterFragment2.getRefreshLayout(FilterFragment2.this).setRefreshing(false);
            }
        });
    }

    /**
     * Appends the default entry, then each year from the current one down to 1950, newest first,
     * to yearOptions and returns that same list. For a current year Y this adds Y - 1950 + 2
     * entries: one default and Y - 1950 + 1 years.
     */
    public ArrayList addYearOptions() {
        yearOptions.add(getResources().getString(R.string.default_filter));

        // The current year starts the list, so a year only appears once the calendar reaches it.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int listedYear = currentYear; listedYear >= 1950; listedYear--) {
            yearOptions.add(String.valueOf(listedYear));
        }

        return yearOptions;
    }
}
