/*
 * Handles the answer to one movie-detail request in a batch that shares a position-keyed TreeMap.
 * Each callback fills its own slot with a movie, or with null on failure. The callback whose
 * answer brings the map to the expected size rebuilds the fragment's list on the UI thread.
 * Because the TreeMap is ordered by key, the list keeps request order whatever order the answers
 * arrive in.
 */
package app.home;

import android.util.Log;
import android.view.View;

import java.util.Objects;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import model.MovieDetails;
import app.model.MovieItem;
import i8.FavoritesStore;

public class MovieDetailCallback implements Callback {
    public final FavoriteMoviesFragment fragment;
    public final int movieId;
    /**
     * Shared by every callback in the batch, so each one needs a distinct position or slots
     * overwrite and the size never reaches totalCount.
     */
    public final TreeMap movieMap;
    public final int position;
    public final int totalCount;

    public MovieDetailCallback(FavoriteMoviesFragment fragment, int movieId, TreeMap movieMap, int position, int totalCount) {
        this.fragment = fragment;
        this.movieId = movieId;
        this.movieMap = movieMap;
        this.position = position;
        this.totalCount = totalCount;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A detached fragment leaves the slot unfilled, so this batch never publishes.
        if (!this.fragment.isAdded()) return;
        // A failed or empty response fills its slot with null, so the batch still completes.
        if (!response.isSuccessful()) {
            Log.e("TmdbApi", "Links Mode - Response Unsuccessful: " + response.message() + " for movie ID: " + this.movieId);
            failed();
            return;
        }
        MovieDetails movieDetail = (MovieDetails) response.body();
        if (movieDetail == null) {
            Log.e("TmdbApi", "Links Mode - Null movie response for ID: " + this.movieId);
            failed();
            return;
        }
        String movieName = movieDetail.getTitle();
        String releaseDate = movieDetail.getReleaseDate();
        String posterPath = movieDetail.getPosterPath();
        MovieItem movie = new MovieItem(this.movieId, movieName, posterPath, releaseDate);
        this.movieMap.put(this.position, movie);
        // Only successful fetches are saved to the favorites store.
        FavoritesStore.add(this.fragment.getActivity(), this.movieId, posterPath, movieName, releaseDate);
        this.movieMap.size();
        // Publish the list only once every requested movie has been fetched
        publishIfComplete();
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        Log.e("TmdbApi", "Links Mode - Error fetching movie details for ID " + this.movieId + ": " + error.getMessage());
        // The error is logged before the detached check, so it appears even when nothing is
        // filled.
        if (!this.fragment.isAdded()) return;
        failed();
    }

    /** Publishes the batch once every title has answered; a failed one counts as answered and shows nothing. */
    private void publishIfComplete() {
        // With totalCount 3, the third answer to arrive publishes; if position 1 failed, the list
        // shows positions 0 and 2.
        if (this.movieMap.size() == this.totalCount) {
            this.movieMap.size();
            this.fragment.requireActivity().runOnUiThread(() -> {
                FavoriteMoviesFragment.getMovies(this.fragment).clear();
                FavoriteMoviesFragment.getMovies(this.fragment).addAll(this.movieMap.values());
                // Drops the null placeholders so the adapter sees only fetched movies.
                FavoriteMoviesFragment.getMovies(this.fragment).removeIf(Objects::isNull);
                FavoriteMoviesFragment.getAdapter(this.fragment).notifyDataSetChanged();
                if (FavoriteMoviesFragment.getMovies(this.fragment).isEmpty()) {
                    FavoriteMoviesFragment.getEmptyLayout(this.fragment).setVisibility(View.VISIBLE);
                } else {
                    FavoriteMoviesFragment.getEmptyLayout(this.fragment).setVisibility(View.GONE);
                }
                FavoriteMoviesFragment.getMovies(this.fragment).size();
            });
        }
    }

    private void failed() {
        // A null value still counts toward size(), which is how a failure counts as answered.
        this.movieMap.put(this.position, null);
        publishIfComplete();
    }
}
