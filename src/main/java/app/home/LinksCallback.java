/*
 * Processes a search response listing favorite titles. Each result that is a movie with an id
 * either becomes a list item, if it has a title, and is saved to FavoritesStore, or is queued to
 * be fetched by id through FavoriteMoviesFragment.fetchMovieDetails. If every usable result had a
 * title, the fragment's list is replaced on the UI thread. Empty, unsuccessful or failed responses
 * hide the progress bar and show the empty layout.
 */
package app.home;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.model2.SearchResponse;
import app.model2.SearchResult;
import i8.FavoritesStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.model.MovieItem;

public class LinksCallback implements Callback<SearchResponse> {
    /**
     * The callback reaches the fragment's list, adapter and views only through
     * FavoriteMoviesFragment's static accessors.
     */
    private final FavoriteMoviesFragment fragment;

    public LinksCallback(FavoriteMoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
        // Returns before any view is touched, so the progress bar is left unchanged when the
        // fragment is not added.
        if (!fragment.isAdded()) return;
        FavoriteMoviesFragment.getProgressBar(fragment).setVisibility(View.GONE);

        if (response.isSuccessful()) {
            SearchResponse linksResponse = response.body();
            if (linksResponse != null && linksResponse.getResults() != null && !linksResponse.getResults().isEmpty()) {
                int totalItems = linksResponse.getResults().size();
                List<MovieItem> movies = new ArrayList<>();
                List<Integer> moviesToFetch = new ArrayList<>();
                
                for (int i = 0; i < linksResponse.getResults().size(); i++) {
                    SearchResult link = linksResponse.getResults().get(i);
                    
                    boolean isMovie = link.isMovie();
                    MovieItem movie = null;
                    
                    // Results that are not movies, or that have a null id, are dropped without
                    // being counted anywhere.
                    if (isMovie && link.getTmdbId() != null) {
                        int tmdbId = link.getTmdbId();
                        
                        // A whitespace-only title counts as missing, so that result is queued for
                        // a fetch.
                        if (link.getTitle() != null && !link.getTitle().trim().isEmpty()) {
                            movie = new MovieItem(
                                tmdbId,
                                link.getTitle(),
                                link.getPosterPath(),
                                link.getReleaseDate()
                            );
                            movies.add(movie);
                            
                            FavoritesStore.add(
                                fragment.getActivity(),
                                tmdbId,
                                link.getPosterPath(),
                                link.getTitle(),
                                link.getReleaseDate()
                            );
                        } else {
                            // Items without a title are loaded separately by id
                            moviesToFetch.add(tmdbId);
                        }
                    }
                }
                
                // When any fetch is queued, this branch hands the whole list off and returns.
                // Titled movies go into a TreeMap under 1-based keys, so they keep their order.
                // Example: with 2 titled and 3 untitled results, the map holds keys 1 and 2, the
                // fetches receive positions 3, 4 and 5, and totalMovies is 5.
                if (!moviesToFetch.isEmpty()) {
                    java.util.TreeMap<Integer, MovieItem> movieMap = new java.util.TreeMap<>();
                    for (int i = 0; i < movies.size(); i++) {
                        movieMap.put(i + 1, movies.get(i));
                    }
                    
                    int startIndex = movies.size();
                    int totalMovies = movies.size() + moviesToFetch.size();
                    
                    for (int i = 0; i < moviesToFetch.size(); i++) {
                        int tmdbId = moviesToFetch.get(i);
                        FavoriteMoviesFragment.fetchMovieDetails(fragment,tmdbId, startIndex + i + 1, movieMap, totalMovies);
                    }
                    
                    // This return skips the direct list update below, so the titled movies are
                    // shown only through the fetch path.
                    return;
                }
                
                if (!movies.isEmpty()) {
                    // A response that arrives after the fragment is detached is dropped at the top.
                    fragment.requireActivity().runOnUiThread(() -> {
                        // The list is cleared before it is filled, so it holds this response's
                        // movies and none from earlier loads.
                        FavoriteMoviesFragment.getMovies(fragment).clear();
                        FavoriteMoviesFragment.getMovies(fragment).addAll(movies);
                        FavoriteMoviesFragment.getAdapter(fragment).notifyDataSetChanged();

                        if (FavoriteMoviesFragment.getMovies(fragment).isEmpty()) {
                            FavoriteMoviesFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
                        } else {
                            FavoriteMoviesFragment.getEmptyLayout(fragment).setVisibility(View.GONE);
                        }
                    });
                } else {
                    // Reached when the results were non-empty but none was a movie with an id.
                    FavoriteMoviesFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
                }
            } else {
                // Covers a null body, a null result list and an empty result list.
                FavoriteMoviesFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
            }
        } else {
            android.util.Log.e("FavoriteMovies", "Links API Response Unsuccessful: " + response.message());
            if (response.errorBody() != null) {
                // Reading the error body can throw, so a failed read is logged and the empty
                // layout is still shown.
                try {
                    android.util.Log.e("FavoriteMovies", "Error: " + response.errorBody().string());
                } catch (Exception e) {
                    android.util.Log.e("FavoriteMovies", "Error reading error body", e);
                }
            }
            FavoriteMoviesFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<SearchResponse> call, Throwable t) {
        // Called when the request fails or its response cannot be converted, and it leaves the
        // empty layout showing.
        android.util.Log.e("FavoriteMovies", "Links API Call Failed: " + t.getMessage(), t);
        FavoriteMoviesFragment.getProgressBar(fragment).setVisibility(View.GONE);
        FavoriteMoviesFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
    }
}
