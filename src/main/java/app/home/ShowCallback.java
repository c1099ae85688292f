/*
 * Handles the reply for one favorite TV show and merges it into a batch that several callbacks
 * share. Each callback stores its show, or null on failure, in a shared position-keyed map and
 * saves successful details to FavoritesStore. The callback whose entry makes the map reach the
 * expected total replaces the fragment's list on the UI thread. Replies that arrive after the
 * fragment is detached are dropped.
 */
package app.home;

import android.util.Log;
import android.view.View;

import i8.FavoritesStore;
import app.model.TvShow;
import model.TvShowDetails;

import java.util.Objects;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowCallback implements Callback {
    private final FavoriteTvShowsFragment fragment;
    private final int showId;
    /**
     * Shared by every callback of one batch; its size, counting both shows and failures, decides
     * when the batch is complete.
     */
    private final TreeMap<Integer, TvShow> showsByPosition;
    private final int position;
    private final int totalResults;

    public ShowCallback(FavoriteTvShowsFragment fragment, int showId, TreeMap<Integer, TvShow> showsByPosition, int position, int totalResults) {
        this.fragment = fragment;
        this.showId = showId;
        this.showsByPosition = showsByPosition;
        this.position = position;
        this.totalResults = totalResults;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Later steps need the fragment's activity, so a detached fragment ends handling here.
        if (!fragment.isAdded()) return;
        if (!response.isSuccessful()) {
            Log.e("TmdbApi", "Response Unsuccessful: " + response.message());
            failed();
            return;
        }
        TvShowDetails details = (TvShowDetails) response.body();
        if (details != null) {
            String title = details.getName();
            String firstAirDate = details.getFirstAirDate();
            String poster = details.getPosterPath();
            TvShow show = new TvShow(showId, title, poster, firstAirDate);
            // Keying by position keeps request order, so replies for positions 2, 0, 1 still list
            // as 0, 1, 2.
            showsByPosition.put(position, show);

            FavoritesStore.add(
                    fragment.getActivity(),
                    showId,
                    poster,
                    title,
                    firstAirDate
            );

            // Once every requested show has loaded, publish them in position order
            publishIfComplete();
        } else {
            failed();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.e("TmdbApi", "Error: " + t.getMessage());
        if (!fragment.isAdded()) return;
        failed();
    }

    /** Publishes the batch once every title has answered; a failed one counts as answered and shows nothing. */
    private void publishIfComplete() {
        // With totalResults 3, two successes and one failure give size 3 and publish.
        if (showsByPosition.size() == totalResults) {
            fragment.requireActivity().runOnUiThread(() -> {
                FavoriteTvShowsFragment.getShows(fragment).clear();
                FavoriteTvShowsFragment.getShows(fragment).addAll(showsByPosition.values());
                // Drops failed entries, so a batch of only failures leaves the list empty and
                // shows the empty layout.
                FavoriteTvShowsFragment.getShows(fragment).removeIf(Objects::isNull);
                FavoriteTvShowsFragment.getProgressBar(fragment).setVisibility(View.GONE);
                FavoriteTvShowsFragment.getAdapter(fragment).notifyDataSetChanged();
                if (FavoriteTvShowsFragment.getShows(fragment).isEmpty()) {
                    FavoriteTvShowsFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void failed() {
        // Null marks this position as answered, so the count can still reach totalResults.
        showsByPosition.put(position, null);
        publishIfComplete();
    }
}
