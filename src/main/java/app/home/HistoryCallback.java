/*
 * Handles a Retrofit response that lists history items for a FavoriteTvShowsFragment. Failed or
 * empty results hide the progress bar and show the empty layout. Each show entry that passes the
 * filter starts a details fetch through the fragment, and all those fetches share one TreeMap and
 * the filtered count.
 */
package app.home;

import android.util.Log;
import android.view.View;

import app.model.HistoryItem;

import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import app.auth.ConstantTable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class HistoryCallback implements Callback<List<HistoryItem>> {
    private final FavoriteTvShowsFragment fragment;
    /**
     * Used only when ConstantTable.FILTER_ENABLED is true; otherwise any show entry passes
     * whatever its id.
     */
    private final Set<Integer> tmdbIds;

    public HistoryCallback(FavoriteTvShowsFragment fragment, Set<Integer> tmdbIds) {
        this.fragment = fragment;
        this.tmdbIds = tmdbIds;
    }

    @Override
    public void onResponse(Call<List<HistoryItem>> call, Response<List<HistoryItem>> response) {
        // Returns early when the fragment is not attached, so no view is touched.
        if (!fragment.isAdded()) return;
        List<HistoryItem> body = response.body();

        if (!response.isSuccessful() || body == null || body.isEmpty()) {
            FavoriteTvShowsFragment.getProgressBar(fragment).setVisibility(View.GONE);
            FavoriteTvShowsFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
            return;
        }

        // Keep only shows; when the flag is set, only those whose TMDB id is in the set
        List<HistoryItem> filtered = body.stream()
                .filter(h -> "show".equalsIgnoreCase(h.getType()) &&
                        (!ConstantTable.FILTER_ENABLED ||
                                tmdbIds.contains(h.getShow().getIds().getTmdb()))
                )
                .collect(Collectors.toList());

        // A body holding only non-show entries, for example, ends here in the empty state.
        if (filtered.isEmpty()) {
            FavoriteTvShowsFragment.getProgressBar(fragment).setVisibility(View.GONE);
            FavoriteTvShowsFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
            return;
        }

        // The same map and total, filtered.size(), go to every fetch below.
        TreeMap rankedMap = new TreeMap<>();

        filtered.forEach(entry -> {
            int tmdbId = entry.getShow().getIds().getTmdb();
            int rank = entry.getRank();

            FavoriteTvShowsFragment.fetchWatchlistShowDetails(fragment, tmdbId, rank, rankedMap, filtered.size());
        });
    }

    @Override
    public void onFailure(Call<List<HistoryItem>> call, Throwable t) {
        // Logs under the TraktAuth tag, then shows the same empty state as an empty response.
        Log.e("TraktAuth", "Error: " + t.getMessage());
        FavoriteTvShowsFragment.getProgressBar(fragment).setVisibility(View.GONE);
        FavoriteTvShowsFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
    }
}
