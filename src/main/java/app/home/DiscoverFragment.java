/*
 * Drives a discover screen with three parts: a text box whose typing triggers a delayed live
 * search, a button and keyboard action that send the query to SearchActivity, and a default list
 * of trending or popular titles. bindViews wires the views and listeners, and it must run before
 * setupList or search, which use the items and recyclerView it fills. The default list and the
 * live results share one RecyclerView, and each swaps in its own adapter. Requests are kept in
 * trendingCall and searchCall so that onDestroyView can cancel them along with any pending search.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.R;
import com.renleria.app.activities.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import app.auth.AdManager;
import app.auth.ConstantTable;
import app.auth.NetworkChecker;
import app.auth.Navigator;

import app.api.ApiClient;
import app.api.TmdbApi;

import config.ApiParams;

import app.model.MovieItem;
import app.model.MovieListResponse;

import model.SearchResponse;

import app.search.SearchAdapter;
import app.search.SearchResultAdapter2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * DiscoverFragment
 *
 * Search box with live results, plus a default list of trending or popular titles.
 */
public class DiscoverFragment extends Fragment {
    /**
     * Backs the default list: setupList clears it and hands it to SearchResultAdapter2, and the
     * loaders append to it before notifying that adapter.
     */
    public List items;
    /**
     * Latest live-search results, replaced wholesale on each successful search.
     */
    public List movies;

    public RecyclerView recyclerView;
    public LinearLayout searchButton;
    public EditText searchText;
    public SearchResultAdapter2 adapter;
    public RelativeLayout adView;

    /**
     * Time in milliseconds of the latest non-empty edit; each such edit reposts searchRunnable
     * after searchDelay.
     */
    public long lastInputTime = 0;
    public long searchDelay = 300;

    public Handler handler = new Handler();
    // Runs the live search once typing has paused
    public final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // With searchDelay at 300, the threshold here is lastInputTime minus 200 ms. An empty
            // box is skipped because afterTextChanged has already restored the default list for
            // it.
            if (System.currentTimeMillis() > (lastInputTime + searchDelay - 500)) {
                if (searchText.getText().toString().length() != 0) {
                    search(searchText.getText().toString());
                }
            }
        }
    };

    /**
     * Hold the latest requests; a retry overwrites them with its clone so onDestroyView cancels
     * the attempt actually running.
     */
    public Call trendingCall;
    public Call searchCall;

    // Whether the id appears in the comma-separated ignore list
    private boolean containsIgnoredId(int id) {
        // The list is reparsed on every call, and blank and non-numeric entries are skipped, so
        // with a list of 12, abc,,34 the id 34 matches and the id 56 does not.
        String[] ids = ConstantTable.ignoredIds.split(",");
        for (String candidate : ids) {
            String trimmed = candidate.trim();
            if (!trimmed.isEmpty() && isNumeric(trimmed) && Integer.parseInt(trimmed) == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports only whether parseInt accepts the text; numbers outside the int range also count as
     * not numeric.
     */
    private boolean isNumeric(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Loads a banner from every enabled ad network into the ad container.
     */
    private void loadAds() {
        // Each flag is checked on its own, so several banners can be added to the same container.
        if (ConstantTable.admobBannerEnabled) {
            AdManager.showAdmobBanner(getActivity(), adView);
        }
        if (ConstantTable.appLovinBannerEnabled) {
            AdManager.showAppLovinBanner(getActivity(), adView);
        }
        if (ConstantTable.zenvovelBannerEnabled) {
            AdManager.showZenvovelBanner(getActivity(), adView);
        }
        if (ConstantTable.unityBannerEnabled) {
            AdManager.showUnityBanner(getActivity(), adView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Colours the status bar with the app's primary colour
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getActivity().getWindow().setStatusBarColor(getActivity().getResources().getColor(R.color.mColorPrimary));
        return inflater.inflate(R.layout.fragment_discover, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A cancelled Retrofit call reports to onFailure, which does nothing here, so no response
        // reaches the destroyed views; removing the runnable stops a pending live search from
        // reading searchText.
        if (trendingCall != null) trendingCall.cancel();
        if (searchCall != null) searchCall.cancel();
        handler.removeCallbacks(searchRunnable);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    /**
     * Loads today's trending titles, skipping those without a poster and, when enabled,
     * those on the ignore list.
     */
    public final void loadTrendingMovies() {
        TmdbApi api = ApiClient.getClient(requireContext()).create(TmdbApi.class);
        trendingCall = api.getTodayTrending(
                ApiParams.apiKey,
                ApiParams.getLanguage(requireContext()));

        trendingCall.enqueue(new Callback<MovieListResponse>() {
            // The counter lives in the callback, which is re-enqueued with each clone, so it
            // counts across attempts: a request fails at most MAX_RETRIES + 1 times and then gives
            // up silently.
            int retries;

            @Override
            public void onResponse(Call<MovieListResponse> call, Response<MovieListResponse> response) {
                if (!response.isSuccessful()) {
                    if (retries++ < ApiClient.MAX_RETRIES) {
                        // Retry with a fresh copy of the call
                        trendingCall = call.clone();
                        trendingCall.enqueue(this);
                    }
                    return;
                }
                // A successful response with no results leaves the list unchanged.
                if (response.body() == null || response.body().getResults() == null) return;

                List<MovieItem> filtered = new ArrayList<>();
                for (MovieItem movie : response.body().getResults()) {
                    // Titles without a poster are dropped here; loadPopularMovies keeps them.
                    if (movie == null || movie.getPosterPath() == null) continue;

                    if (ConstantTable.filterEnabled && containsIgnoredId(movie.getId())) {
                        continue;
                    }
                    filtered.add(movie);
                }

                // Appends rather than replaces, because setupList clears items before each reload.
                items.addAll(filtered);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<MovieListResponse> call, Throwable t) {
                // Errors are ignored
            }
        });
    }

    public final void bindViews(View view) {
        // A fresh list each time the view is created, so setupList can call isEmpty and clear on
        // it.
        items = new ArrayList<>();

        recyclerView = view.findViewById(R.id.recyclerView);
        adView = view.findViewById(R.id.adView);
        searchText = view.findViewById(R.id.search_text);
        searchButton = view.findViewById(R.id.btn_search);
        // Search results need a layout manager even when the default list below never loads.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // When offline, no default list loads; emptying the search box later calls setupList
        // again.
        if (new NetworkChecker(getContext()).isConnected()) {
            setupList();
        }

        // Only the keyboard's Done action is handled and consumed; other actions return false and
        // keep their default behaviour.
        searchText.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!searchText.getText().toString().isEmpty()) {
                    Intent i = new Intent(getActivity(), SearchActivity.class);
                    i.putExtra("query", searchText.getText().toString());
                    startActivity(i);
                    // Clearing the box fires afterTextChanged with empty text, which reloads the
                    // default list behind the opened search.
                    searchText.setText("");
                    Navigator.openSearch(requireActivity());
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.empty_search),
                            Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            return false;
        });

        // Same flow as the Done action, so an empty box shows the empty_search toast instead of
        // opening SearchActivity.
        searchButton.setOnClickListener(button -> {
            if (!searchText.getText().toString().isEmpty()) {
                Intent i = new Intent(getActivity(), SearchActivity.class);
                i.putExtra("query", searchText.getText().toString());
                startActivity(i);
                searchText.setText("");
                Navigator.openSearch(requireActivity());
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.empty_search),
                        Toast.LENGTH_SHORT).show();
            }
        });

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removing the pending search here and reposting it in afterTextChanged restarts
                // the delay on each edit; typing three letters 100 ms apart yields one search, 300
                // ms after the last letter.
                handler.removeCallbacks(searchRunnable);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    lastInputTime = System.currentTimeMillis();
                    handler.postDelayed(searchRunnable, searchDelay);
                } else {
                    // An emptied box drops the live results and reloads the default list.
                    setupList();
                }
            }
        });

        loadAds();
    }

    /**
     * Searches for the query; an empty query shows the default list again.
     */
    public final void search(String query) {
        // Because of trim, a query of only spaces also counts as empty.
        if (query.trim().isEmpty()) {
            setupList();
            return;
        }

        // Offline queries are dropped without feedback, and the current results stay on screen.
        if (!new NetworkChecker(getContext()).isConnected()) return;

        TmdbApi api = ApiClient.getClient(requireContext()).create(TmdbApi.class);
        searchCall = api.getMultiSearch(
                ApiParams.apiKey,
                ApiParams.getLanguage(requireContext()),
                1,
                query);

        searchCall.enqueue(new Callback<SearchResponse>() {
            // Same retry scheme as the trending request: this counter spans every clone of the
            // search.
            int retries;

            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                if (!response.isSuccessful()) {
                    if (retries++ < ApiClient.MAX_RETRIES) {
                        // Retry with a fresh copy of the call
                        searchCall = call.clone();
                        searchCall.enqueue(this);
                    }
                    return;
                }
                if (response.body() == null || response.body().getResults() == null) return;
                movies = response.body().getResults();
                // A new SearchAdapter replaces the list's adapter, so setupList has to install
                // SearchResultAdapter2 again to show the default list.
                recyclerView.setAdapter(new SearchAdapter(getActivity(), movies));
            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                // Errors are ignored
            }
        });
    }

    public final void setupList() {
        // Clearing before the new adapter is built keeps entries from an earlier load from
        // appearing twice.
        if (!items.isEmpty()) items.clear();
        adapter = new SearchResultAdapter2(getContext(), items);
        recyclerView.setAdapter(adapter);
        // Replaces the layout manager set in bindViews with an equivalent vertical one.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        // Exactly one loader runs, and both write to trendingCall and items.
        if (ConstantTable.SHOW_POPULAR_FIRST) {
            loadPopularMovies();
        } else {
            loadTrendingMovies();
        }
    }

    /**
     * Loads popular movies, newest release first.
     */
    public final void loadPopularMovies() {
        TmdbApi api = ApiClient.getClient(requireContext()).create(TmdbApi.class);
        trendingCall = api.getPopularMovies(
                ApiParams.apiKey,
                ApiParams.getLanguage(requireContext()),
                1,
                "primary_release_date.desc");

        trendingCall.enqueue(new Callback<MovieListResponse>() {
            // Retries the same way as loadTrendingMovies, with the counter carried across clones.
            int retries;

            @Override
            public void onResponse(Call<MovieListResponse> call, Response<MovieListResponse> response) {
                if (!response.isSuccessful()) {
                    if (retries++ < ApiClient.MAX_RETRIES) {
                        trendingCall = call.clone();
                        trendingCall.enqueue(this);
                    }
                    return;
                }
                if (response.body() == null || response.body().getResults() == null) return;
                // No poster or ignore-list filtering here; every result is appended as returned.
                items.addAll(response.body().getResults());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<MovieListResponse> call, Throwable t) {}
        });
    }

}
