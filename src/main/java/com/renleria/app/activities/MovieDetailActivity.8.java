package com.renleria.app.activities;

import android.util.Log;
import app.api.ApiClient;
import app.api.TmdbApi;
import base.BaseActivity;
import config.ApiParams;
import model.MovieLinks;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieDetailActivity extends BaseActivity {

    public network.Call request;

    public static void requestMovieLinks(MovieDetailActivity activity) {
        activity.fetchMovieLinks();
    }

    public final void fetchMovieLinks() {
        TmdbApi api = ApiClient.getClient(this).getService(TmdbApi.class);
        // Kept in a field so onDestroy can cancel it.
        request = api.getMovieLinks(movieId, ApiParams.params);
        request.enqueue(new Callback<MovieLinks>() {
            @Override
            public void onResponse(Call<MovieLinks> call, Response<MovieLinks> response) {
                // Set before any check, and again in onFailure, so it is true once the call ends,
                // whatever the outcome.
                MovieDetailActivity.setTrailerReady(MovieDetailActivity.this, true);
                if (response.isSuccessful() && response.body() != null && response.body().getLinks() != null) {
                    MovieDetailActivity.setBookmarked(MovieDetailActivity.this, !response.body().getLinks().isEmpty());
                    MovieDetailActivity.onLinksLoaded(MovieDetailActivity.this);
                    response.body().getLinks().size();
                    return;
                }
                // An HTTP error, null body or null list gives false, while onFailure gives true.
                MovieDetailActivity.setBookmarked(MovieDetailActivity.this, false);
            }

            @Override
            public void onFailure(Call<MovieLinks> call, Throwable t) {
                MovieDetailActivity.setTrailerReady(MovieDetailActivity.this, true);
                // On failure the links are treated as available
                MovieDetailActivity.setBookmarked(MovieDetailActivity.this, true);
                Log.e("MovieLinks", "Failed to check links, assuming available", t);
            }
        });
    }
}
