package com.renleria.app.activities;

import android.view.View;
import app.api.ApiClient;
import app.api.TmdbApi;
import app.auth.ConstantTable;
import app.auth.FavoritesManager;
import app.config.ApiParams;
import app.model2.SearchResult;
import app.ui.BaseActivity;
import java.util.List;

public class MovieDetailActivity extends BaseActivity {

    public final void updateLoadingState(boolean isLoading) {
        setFavoriteState(!isLoading);
        updateFavoriteIcon();
        nameText.setEnabled(true);
        showWatchlistToast(!isLoading);
    }

    public final void loadMovies(boolean remove) {
        FavoriteCallback callback = new FavoriteCallback(this, remove);

        // Both paths share one callback that is told which action ran. The return keeps a removal
        // from also adding.
        if (remove) {
            FavoritesManager.removeFavorite(this, movieId, "movie", callback);
            return;
        }
        FavoritesManager.addFavorite(this, movieId, "movie", callback);
    }

    public final void refreshIfNeeded() {
        // -1 marks a missing movie id, and then nothing is refreshed.
        if (movieId != -1) {
            updateFavoriteIcon();

            boolean isSessionReady = ConstantTable.LOGGED_IN || ConstantTable.GUEST_MODE;

            // The connection is only checked once a session is available.
            if (isSessionReady && NetworkUtils.isOnline()) {
                loadFavoriteMovies();
            }
        }
    }

    public final boolean containsMovie(List results) {
        for (SearchResult item : (List<SearchResult>) results) {
            // Some results carry no TMDB id, so the plain id is used instead. A match also needs
            // the item to be a movie, so a non-movie with the same id does not count.
            Integer tmdbId = item.getTmdbId() != null ? item.getTmdbId() : item.getId();
            if (tmdbId.intValue() == movieId && item.isMovie()) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasConnection() {
        if (ConstantTable.LOGGED_IN || ConstantTable.GUEST_MODE) {
            return NetworkUtils.isOnline();
        }
        // Without a login or guest session, the result comes from SessionUtils.refresh() rather
        // than from the network check.
        return SessionUtils.refresh();
    }

    public final void loadMovieDetails() {

        TmdbApi tmdbApi = (TmdbApi) ApiClient.getClient(this).create(TmdbApi.class);

        castProgressBar.setVisibility(View.VISIBLE);

        castDetailsLoader = tmdbApi.getMovieDetails(movieId, ApiParams.API_KEY, ApiParams.getSessionToken(this));
        castDetailsLoader.enqueue(new MovieDetailsCallback(this));

    }
}
