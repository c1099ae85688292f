/*
 * Shows a paged person search as a three-column grid. onCreate reads the query from the arguments,
 * and each new view runs bindViews. bindViews resets the paging state, attaches the adapter and a
 * scroll listener, and starts the first load when the device is online. loadResults requests the
 * current page and appends the converted people to the list shared with the adapter. The page it
 * fetches next, and whether loading has stopped, depend on the callback's outcome. The scroll
 * listener and that callback share page, awaitingPage, itemCount and lastPageLoaded, and
 * onDestroyView cancels whichever request is newest.
 */
package app.search2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.R;

import app.api.ApiClient;
import app.api.TmdbApi;
import app.auth.NetworkChecker;
import app.search.SearchResultAdapter;

import config.ApiParams;

import model.MediaItem;
import model.Movie;
import model.SearchResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultFragment extends Fragment {
    public SearchResultAdapter adapter;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Holds the newest request, including retry clones, so that onDestroyView cancels the one in
     * flight.
     */
    public Call<SearchResponse> searchCall;
    public boolean lastPageLoaded = false;
    /**
     * One-based number of the next page to request; it advances only after a successful page that
     * is not the last.
     */
    public int page = 1;
    /**
     * Starts true, so the first scroll after the initial load arrives records the item count
     * before any further load is allowed.
     */
    public boolean awaitingPage = true;
    /**
     * Adapter item count recorded when the most recent page's items were first seen; growth past
     * it reopens the gate.
     */
    public int itemCount = 0;
    public final int threshold = 5;
    public String searchQuery = null;
    public RecyclerView recyclerView = null;
    public TextView noItemText = null;
    /**
     * The same list instance the adapter displays; the request callback appends to it in place.
     */
    public List<MediaItem> results = null;

    private void bindViews(View view) {
        this.coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinator_lyt);
        this.noItemText = (TextView) view.findViewById(R.id.tv_noitem);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_search);
        // A fresh list per view keeps the new adapter and the appended results pointing at one
        // object.
        this.results = new ArrayList();
        // A recreated view starts over from the first page with its new empty list.
        this.page = 1;
        this.lastPageLoaded = false;
        this.awaitingPage = true;
        this.itemCount = 0;
        SearchResultAdapter searchResultAdapter = new SearchResultAdapter(requireContext(), this.results);
        this.adapter = searchResultAdapter;
        this.recyclerView.setAdapter(searchResultAdapter);
        // Three columns per row, so each row holds three results.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 3);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = gridLayoutManager.getChildCount();
                int totalItemCount = gridLayoutManager.getItemCount();
                int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                // awaitingPage gates the next load: it drops to false once the adapter holds more
                // items than the count last recorded, or when the load fails. After a load is
                // triggered, no further load can start until that page's items arrive or it fails.
                if (SearchResultFragment.this.awaitingPage && totalItemCount > SearchResultFragment.this.itemCount) {
                    SearchResultFragment.this.awaitingPage = false;
                    SearchResultFragment.this.itemCount = totalItemCount;
                }
                // Load the next page once the end of the list comes within five items
                if (SearchResultFragment.this.awaitingPage || totalItemCount - visibleItemCount > firstVisibleItem + threshold) {
                    return;
                }
                // With 40 items, 12 visible and the first visible at 22, 28 > 27 returns; at 23,
                // 28 > 28 fails and the next page is requested.
                SearchResultFragment.this.loadResults();
                // Set even when loadResults returns early after the last page, since no new items
                // then arrive and the gate stays closed.
                SearchResultFragment.this.awaitingPage = true;
            }
        });
        // Loads only when online with a query; otherwise, a null query included, the no-internet
        // text and empty-state layout are shown.
        if (new NetworkChecker(requireContext()).isConnected() && this.searchQuery != null) {
            loadResults();
            return;
        }
        this.noItemText.setText(getString(R.string.no_internet));
        this.coordinatorLayout.setVisibility(View.VISIBLE);
    }

    private void loadResults() {
        // lastPageLoaded is set only when the last page has been received. Once set, every later
        // call returns here, so it is not a guard against overlapping requests.
        if (this.lastPageLoaded) {
            return;
        }
        // Builds a person search for the current page and query, with the API key and device
        // language.
        Call<SearchResponse> clone = ((TmdbApi) ApiClient.getClient(requireContext()).create(TmdbApi.class)).getPersonSearch(ApiParams.apiKey, ApiParams.getLanguage(requireContext()), this.page, this.searchQuery);
        this.searchCall = clone;
        clone.enqueue(new Callback<SearchResponse>() {
            // Starts at zero and is shared by every retry, because the same callback object is
            // re-enqueued.
            int retries;

            @Override // retrofit2.Callback
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                // Retry the same request when the response was not successful
                if (!response.isSuccessful()) {
                    // Post-increment compares the old count: if MAX_RETRIES were 2, counts 0 and 1
                    // retry, and the third failure goes to onFailure.
                    if (retries++ < ApiClient.MAX_RETRIES) {
                        // A Retrofit call runs only once, so a clone is sent; storing it lets
                        // onDestroyView cancel the retry.
                        SearchResultFragment.this.searchCall = call.clone();
                        SearchResultFragment.this.searchCall.enqueue(this);
                        return;
                    }
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // Without a body or result list, nothing changes: page and lastPageLoaded stay as
                // they were.
                if (response.body() == null || response.body().getResults() == null) {
                    return;
                }
                List<Movie> results = response.body().getResults();
                if (results != null) {
                    for (Movie movie : results) {
                        MediaItem mediaItem = SearchResultFragment.this.convertPerson(movie);
                        if (mediaItem != null) {
                            SearchResultFragment.this.results.add(mediaItem);
                        }
                    }
                }
                // The whole list is redrawn, not just the appended range.
                SearchResultFragment.this.adapter.notifyDataSetChanged();
                // Shows the empty-state layout with whatever text noItemText already holds.
                if (SearchResultFragment.this.results.isEmpty()) {
                    SearchResultFragment.this.coordinatorLayout.setVisibility(View.VISIBLE);
                }
                // Page 3 of 3 sets lastPageLoaded; page 2 of 3 moves page to 3 for the next load.
                if (response.body().getPage().equals(response.body().getTotalPages())) {
                    SearchResultFragment.this.lastPageLoaded = true;
                } else {
                    SearchResultFragment.this.page++;
                }
            }

            @Override // retrofit2.Callback
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                // Skips the UI work and getString when the fragment is no longer attached.
                if (!isAdded()) return;
                // Reopens the scroll gate so that a later scroll asks for this page again.
                SearchResultFragment.this.awaitingPage = false;
                // An error message appears only when nothing has been shown; with results on
                // screen the failure leaves them as they are.
                if (SearchResultFragment.this.results.isEmpty()) {
                    SearchResultFragment.this.noItemText.setText(getString(R.string.error_network_generic));
                    SearchResultFragment.this.coordinatorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Stores the query under "search_query" in the arguments, which onCreate reads back when the
     * fragment is created or recreated.
     */
    public static SearchResultFragment newInstance(String query) {
        Bundle bundle = new Bundle();
        bundle.putString("search_query", query);
        SearchResultFragment searchResultFragment = new SearchResultFragment();
        searchResultFragment.setArguments(bundle);
        return searchResultFragment;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // With no stored query, searchQuery stays null and bindViews never loads.
            this.searchQuery = getArguments().getString("search_query", null);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The fragment manager attaches the view itself, so it is not attached to the container
        // here.
        return layoutInflater.inflate(R.layout.fragment_search_result, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        Call<SearchResponse> call = this.searchCall;
        if (call != null) {
            call.cancel();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        bindViews(view);
    }

    /**
     * Maps a search hit to a person item: its profile image is used as the poster, and overview
     * and release date are cleared. A null input returns null, and the caller skips null.
     */
    public final MediaItem convertPerson(Movie movie) {
        if (movie == null) {
            return null;
        }
        MediaItem mediaItem = new MediaItem();
        mediaItem.setId(movie.getId());
        mediaItem.setPosterPath(movie.getProfilePath());
        mediaItem.setName(movie.getName());
        mediaItem.setMediaType("person");
        mediaItem.setOverview(null);
        mediaItem.setReleaseDate(null);
        return mediaItem;
    }
}
