package com.renleria.app.activities;

import android.view.View;

import com.renleria.app.R;

import a8.ApiParams;
import i8.FavoriteShowsStore;
import i8.SessionStore;
import kk.BaseActivity;
import app.auth.ConstantTable;
import app.api.ApiClient;
import app.api.TmdbApi;

public class MovieDetailActivity extends BaseActivity {

    /**
     * Shows the second view and hides the first.
     */
    public final void switchLoadingState() {
        overviewText.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.GONE);
    }

    /**
     * Requests the favorite movies for the stored session.
     */
    public final void loadFavoriteMovies() {
        SessionStore sessionStore = new SessionStore(this);
        String sessionId = sessionStore.getToken();
        // Without a stored session token, nothing is requested and the listener is never called.
        if (sessionId == null) return;

        // The main client takes precedence when both flags are set; with neither set, no request
        // is made.
        if (ConstantTable.USE_MAIN_CLIENT) {
            TmdbApi api = ApiClient.getClient(MovieDetailActivity.this).create(TmdbApi.class);
            api.getFavorites(ApiParams.SESSION_ID, sessionId, 1, 50, "movie").enqueue(responseListener);
        } else if (ConstantTable.USE_PANEL_CLIENT) {
            TmdbApi api2 = ApiClient.getPanelClient(MovieDetailActivity.this).create(TmdbApi.class);
            api2.getFavorites(ConstantTable.PANEL_SESSION_ID, sessionId, 1, 50, "movie").enqueue(responseListener);
        }
    }

    /**
     * Updates the favorite icon from the stored favorites; the tag holds 1 when the movie is not a favorite.
     */
    public final void updateFavoriteIcon() {
        // A movie id of -1 means no movie is set, so the icon and tag are left as they are.
        if (shareButton != null && movieId != -1) {
            boolean isFav = FavoriteShowsStore.isFavorite(this, movieId);
            shareButton.setTag(Integer.valueOf(isFav ? 0 : 1));
            shareButton.setImageResource(isFav ? R.drawable.ic_fav_filled : R.drawable.ic_fav_outline);
        }
    }

    /**
     * Adds or removes this movie from the stored favorites.
     *
     * @param fav true to add, false to remove
     */
    public final void setFavoriteState(boolean fav) {
        if (fav) {
            FavoriteShowsStore.addFavorite(this, movieId, movieId2, movieIdKey, movieTitle);
        } else {
            // Removal is keyed by movieId alone, although adding stores several fields.
            FavoriteShowsStore.removeFavorite(this, movieId);
        }
    }

    public final void updateListVisibility() {
        // The container is only ever shown here, never hidden, so an empty list leaves its current
        // visibility unchanged.
        if (!castList.isEmpty()) {
            castContainer.setVisibility(View.VISIBLE);
        }
        castAdapter.notifyDataSetChanged();
    }
}
