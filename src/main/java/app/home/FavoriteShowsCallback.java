/*
 * Handles the result of a Retrofit search request for the user's favorite TV shows and updates the
 * favorites fragment's progress bar, empty-state layout and list. Each TV result with a TMDB id
 * and a nonblank name becomes a TvShow, is saved through FavoritesStore and collected. TV results
 * with an id but a blank name are collected only as ids. If any ids were collected, they go to the
 * fragment's fetchShowDetails with target positions and one shared TreeMap; otherwise the named
 * shows replace the fragment's list on the UI thread.
 */
package app.home;

import android.util.Log;
import android.view.View;

import i8.FavoritesStore;
import app.model.TvShow;

import app.model2.SearchResponse;
import app.model2.SearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteShowsCallback implements Callback<SearchResponse> {
    /**
     * The fragment whose views and list this callback updates; it reaches them through static
     * accessors on FavoriteTvShowsFragment.
     */
    public final FavoriteTvShowsFragment fragment;

    public FavoriteShowsCallback(FavoriteTvShowsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
        // The response can arrive after the fragment is detached, when its views and activity are
        // unavailable, so nothing is touched then.
        if (!fragment.isAdded()) return;

        FavoriteTvShowsFragment.getProgressBar(fragment).setVisibility(View.GONE);
        // HTTP error codes reach onResponse, not onFailure, so they need their own path to the
        // empty state.
        if (!response.isSuccessful()) {
            Log.e("FavoriteTVShows", "Links API Response Unsuccessful: " + response.message());
            if (response.errorBody() != null) {
                try {
                    Log.e("FavoriteTVShows", "Error: " + response.errorBody().string());
                } catch (Exception e) {
                    Log.e("FavoriteTVShows", "Error reading error body", e);
                }
            }
            FavoriteTvShowsFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
            return;
        }

        SearchResponse searchResponse = response.body();
        // A missing body, a null result list and an empty result list all lead to the same
        // empty-state screen.
        if (searchResponse == null || searchResponse.getResults() == null || searchResponse.getResults().isEmpty()) {
            FavoriteTvShowsFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
            return;
        }

        searchResponse.getResults().size();

        // Separate shows into two categories: shows with metadata and shows without
        List<TvShow> showsWithMetadata = new ArrayList<>();
        List<Integer> showsNeedingPreloading = new ArrayList<>();

        for (int i = 0; i < searchResponse.getResults().size(); i++) {
            SearchResult result = searchResponse.getResults().get(i);
            result.getTmdbId();
            result.getId();
            result.getName();
            result.isTVShow();
            result.getMediaType();
            result.getIsTmdbOnly();

            // Movie results and results without a TMDB id are dropped. If every result is dropped,
            // both lists stay empty and the final else shows the empty layout.
            if (!result.isTVShow() || result.getTmdbId() == null) {
                result.getTmdbId();
                continue;
            }

            int tmdbId = result.getTmdbId();

            // Check if show has complete metadata
            boolean hasCompleteMetadata = result.getName() != null && !result.getName().trim().isEmpty();

            // A name that is only whitespace counts as missing, so that show's details are fetched
            // instead.
            if (hasCompleteMetadata) {
                // Show already has metadata
                String name = result.getName();
                String posterPath = result.getPosterPath();
                String firstAirDate = result.getFirstAirDate();
                TvShow tvShow = new TvShow(tmdbId, name, posterPath, firstAirDate);
                showsWithMetadata.add(tvShow);

                // Persist the show
                FavoritesStore.add(fragment.getActivity(), tmdbId, posterPath, name, firstAirDate);
            } else {
                // Show needs metadata preloading
                showsNeedingPreloading.add(tmdbId);
            }
        }

        showsWithMetadata.size();
        showsNeedingPreloading.size();

        // If we have shows needing preloading, fetch their details first
        if (!showsNeedingPreloading.isEmpty()) {
            // Create a map to maintain original order
            TreeMap<Integer, TvShow> orderedShows = new TreeMap<>();

            // Add shows that already have metadata with their original positions
            for (int i = 0; i < showsWithMetadata.size(); i++) {
                // Named shows take keys 1 to n in the order they were found. The TreeMap keeps its
                // entries sorted by key, whatever order later entries arrive in.
                orderedShows.put(i + 1, showsWithMetadata.get(i)); // Use 1-based indexing
            }

            // Store original positions for shows that need preloading (they'll be added after metadata shows)
            int nextPosition = showsWithMetadata.size() + 1;
            // Example: 3 named and 2 unnamed shows give keys 1 to 3 in the map, positions 4 and 5
            // for the fetches, and a total of 5.
            int totalShows = showsWithMetadata.size() + showsNeedingPreloading.size();
            showsNeedingPreloading.size();

            // Fetch details for shows that need preloading
            for (int i = 0; i < showsNeedingPreloading.size(); i++) {
                int tmdbId = showsNeedingPreloading.get(i);
                // Each call gets the same map and total, so the fetches for all shows fill one
                // shared ordering.
                FavoriteTvShowsFragment.fetchShowDetails(fragment, tmdbId, nextPosition + i, orderedShows, totalShows);
            }
        } else if (!showsWithMetadata.isEmpty()) {
            // No shows need preloading, add them directly to the main list
            showsWithMetadata.size();

            // Update UI on main thread
            fragment.requireActivity().runOnUiThread(() -> {
                // Clearing before adding replaces any earlier contents, so a repeated load does
                // not duplicate entries.
                FavoriteTvShowsFragment.getShows(fragment).clear();
                FavoriteTvShowsFragment.getShows(fragment).addAll(showsWithMetadata);
                FavoriteTvShowsFragment.getAdapter(fragment).notifyDataSetChanged();

                if (FavoriteTvShowsFragment.getShows(fragment).isEmpty()) {
                    FavoriteTvShowsFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
                } else {
                    FavoriteTvShowsFragment.getEmptyLayout(fragment).setVisibility(View.GONE);
                }
            });
        } else {
            // No shows found
            FavoriteTvShowsFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<SearchResponse> call, Throwable t) {
        Log.e("FavoriteTVShows", "Links API Call Failed: " + t.getMessage(), t);
        // Transport failures, such as no network, end in the same empty-state screen as
        // unsuccessful responses.
        FavoriteTvShowsFragment.getProgressBar(fragment).setVisibility(View.GONE);
        FavoriteTvShowsFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
    }

}
