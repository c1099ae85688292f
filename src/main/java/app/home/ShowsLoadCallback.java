/*
 * Retrofit callback that turns a search response into the fragment's favorite TV show list. Each
 * result not flagged TMDB-only and reporting itself as a TV show becomes a TvShow and is recorded
 * in FavoritesStore. The fragment's shared show list is then replaced on the UI thread and the
 * adapter refreshed. Unsuccessful replies, a null body, no results and call failures show the
 * empty layout instead.
 */
package app.home;

import android.util.Log;
import android.view.View;
import app.model2.SearchResponse;
import app.model2.SearchResult;
import app.model.TvShow;
import i8.FavoritesStore;
import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class ShowsLoadCallback implements Callback {
	/**
	 * Fragment that owns the progress bar, empty layout, show list and adapter this callback
	 * updates.
	 */
	private final FavoriteTvShowsFragment fragment;

	public ShowsLoadCallback(FavoriteTvShowsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Call call, Response response) {
		// A detached fragment has no views to update, so the whole response is dropped, including
		// the favorites writes below.
		if (!fragment.isAdded()) return;
		// Hide progress bar
		fragment.getProgressBar().setVisibility(View.GONE);

		// Check if response is successful
		if (!response.isSuccessful()) {
			Log.e("FavoriteTVShows", "API Response Unsuccessful: " + response.message());
			// Try to read error body if available
			if (response.errorBody() != null) {
				try {
					// Reading the error body can throw, so it is caught here and only logged.
					Log.e("FavoriteTVShows", "Error: " + response.errorBody().string());
				} catch (Exception e) {
					Log.e("FavoriteTVShows", "Error reading error body", e);
				}
			}
			fragment.getEmptyLayout().setVisibility(View.VISIBLE);

			return;
		}

		SearchResponse searchResponse = (SearchResponse) response.body();

		if (searchResponse == null) {
			fragment.getEmptyLayout().setVisibility(View.VISIBLE);
			return;
		}

		// A null results list is treated the same as an empty one.
		if (searchResponse.getResults() == null || searchResponse.getResults().isEmpty()) {
			fragment.getEmptyLayout().setVisibility(View.VISIBLE);

			return;
		}

		int totalResults = searchResponse.getResults().size();

		List<TvShow> newShows = new ArrayList<>();
		// Filter TV shows from search results
		for (SearchResult result : searchResponse.getResults()) {
			Integer id = result.getTmdbId();
			String name = result.getName();
			boolean isTVShow = result.isTVShow();
			Boolean fromTmdbOnly = result.getIsTmdbOnly();

			// Skip entries that are from TMDB only
			if (result.getIsTmdbOnly() != null && result.getIsTmdbOnly()) {
				result.getTmdbId();
				continue;
			}

			// Only save TV shows
			if (result.isTVShow()) {
				// For example, a tmdbId of 1399 is used as is, while a null tmdbId with id 42
				// gives showId 42.
				int showId = result.getTmdbId() != null ? result.getTmdbId() : result.getId(); // Use tmdb_id if available, otherwise fall back to id

				String showName = result.getName();
				String posterPath = result.getPosterPath();
				String firstAirDate = result.getFirstAirDate();

				TvShow tvShow = new TvShow(showId, showName, posterPath, firstAirDate);
				newShows.add(tvShow);

				// Each kept show is stored as a favorite as it is parsed, before the UI is
				// refreshed.
				FavoritesStore.add(fragment.getActivity(), showId, posterPath, showName, firstAirDate);
			}
		}

		final List<TvShow> finalNewShows = newShows;

		finalNewShows.size();
		// Update the UI on the main thread
		fragment.requireActivity().runOnUiThread(() -> {
			// Clearing before addAll replaces the list, so repeated loads do not duplicate shows.
			fragment.getShows().clear();
			fragment.getShows().addAll(finalNewShows);
			fragment.getAdapter().notifyDataSetChanged();

			// If empty, show empty state
			if (fragment.getShows().isEmpty()) {
				fragment.getEmptyLayout().setVisibility(View.VISIBLE);
			} else {
				fragment.getEmptyLayout().setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void onFailure(Call call, Throwable t) {
		// A network or conversion failure hides the spinner and shows the empty state.
		Log.e("FavoriteTVShows", "API Call Failed: " + t.getMessage(), t);
		fragment.getProgressBar().setVisibility(View.GONE);
		fragment.getEmptyLayout().setVisibility(View.VISIBLE);
	}
}
