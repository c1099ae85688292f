/*
 * Handles the Retrofit reply to a watch-history request for a FavoriteMoviesFragment. A successful
 * reply with a non-empty body is narrowed to movie entries. The tmdb id and rank of each remaining
 * entry go to the fragment's detail fetch, and every one of those calls shares one TreeMap and the
 * count of remaining entries. A failed call, an error status, a null or empty body, or an empty
 * result after filtering hides the progress bar and shows the empty layout.
 */
package app.home;

import android.util.Log;
import android.view.View;

import app.auth.ConstantTable;
import app.model.HistoryItem;

import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WatchedMoviesCallback implements Callback<List<HistoryItem>> {

    private final FavoriteMoviesFragment fragment;
    private final Set<Integer> watchedMovieIds;

    public WatchedMoviesCallback(FavoriteMoviesFragment fragment, Set<Integer> watchedMovieIds) {
        this.fragment = fragment;
        this.watchedMovieIds = watchedMovieIds;
    }

    @Override
    public void onResponse(Call<List<HistoryItem>> call, Response<List<HistoryItem>> response) {
        // A reply that arrives after the fragment is detached is dropped before any view is
        // touched.
        if (!fragment.isAdded()) return;
        List<HistoryItem> watchedMovies = response.body();
        if (response.isSuccessful() && watchedMovies != null && !watchedMovies.isEmpty()) {
            // Keep movie entries; only restrict to the given ids when filtering is enabled
            List<HistoryItem> filteredMovies = watchedMovies.stream()
                .filter(data -> "movie".equalsIgnoreCase(data.getType()) && (!ConstantTable.FILTER_ENABLED || watchedMovieIds.contains(data.getMovie().getIds().getTmdb())))
                .collect(Collectors.toList());

            // Filtering can still empty a non-empty reply, for example a history holding only
            // shows, so this check is separate from the one above.
            if (filteredMovies.isEmpty()) {
                FavoriteMoviesFragment.getProgressBar(fragment).setVisibility(View.GONE);
                FavoriteMoviesFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
                return;
            }
            // One map is passed to every fetch below, and each call also gets
            // filteredMovies.size(), the number of fetches started.
            TreeMap movieDetailsMap = new TreeMap<>();
            filteredMovies.forEach(data -> {
                int tmdbId = data.getMovie().getIds().getTmdb();
                int rank = data.getRank();
                FavoriteMoviesFragment.fetchWatchlistMovieDetails(fragment, tmdbId, rank, movieDetailsMap, filteredMovies.size());
            });
        } else {
            FavoriteMoviesFragment.getProgressBar(fragment).setVisibility(View.GONE);
            FavoriteMoviesFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<List<HistoryItem>> call, Throwable t) {
        Log.e("TraktAuth", "Error: " + t.getMessage());
        FavoriteMoviesFragment.getProgressBar(fragment).setVisibility(View.GONE);
        FavoriteMoviesFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
    }
}
