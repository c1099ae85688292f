package com.renleria.app.activities;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import a8.ApiParams;
import i8.FavoriteShowsStore;
import kk.BaseActivity;
import app.auth.AccessChecker;
import app.api.ApiClient;
import app.api.TmdbApi;
import pr.Call;
import pr.Callback;
import pr.Response;
import x8.CastMember;
import x8.MovieCredits;

public class MovieDetailActivity extends BaseActivity {

    // Brings the stored favorite state in line with the requested one, then refreshes the view
    public final void setFavorite(boolean b) {
        runOnUiThread(() -> {
            // The stored state is read inside the UI-thread block, so the check and the add or
            // remove run together there. A call that matches the current state only refreshes the
            // view and never adds a duplicate entry.
            boolean isFav = FavoriteShowsStore.isFavorite(MovieDetailActivity.this, movieId);
            if (b && !isFav) {
                FavoriteShowsStore.add(MovieDetailActivity.this,
                        movieId,
                        movieTitle,
                        posterPath,
                        backdropPath);
            } else if (!b && isFav) {
                FavoriteShowsStore.remove(MovieDetailActivity.this, movieId);
            }
            updateFavoriteView();
        });
    }

    public final void checkAccess() {
        // The assignment stores the result in isForbidden even when access is allowed.
        if (isForbidden = new AccessChecker(this).isForbidden(this)) {
            Intent intent = new Intent(this, ForbiddenActivity.class);
            // Clearing the task leaves no screen behind the forbidden one. The return skips the
            // favorite refresh.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return;
        }
        updateFavoriteView();
    }

    public final void loadCredits() {

        creditsCall = ((TmdbApi) ApiClient.getClient(this).create(TmdbApi.class)).getMovieCredits(movieId, ApiParams.apiKey, ApiParams.getLanguage(this));
        creditsCall.enqueue(new Callback<MovieCredits>() {
            @Override
            public void onResponse(@NonNull Call<MovieCredits> call, @NonNull Response<MovieCredits> response) {

                // Retry with a fresh copy of the request
                if (!response.isSuccessful()) {

                    creditsCall = call.clone();
                    creditsCall.enqueue(this);
                    return;
                }

                if (response.body() == null || response.body().getCasts() == null)
                    return;

                // Entries are appended to castList without clearing it first. Null entries and
                // unnamed cast members are dropped.
                for (CastMember cast : response.body().getCasts())
                    if (cast != null && cast.getName() != null)
                        castList.add(cast);

                if (!castList.isEmpty())
                    castTitleView.setVisibility(View.VISIBLE);

                castAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(@NonNull Call<MovieCredits> call, @NonNull Throwable throwable) {

            }
        });
    }

}
