/*
 * Applies the result of a favorites add or remove request to a MovieDetailActivity. The removing
 * flag records which action was started, so success sets the favorite state to its opposite, and
 * error messages name the action.
 */
package com.renleria.app.activities;

import android.widget.Toast;

import app.auth.FavoritesManager;

public class FavoriteCallback implements FavoritesManager.Callback {
    public final MovieDetailActivity activity;
    public final boolean removing;

    public FavoriteCallback(MovieDetailActivity activity, boolean removing) {
        this.activity = activity;
        this.removing = removing;
    }

    @Override
    public void onResult(boolean success, String message) {
        // Wrapped in runOnUiThread so the view changes run on the UI thread, whichever thread
        // delivers the result.
        activity.runOnUiThread(() -> {
            activity.setFavoriteState(!removing);
            activity.updateFavoriteIcon();
            MovieDetailActivity.getFavoriteButton(activity).setEnabled(true);
            activity.showWatchlistToast(!removing);
        });
    }

    @Override
    public void onError(String error) {
        activity.runOnUiThread(() -> {
            MovieDetailActivity.getFavoriteButton(activity).setEnabled(true);
            String action = removing ? "removing from" : "adding to";
            Toast.makeText(activity, "Error " + action + " favorites: " + error, Toast.LENGTH_SHORT).show();
        });
    }
}
