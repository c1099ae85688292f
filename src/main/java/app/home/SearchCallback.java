/*
 * Records the answer to one movie-details request in a key-ordered map that every callback of the
 * same batch shares. A successful answer becomes a MovieItem and is also saved through
 * FavoritesStore. An unsuccessful status, an empty body or a network failure stores null under the
 * same key instead. The callback whose answer fills the map copies the non-null items into the
 * fragment's list on the UI thread and refreshes the screen.
 */
package app.home;

import android.util.Log;
import android.view.View;

import java.util.Objects;
import java.util.TreeMap;

import i8.FavoritesStore;
import model.MovieDetails;
import app.model.MovieItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles one movie-details request; all callbacks in a batch share the same map and expected
 * size, so the last one to arrive publishes the whole list.
 */
class SearchCallback implements Callback<MovieDetails> {

        private final FavoriteMoviesFragment fragment;
        private final int movieId;
        /**
         * Shared by the whole batch; it maps each request's key to its item, or to null when that
         * request failed.
         */
        private final TreeMap<Integer, MovieItem> movies;
        private final int key;
        /**
         * The number of requests in the batch; the list is published once the map holds this many
         * keys.
         */
        private final int expectedSize;

        SearchCallback(FavoriteMoviesFragment fragment, int movieId, TreeMap<Integer, MovieItem> movies, int key, int expectedSize) {
            this.fragment = fragment;
            this.movieId = movieId;
            this.movies = movies;
            this.key = key;
            this.expectedSize = expectedSize;
        }

        @Override
        public void onResponse(Call<MovieDetails> call, Response<MovieDetails> response) {
            // An answer that arrives after the fragment is detached returns here without recording
            // its key.
            if (!fragment.isAdded()) return;
            if (response.isSuccessful()) {
                MovieDetails movieDetails = response.body();
                if (movieDetails != null) {
                    String title = movieDetails.getTitle();
                    String releaseDate = movieDetails.getReleaseDate();
                    String imageUrl = movieDetails.getPosterPath();

                    MovieItem movieItem = new MovieItem(movieId, title, imageUrl, releaseDate);
                    // The map is ordered by key, so the list follows key order whatever order
                    // responses arrive in. A repeated key replaces its entry without growing the
                    // size.
                    movies.put(key, movieItem);
                    // Each loaded movie is also written to the favorites store with the same
                    // fields.
                    FavoritesStore.add(fragment.getActivity(), movieId, imageUrl, title, releaseDate);

                    // Publish the list once every requested movie has been loaded
                    publishIfComplete();
                } else {
                    failed();
                }
            } else {
                Log.e("TmdbApi", "Response Unsuccessful: " + response.message());
                failed();
            }
        }

        @Override
        public void onFailure(Call<MovieDetails> call, Throwable t) {
            Log.e("TmdbApi", "Error: " + t.getMessage());
            if (!fragment.isAdded()) return;
            failed();
        }

    /** Publishes the batch once every title has answered; a failed one counts as answered and shows nothing. */
    private void publishIfComplete() {
        // Failures store null under their key, so each distinct key counts once: with expectedSize
        // 3 and key 1 failing, the map {0=A, 1=null, 2=C} completes the batch and publishes A and
        // C.
        if (movies.size() == expectedSize) {
            // View and adapter changes must run on the UI thread. requireActivity
            // throws if the fragment is detached.
            fragment.requireActivity().runOnUiThread(() -> {
                fragment.getMovies().clear();
                fragment.getMovies().addAll(movies.values());
                // Drops the placeholders of failed requests, so if every request failed the list
                // ends up empty.
                fragment.getMovies().removeIf(Objects::isNull);
                fragment.getProgressBar().setVisibility(View.GONE);
                fragment.getAdapter().notifyDataSetChanged();
                if (fragment.getMovies().isEmpty()) {
                    fragment.getEmptyLayout().setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void failed() {
        movies.put(key, null);
        publishIfComplete();
    }
}
