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

import app.api.ApiClient;
import app.api.TmdbApi;
import app.auth.ConstantTable;
import app.auth.NetworkChecker;
import app.search.SearchResultAdapter;

import config.ApiParams;

import model.MediaItem;
import model.Movie;
import model.SearchResponse;

import com.renleria.app.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pages are fetched one at a time. page advances only after a successful response, and
 * lastPageLoaded becomes true only once the last page has arrived.
 */
public class SearchResultFragment2 extends Fragment {
    public List results;
    public RecyclerView recyclerView;
    public SearchResultAdapter adapter;
    public CoordinatorLayout coordinatorLayout;
    public TextView emptyText;
    public boolean lastPageLoaded = false;
    public int page = 1;
    public String query;
    public boolean awaitingPage = true;
    public int lastItemCount = 0;
    public final int loadThreshold = 5;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final int delayMillis = 20;
    public Call<SearchResponse> currentCall;

    public static SearchResultFragment2 newInstance(String query) {
        Bundle args = new Bundle();
        args.putString("search_query", query);  // Pass the query as a fragment argument
        SearchResultFragment2 fragment = new SearchResultFragment2();
        fragment.setArguments(args);  // Attach the arguments to the fragment
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            query = getArguments().getString("search_query", null);  // Retrieve the query from the arguments
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_result, container, false);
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
        // Initialize the list and adapter
        results = new ArrayList<MediaItem>();
        // A recreated view starts over from the first page with its new empty list.
        page = 1;
        lastPageLoaded = false;
        awaitingPage = true;
        lastItemCount = 0;
        adapter = new SearchResultAdapter(requireContext(),results);
        recyclerView.setAdapter(adapter);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override

            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // awaitingPage is true while a requested page has not yet shown up in the item
                // count. It starts true because the first fetch is started from
                // bindViews.
                int visibleItemCount = gridLayoutManager.getChildCount();

                int totalItemCount = gridLayoutManager.getItemCount();

                int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();

                // The requested page has arrived once the item count grows

                if (awaitingPage && totalItemCount > lastItemCount) {

                    awaitingPage = false;

                    lastItemCount = totalItemCount;  // Remember the new item count

                }



                // Example: with 20 items, 9 visible and the first visible at 8, 20 - 9 = 11 is at
                // most 8 + 5 = 13, so the next page is requested.
                if (!awaitingPage && (totalItemCount - visibleItemCount) <= (firstVisibleItemPosition + loadThreshold)) {

                    fetchSearchResults();  // Fetch the items when the threshold is reached

                    // This blocks further requests until the item count grows past lastItemCount
                    // or the request fails.
                    awaitingPage = true;

                }

            }

        });
        final NetworkChecker networkChecker = new NetworkChecker(requireContext());
        // Results are fetched only with a connection and a query. Otherwise the empty state shows
        // the no-internet text.
        if (networkChecker.isConnected() && query != null) {
            fetchSearchResults();
            return;
        }
        emptyText.setText(getString(R.string.no_internet));
        coordinatorLayout.setVisibility(View.VISIBLE);

    }

    // Method to check if an ID exists in the comma-separated string
    private boolean isIdInList(int id) {
        // Blank and non-numeric entries are skipped. For example, "12, ,abc,34" matches only 12
        // and 34.
        String[] idArray = ConstantTable.ignoredIds.split(",");
        // Loop through the array to check if the ID exists
        for (String idStr : idArray) {
            idStr = idStr.trim();
            if (!idStr.isEmpty() && isNumeric(idStr)) {
                int currentId = Integer.parseInt(idStr);
                if (currentId == id) {
                    return true; // ID exists
                }
            }
        }

        return false; // ID not found
    }

    // A simple method to check if a string can be parsed into a number
    private boolean isNumeric(String str) {
        try {
            // Values outside the int range also count as non-numeric.
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    private void fetchSearchResults() {
        if (lastPageLoaded) return; // Stop once the last page has been loaded
        TmdbApi apiService = ApiClient.getClient(requireContext()).create(TmdbApi.class);
        currentCall = apiService.getTvShowSearch(ApiParams.apiKey, ApiParams.getLanguage(requireContext()), page, query);
        currentCall.enqueue(new Callback<SearchResponse>() {
            int retries;

            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                if (!response.isSuccessful()){
                    if (retries++ < ApiClient.MAX_RETRIES) {
                        // Retry the same request
                        currentCall = call.clone();
                        currentCall.enqueue(this);
                        return;
                    }
                    onFailure(call, new IOException("HTTP " + response.code()));
                }else {
                    if (response.body() != null && response.body().getResults() != null) {
                        List<Movie> fetchedMovies = response.body().getResults();
                        if (fetchedMovies != null) {
                            for (Movie movie : fetchedMovies) {
                                final MediaItem mediaItem = convertTvShow(movie);
                                final List<MediaItem> items = new ArrayList<MediaItem>();
                                if (mediaItem != null) {
                                    // Exclusion applies only while filterEnabled is on. Null
                                    // conversions are dropped.
                                    final boolean isFiltered = ConstantTable.filterEnabled;
                                    if (!isFiltered || !isIdInList(mediaItem.getId())) items.add(mediaItem);
                                }

                                results.addAll(items);
                            }
                        }
                        // Refresh the grid with the new items
                        adapter.notifyDataSetChanged();
                        // The empty view is shown only when nothing has been added after a
                        // successful response, including when every item was excluded.
                        if(results.isEmpty()) coordinatorLayout.setVisibility(View.VISIBLE);
                        // Stop at the last page, otherwise move on to the next one
                        if (response.body().getPage().equals(response.body().getTotalPages())) {
                            lastPageLoaded = true;
                        } else {
                            page++;
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                if (!isAdded()) return;
                // Reopens the scroll gate so that a later scroll asks for this page again.
                awaitingPage = false;
                if (results.isEmpty()) {
                    emptyText.setText(getString(R.string.error_network_generic));
                    coordinatorLayout.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This stops the callback from touching views that have already been destroyed.
        if (currentCall != null) {
            currentCall.cancel();
        }
    }

    public final MediaItem convertTvShow(Movie show) {
        if (show == null) return null;

        MediaItem item = new MediaItem();
        item.setId(show.getId());
        item.setPosterPath(show.getPosterPath());
        item.setName(show.getName());
        // Every result from this search is tagged as a TV show.
        item.setMediaType("tv");
        item.setOverview(show.getOverview());

        // The release date and poster tag are copied only when present. Otherwise the MediaItem
        // keeps its own defaults.
        if (show.getFirstAirDate() != null) {
            item.setReleaseDate(show.getFirstAirDate());
        }
        if (show.getPosterTag() != null) {
            item.setPosterTag(show.getPosterTag());
        }

        return item;
    }
}
