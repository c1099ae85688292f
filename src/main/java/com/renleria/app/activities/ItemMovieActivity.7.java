package com.renleria.app.activities;

import android.util.Log;
import android.view.View;

import app.api.ApiClient;
import app.api.TmdbApi;
import app.auth.ConstantTable;
import base.BaseActivity;
import config.ApiParams;
import model.MovieItem;
import model.MovieListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class ItemMovieActivity extends BaseActivity {

    public final void loadPopularMovies() {

        if (currentPage == 1) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.VISIBLE);
        }

        // Results come sorted by primary release date, newest first.
        ApiClient.getPanelClient(this)
                .create(TmdbApi.class)
                .getPopularMovies(
                        ConstantTable.apiKey,
                        ApiParams.getLocale(this),
                        currentPage,
                        "primary_release_date.desc"
                )
                .enqueue(new Callback<MovieListResponse>() {
                    @Override
                    public void onResponse(Call<MovieListResponse> call, Response<MovieListResponse> response) {

                        // A Retrofit Call can be enqueued only once, so the retry clones it and
                        // reuses this same callback for the same page.
                        if (!response.isSuccessful()) {
                            refresh(ItemMovieActivity.this);
                            // Retry the same request
                            call.clone().enqueue(this);
                            return;
                        }


                        if (response.body() != null && response.body().getResults() != null) {
                            response.body().getPage();
                            response.body().getTotalPages();
                            response.body().getResults().size();

                            List<MovieEntry> newMovies = new ArrayList<>();

                            for (MovieItem movie : response.body().getResults()) {
                                // Null entries in the results are dropped, so newMovies can be
                                // empty even when results are not.
                                if (movie != null) {
                                    newMovies.add(new MovieEntry(movie.getId(),movie.getPosterTag()));
                                }
                            }

                            // Both values are boxed Integers, so equals compares the numbers where
                            // == would compare references. A null page here throws.
                            if (response.body().getPage().equals(response.body().getTotalPages())) {
                                setEnabled(ItemMovieActivity.this, true);
                            } else {
                                takeCount(ItemMovieActivity.this);
                            }

                            // A page with no usable entries is handled like a failed load and
                            // nothing is appended.
                            if (!newMovies.isEmpty()) {
                                appendMovies(ItemMovieActivity.this, newMovies, response.body().getPage());
                            } else {
                                refresh(ItemMovieActivity.this);
                            }

                            return;
                        }

                        // Reached only when the body or its results list is null.
                        refresh(ItemMovieActivity.this);
                    }

                    @Override
                    public void onFailure(Call<MovieListResponse> call, Throwable t) {
                        refresh(ItemMovieActivity.this);
                        Log.e("Pagination", "Panel request failed for page " + getCount(ItemMovieActivity.this), t);
                    }
                });
    }

    /**
     * Immutable pair passed to appendMovies. movieId is boxed and may be null.
     */
    public static class MovieEntry {
        public final Integer movieId;
        public final String posterTag;

        public MovieEntry(Integer movieId,String posterTag) {
            this.movieId = movieId;
            this.posterTag = posterTag;
        }
    }

}
