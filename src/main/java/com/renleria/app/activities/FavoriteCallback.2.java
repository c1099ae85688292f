package com.renleria.app.activities;

import android.widget.Toast;

import app.auth.FavoritesManager;

/**
 * Reacts to a favorite toggle; wasFavorite is the state before the toggle, and the new state is
 * its inverse.
 */
public class FavoriteCallback implements FavoritesManager.Callback {

    public final ShowDetailActivity activity;
    public final boolean wasFavorite;

    public FavoriteCallback(ShowDetailActivity activity, final boolean wasFavorite_) {

        this.activity = activity;
        this.wasFavorite = wasFavorite_;
    }

    @Override
    public void onResult(boolean success, String error) {

        // Views may only be touched on the UI thread, so updates are posted there.
        activity.runOnUiThread(() -> {

            // The favorite state flips after the toggle completes
            final boolean willFavorite = !wasFavorite;
            ShowDetailActivity.setLoadingVisible(activity, willFavorite);
            ShowDetailActivity.hasError(activity);
            ShowDetailActivity.getShareButton(activity).setEnabled(true);
            ShowDetailActivity.updateFavoriteButton(activity, willFavorite);
        });
    }

    @Override
    public void onError(String error) {

        activity.runOnUiThread(() -> {

            ShowDetailActivity.getShareButton(activity).setEnabled(true);
            // wasFavorite true means the failed request was a removal.
            String action = (wasFavorite) ? "removing from" : "adding to";
            Toast.makeText(activity, "Error " + action + " favorites: " + error, Toast.LENGTH_SHORT).show();
        });
    }

}
