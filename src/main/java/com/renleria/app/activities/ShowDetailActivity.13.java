package com.renleria.app.activities;

import android.widget.Toast;

import com.renleria.app.R;

import a8.ApiParams;

import app.cast.DialogCallbacks;

import i8.FavoriteShowsStore;

import i8.SessionStore;

import app.home.VideoPlayerCallbacks;

import kk.BaseActivity;

import app.auth.ConstantTable;

import app.api.ApiClient;

import app.api.TmdbApi;

public class ShowDetailActivity extends BaseActivity implements
        VideoPlayerCallbacks.OnVideoEventListener,
        DialogCallbacks.EpisodeClickListener {

    private void showLoadingState() {
        loadingIndicator.setVisibility(android.view.View.VISIBLE);
        errorLayout.setVisibility(android.view.View.GONE);
    }

    private void loadFavorites() {
        String sessionId = new SessionStore(this).getSessionId();
        // Without a session id there is nothing to fetch, so this returns silently.
        if (sessionId == null) return;
        
        // Session mode wins when both flags are set; with neither set, no request is made and
        // favorites stay as they are.
        if (ConstantTable.USE_SESSION) {
            TmdbApi api = ApiClient.getClient(this).create(TmdbApi.class);
            // Only the first page of up to 50 TV favorites is requested.
            api.getFavorites(ApiParams.ACCOUNT_ID, sessionId,
                    1, 50, "tv").enqueue(loadCallback);
        } else if (ConstantTable.USE_PANEL) {
            TmdbApi api = ApiClient.getPanelClient(this).create(TmdbApi.class);
            api.getFavorites(ConstantTable.PANEL_ACCOUNT_ID, sessionId,
                    1, 50, "tv").enqueue(loadCallback);
        }
    }

    private void updateFavoriteIcon() {
        // A showId of -1 counts as no show, so the icon is left untouched.
        if (nameText == null || showId == -1) return;
        boolean isFav = FavoriteShowsStore.isFavorite(this, showId);
        // The tag holds 1 when the show is not yet a favorite, 0 when it is.
        nameText.setTag(Integer.valueOf(isFav ? 0 : 1));
        nameText.setImageResource(isFav ? R.drawable.ic_fav_filled : R.drawable.ic_fav_outline);
    }

    private void setFavoriteState(boolean add) {
        if (add) {
            FavoriteShowsStore.add(this, showId, overview, title, imageUrl);
        } else {
            FavoriteShowsStore.remove(this, showId);
        }
    }

    private void showLoginRequiredToast() {
        // The string resource is used only when neither session nor panel mode is on.
        String msg = !ConstantTable.USE_SESSION && !ConstantTable.USE_PANEL 
                ? getResources().getString(R.string.login_now) 
                : "Please login to add favorites";
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    private void refreshAdapterView() {
        // The header is only ever shown here, never hidden again when sections empty out.
        if (!sections.isEmpty()) {
            bioHeaderText.setVisibility(android.view.View.VISIBLE);
        }
        similarAdapter.notifyDataSetChanged();
    }
}
