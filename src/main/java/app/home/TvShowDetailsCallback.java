/*
 * Fetches one TV show's details as a Retrofit callback and fills one slot of a sorted map shared
 * by every callback of the same batch. A successful body becomes a TvShow stored at this
 * callback's index and is also recorded through FavoritesStore; a null body, unsuccessful response
 * or network error stores null at that index instead. Whichever callback brings the map's size up
 * to totalCount posts to the UI thread, rebuilding the fragment's list from the map and refreshing
 * its views.
 */
package app.home;

import android.util.Log;
import android.view.View;

import app.model.TvShow;
import model.TvShowDetails;
import i8.FavoritesStore;

import java.util.Objects;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class TvShowDetailsCallback implements Callback {
    public final FavoriteTvShowsFragment fragment;
    public final int showId;
    /**
     * Keys are the request positions, so values() comes back in request order whatever order
     * responses arrive in; null values mark failed titles.
     */
    public final TreeMap shows;
    public final int index;
    public final int totalCount;

    public TvShowDetailsCallback(FavoriteTvShowsFragment fragment, int showId, TreeMap shows, int index, int totalCount) {
        this.fragment = fragment;
        this.showId = showId;
        this.shows = shows;
        this.index = index;
        this.totalCount = totalCount;
    }

    @Override
    public void onResponse(Call call,
            Response response) {
        // A detached fragment returns before anything is stored, so that slot stays empty and the
        // size check never reaches totalCount.
        if (!this.fragment.isAdded()) return;
        if (response.isSuccessful()) {
            TvShowDetails body = (TvShowDetails) response.body();
            if (body != null) {
                String title = body.getName();
                String firstAirDate = body.getFirstAirDate();
                String posterPath = body.getPosterPath();
                TvShow show = new TvShow(this.showId, title, posterPath, firstAirDate);
                // With totalCount 3 and indices 0 to 2, the map reaches size 3 only once every
                // index holds a show or null.
                this.shows.put(this.index, show);
                FavoritesStore.add(this.fragment.getActivity(), this.showId, posterPath, title, firstAirDate);
                this.shows.size();
                // Publish the list only once every requested show has arrived
                publishIfComplete();
            } else {
                Log.e("TmdbApi", "Links Mode - Null TV show response for ID: " + this.showId);
                failed();
            }
        } else {
            Log.e("TmdbApi", "Links Mode - Response Unsuccessful: " + response.message() + " for TV show ID: " + this.showId);
            failed();
        }
    }

    @Override
    public void onFailure(Call call,
            Throwable t) {
        Log.e("TmdbApi", "Links Mode - Error fetching TV show details for ID " + this.showId + ": " + t.getMessage());
        // The error is logged even when detached, but nothing is stored or published then.
        if (!this.fragment.isAdded()) return;
        failed();
    }

    /** Publishes the batch once every title has answered; a failed one counts as answered and shows nothing. */
    private void publishIfComplete() {
        if (this.shows.size() == this.totalCount) {
            this.shows.size();
            this.fragment.requireActivity().runOnUiThread(() -> {
                FavoriteTvShowsFragment.getShows(this.fragment).clear();
                FavoriteTvShowsFragment.getShows(this.fragment).addAll(this.shows.values());
                // Failed titles are dropped here; if all failed, the list is empty and the empty
                // layout is shown.
                FavoriteTvShowsFragment.getShows(this.fragment).removeIf(Objects::isNull);
                FavoriteTvShowsFragment.getAdapter(this.fragment).notifyDataSetChanged();
                if (FavoriteTvShowsFragment.getShows(this.fragment).isEmpty()) {
                    FavoriteTvShowsFragment.getEmptyLayout(this.fragment).setVisibility(View.VISIBLE);
                } else {
                    FavoriteTvShowsFragment.getEmptyLayout(this.fragment).setVisibility(View.GONE);
                }
                FavoriteTvShowsFragment.getShows(this.fragment).size();
            });
        }
    }

    private void failed() {
        // The null still adds a key, so this failure counts toward totalCount.
        this.shows.put(this.index, null);
        publishIfComplete();
    }
}
