/*
 * Shows movie search results for a query in a three-column grid and loads further pages as the
 * user scrolls near the end. The query travels through the fragment arguments from newInstance to
 * onCreate. bindViews then resets the paging state and sends the first request. The scroll
 * listener and fetchMovies share the loading, lastItemCount, page and endReached fields, and each
 * response appends converted items to the list the adapter displays. onDestroyView cancels
 * whichever request is held in call.
 */
package app.search2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.R;

import app.search.SearchResultAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.auth.ConstantTable;
import app.auth.NetworkChecker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiClient;
import app.api.TmdbApi;

import config.ApiParams;

import model.Movie;
import model.SearchResponse;
import model.MediaItem;

public class SearchResultsFragment extends Fragment {
    private static final int GRID_COLUMN_COUNT = 3;
    /**
     * How many items may remain beyond the last visible one before the next page is requested.
     */
    public final int LOAD_MORE_THRESHOLD = 5;
    public RecyclerView recyclerView;
    public TextView emptyText;
    public SearchResultAdapter adapter;
    public List movies;
    public String query;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Starts true so the scroll listener waits for the first page before it can trigger another
     * request.
     */
    public boolean loading = true;
    public int page = 1;
    /**
     * Set once the server reports the last page, after which fetchMovies sends nothing.
     */
    public boolean endReached = false;
    public int lastItemCount = 0;
    /**
     * Holds the most recent request, including retry clones, so onDestroyView cancels the live
     * attempt.
     */
    public Call<SearchResponse> call;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final int pageSize = 20;

    /**
     * The query is stored under "search_query", the same key onCreate reads back.
     */
    public static SearchResultsFragment newInstance(String query) {
        Bundle args = new Bundle();
        args.putString("search_query", query);

        SearchResultsFragment fragment = new SearchResultsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // With no arguments or no stored query, query stays null and bindViews sends no
            // request.
            query = getArguments().getString("search_query", null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_result, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
    }

    private void bindViews(View view) {
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt);
        emptyText = view.findViewById(R.id.tv_noitem);
        recyclerView = view.findViewById(R.id.recycler_view_search);
        // The adapter is built over this same list, so responses only append to it and notify the
        // adapter.
        movies = new ArrayList();
        // A recreated view starts over from the first page with its new empty list.
        page = 1;
        endReached = false;
        loading = true;
        lastItemCount = 0;
        adapter = new SearchResultAdapter(requireContext(), movies);
        recyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(),
                GRID_COLUMN_COUNT);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // A page has arrived once the item count grows past the last known total
                if (loading) {
                    if (totalItemCount > lastItemCount) {
                        loading = false;
                        lastItemCount = totalItemCount;
                    }
                }

                // For example, with 20 items, 9 on screen and the first visible at position 6, 20
                // - 9 = 11 <= 6 + 5, so the next page is requested.
                if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + LOAD_MORE_THRESHOLD) {
                    fetchMovies();
                    // Stays true until the item count grows past lastItemCount or the request
                    // fails, so further scroll events send no duplicate requests while a page is in
                    // flight.
                    loading = true;
                }
            }
        });

        boolean isConnected = new NetworkChecker(requireContext()).isConnected();

        // When offline or without a query, no request is sent and the empty panel shows the
        // no-internet text.
        if (isConnected && query != null)
            fetchMovies();
        else {
            emptyText.setText(getString(R.string.no_internet));
            coordinatorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns null for a null movie, which the response loop skips; release date and poster tag
     * are copied only when present, so otherwise MediaItem keeps its own defaults.
     */
    public final MediaItem convertMovie(Movie movie) {
        if (movie == null)
            return null;

        MediaItem mediaItem = new MediaItem();
        mediaItem.setId(movie.getId());
        mediaItem.setPosterPath(movie.getPosterPath());
        mediaItem.setName(movie.getTitle());
        mediaItem.setMediaType("movie");
        mediaItem.setOverview(movie.getOverview());

        if (movie.getReleaseDate() != null) {
            mediaItem.setReleaseDate(movie.getReleaseDate());
        }

        if (movie.getPosterTag() != null) {
            mediaItem.setPosterTag(movie.getPosterTag());
        }

        return mediaItem;
    }

    /**
     * Requests the page numbered by page; page only advances after a successful response, so a
     * failed page is asked for again on the next call.
     */
    public final void fetchMovies() {
        if (endReached) return;

        TmdbApi tmdbService = ApiClient.getClient(requireContext()).create(TmdbApi.class);

        call = tmdbService.getMoviesSearch(ApiParams.apiKey, ApiParams.getLanguage(requireContext()), page, query);
        call.enqueue(new Callback<SearchResponse>() {
            // One callback instance serves every retry of this page, so the counter persists
            // across attempts.
            int retries;

            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                // Retry the same request when the response is not successful
                if (!response.isSuccessful()) {
                    // With retries starting at 0, the request is re-sent up to MAX_RETRIES times
                    // before being reported as a failure.
                    if (retries++ < ApiClient.MAX_RETRIES) {
                        // The original call has already been executed, so a clone is sent and
                        // stored in the field, keeping onDestroyView able to cancel it.
                        SearchResultsFragment.this.call = call.clone();
                        SearchResultsFragment.this.call.enqueue(this);
                        return;
                    }
                    // Routes the final HTTP error through the same path as a network failure.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                if (response.body() != null
                        && ((SearchResponse) response.body()).getResults() != null) {
                    List<Movie> data = ((SearchResponse) response.body()).getResults();
                    if (data != null) {
                        for (Movie item : data) {
                            MediaItem mediaItem = convertMovie(item);
                            List items = new ArrayList();
                            boolean filterEnabled = ConstantTable.filterEnabled;
                            // An item is dropped when it is null or when filtering is on and its
                            // id is in ConstantTable.ignoredIds.
                            if (mediaItem != null &&
                                    !(filterEnabled && isIdInList(mediaItem.getId())))
                                items.add(mediaItem);

                            movies.addAll(items);
                        }
                    }
                    adapter.notifyDataSetChanged();

                    // After a successful page that still leaves the list empty, the empty panel is
                    // shown.
                    if (movies.isEmpty())
                        coordinatorLayout.setVisibility(View.VISIBLE);

                    // For example, page 3 of 3 sets endReached; page 2 of 3 moves page to 3 for
                    // the next scroll-triggered request.
                    if (((SearchResponse) response.body()).getPage()
                            .equals(((SearchResponse) response.body()).getTotalPages()))
                        endReached = true;
                    else page++;
                }
            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                // Skips UI updates once the fragment is detached.
                if (!isAdded()) return;
                // Reopens the scroll gate so that a later scroll asks for this page again.
                loading = false;
                if (movies.isEmpty()) {
                    emptyText.setText(getString(R.string.error_network_generic));
                    coordinatorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Treats ignoredIds as a comma-separated list; for "12, 34,x" the parts are trimmed, "x" is
     * skipped as non-numeric, and id 34 matches.
     */
    private boolean isIdInList(int id) {
        String[] idArray = ConstantTable.ignoredIds.split(",");
        for (String s : idArray) {
            String trimmed = s.trim();
            if (!trimmed.isEmpty() && isNumeric(trimmed) && Integer.parseInt(trimmed) == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports whether the string parses as an int, so out-of-range numbers also count as
     * non-numeric.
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
