/*
 * Handles the reply to a Retrofit search call for a favorites screen. On success it turns movie
 * results into MovieItem entries, adds each one to FavoritesStore and replaces the fragment's
 * list. An unsuccessful response, an empty body or a failed call hides the progress bar and shows
 * the empty layout instead. The progress bar, empty layout, movie list and adapter are reached
 * through static accessors on FavoriteMoviesFragment, so this callback shares that state with the
 * fragment.
 */
package app.home;

import android.util.Log;
import android.view.View;

import app.model2.SearchResponse;
import app.model2.SearchResult;
import app.model.MovieItem;
import i8.FavoritesStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

    public class FavoritesCallback implements Callback<SearchResponse> {
        private final FavoriteMoviesFragment fragment;

        public FavoritesCallback(FavoriteMoviesFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
            // Returns before touching any view once the fragment is detached, because its views
            // and activity may no longer be there.
            if (!fragment.isAdded()) return;
            FavoriteMoviesFragment.getProgressBar(fragment).setVisibility(View.GONE);

            if (!response.isSuccessful()) {
                Log.e("FavoriteMovies", "API Response Unsuccessful: " + response.message());
                if (response.errorBody() != null) {
                    try {
                        // Reading the error body can throw, so it is wrapped and any failure is
                        // only logged.
                        Log.e("FavoriteMovies", "Error: " + response.errorBody().string());
                    } catch (Exception e) {
                        Log.e("FavoriteMovies", "Error reading error body", e);
                    }
                }
                FavoriteMoviesFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
                return;
            }

            SearchResponse searchResponse = response.body();

            // A null body, a null result list and an empty result list all end the same way: the
            // empty layout is shown and the current movie list is left as it was.
            if (searchResponse == null || searchResponse.getResults() == null || searchResponse.getResults().isEmpty()) {
                FavoriteMoviesFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
                return;
            }

            searchResponse.getResults().size();

            List<MovieItem> tempMovies = new ArrayList<>();

            for (SearchResult result : searchResponse.getResults()) {
                result.getTmdbId();
                result.getTitle();
                result.isMovie();
                result.getIsTmdbOnly();
                // Results that exist only on TMDB are skipped
                boolean isTmdbOnly = result.getIsTmdbOnly() != null && result.getIsTmdbOnly();
                if (isTmdbOnly) {
                    result.getTmdbId();
                    continue;
                }
                // Only movie results are kept. Other results are dropped without logging.
                if (result.isMovie()) {
                    // Falls back to the result's own id when no TMDB id is present. If both are
                    // null, the intValue call below throws NullPointerException.
                    Integer tmdbId = result.getTmdbId() != null ? result.getTmdbId() : result.getId();
                    tmdbId.intValue();
                    String title = result.getTitle();
                    String posterPath = result.getPosterPath();
                    String releaseDate = result.getReleaseDate();
                    tempMovies.add(new MovieItem(tmdbId, title, posterPath, releaseDate));
                    // Each kept movie is added to FavoritesStore through the activity as it is
                    // collected, before the on-screen list is replaced.
                    FavoritesStore.add(fragment.getActivity(), tmdbId, posterPath, title, releaseDate);
                }
            }

            tempMovies.size();

            // The list is built in a local list first and then swapped into the fragment's list in
            // a single UI-thread step.
            fragment.requireActivity().runOnUiThread(() -> {
                FavoriteMoviesFragment.getMovies(fragment).clear();
                FavoriteMoviesFragment.getMovies(fragment).addAll(tempMovies);
                FavoriteMoviesFragment.getAdapter(fragment).notifyDataSetChanged();

                // The check runs after the swap, so a response whose results were all skipped
                // (only TMDB-only or non-movie results) still shows the empty layout.
                if (FavoriteMoviesFragment.getMovies(fragment).isEmpty()) {
                    FavoriteMoviesFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
                } else {
                    FavoriteMoviesFragment.getEmptyLayout(fragment).setVisibility(View.GONE);
                }
            });

        }

        @Override
        public void onFailure(Call<SearchResponse> call, Throwable t) {
            // Network or conversion failures log the throwable and show the empty layout. The
            // movie list keeps its previous contents.
            Log.e("FavoriteMovies", "API Call Failed: " + t.getMessage(), t);
            FavoriteMoviesFragment.getProgressBar(fragment).setVisibility(View.GONE);
            FavoriteMoviesFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
        }
    }
