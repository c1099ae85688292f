package com.renleria.app.activities;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.TmdbApi;
import base.BaseActivity;
import app.auth.ConstantTable;
import movies.MovieItem;
import movies.MovieListResponse;
import providers.MoviesResponse;
import providers.Provider;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import settings.ApiParams;

public class ItemMovieActivity extends BaseActivity {

    public final void loadMovies(int pos) {
        // While a load is in progress, the call returns before any view changes or request is
        // made.
        if (isLoading) return;
        // The first page and the following pages use different progress views.
        if (currentPage == 1) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.VISIBLE);
        }

        TmdbApi tmdbApi = ApiClient.getClient(this).create(TmdbApi.class);
        String apiKey  = ApiParams.getApiKey(this);
        String region  = ApiParams.getRegion(this);

        Callback<MovieListResponse> cb = new Callback<MovieListResponse>() {
            @Override
            public void onResponse(Call<MovieListResponse> call, Response<MovieListResponse> response) {
                // This runs on every response, including ones that lead to a retry, and again in
                // onFailure.
                ItemMovieActivity.refresh(ItemMovieActivity.this);
                // Retry the same request when the response is not successful.
                if (!response.isSuccessful()) {
                    // A Retrofit Call can be executed only once, so a retry needs a clone; passing
                    // this reuses the same callback, so each unsuccessful response queues another
                    // identical request.
                    call.clone().enqueue(this);
                    return;
                }
                if (response.body() != null && response.body().getResults() != null) {
                    List<MovieItem> newItems = new ArrayList<>();
                    boolean skipAdult = ConstantTable.skipAdult;
                    for (MovieItem movie : response.body().getResults()) {
                        // Null entries and movies without a poster are dropped; with skipAdult
                        // off, every other movie is kept.
                        if (movie != null && movie.getPosterPath() != null) {
                            if (!skipAdult ||
                                    !ItemMovieActivity.isIndexValid(ItemMovieActivity.this, movie.getId())) {
                                newItems.add(movie);
                            }
                        }
                    }
                    // Each page is appended to the existing items, so results accumulate across
                    // pages.
                    ItemMovieActivity.getItems(ItemMovieActivity.this).addAll(newItems);
                    ItemMovieActivity.getDelegate(ItemMovieActivity.this).notifyDataSetChanged();

                    // The last page calls setEnabled; any other page calls takeCount.
                    if (response.body().getPage().equals(response.body().getTotalPages()))
                        ItemMovieActivity.setEnabled(ItemMovieActivity.this, true);
                    else
                        ItemMovieActivity.takeCount(ItemMovieActivity.this);
                }
            }
            @Override
            public void onFailure(Call<MovieListResponse> call, Throwable t) {
                ItemMovieActivity.refresh(ItemMovieActivity.this);
            }
        };

        // A genre list needs a genre_id extra; without one, -2 matches no case below and nothing
        // is requested.
        if (pos == -2) {
            int genreId = getIntent() != null ? getIntent().getIntExtra("genre_id", -1) : -1;
            if (genreId != -1) {
                (moviesCall = tmdbApi.getMoviesByGenre(ApiParams.API_TOKEN, apiKey, "popularity.desc", genreId, region, currentPage)).enqueue(cb);
                return;
            }
        }
        switch (pos) {
            case 1:
                (moviesCall = tmdbApi.getNowShowingMovies(ApiParams.API_TOKEN, apiKey, currentPage)).enqueue(cb);
                break;
            case 2:
                (popularCall = tmdbApi.getPopularMovies(ApiParams.API_TOKEN, apiKey, currentPage, "popularity.desc")).enqueue(cb);
                break;
            case 3:
                (upcomingCall = tmdbApi.getUpcomingMovies(ApiParams.API_TOKEN, apiKey, currentPage)).enqueue(cb);
                break;
            case 4:
                (topRatedCall = tmdbApi.getTopRatedMovies(ApiParams.API_TOKEN, apiKey, currentPage, "vote_average.desc", 1000)).enqueue(cb);
                break;
            case 5: {
                Callback<MoviesResponse> provCb = new Callback<MoviesResponse>() {
                    @Override
                    public void onResponse(Call<MoviesResponse> call, Response<MoviesResponse> response) {
                        if (!response.isSuccessful()) {
                            // The clone is stored first, so the providers call reference always
                            // holds the latest attempt.
                            ItemMovieActivity.setProvidersCall(ItemMovieActivity.this, call.clone());
                            ItemMovieActivity.getProvidersCall(ItemMovieActivity.this).enqueue(this);
                            return;
                        }
                        if (response.body() != null &&
                                response.body().getResults() != null) {
                            for (Provider provider : response.body().getResults()) {
                                if (provider != null && provider.getProviderName() != null && provider.getLogoPath() != null) {
                                    ItemMovieActivity.getProviders(ItemMovieActivity.this).add(provider);
                                }
                            }
                            ItemMovieActivity.getProviderAdapter(ItemMovieActivity.this).notifyDataSetChanged();
                        }
                    }
                    // A provider failure leaves the current provider list unchanged.
                    @Override
                    public void onFailure(Call<MoviesResponse> call, Throwable t) {}
                };
                (providersCall = tmdbApi.getMoviesProviders(ApiParams.API_TOKEN, apiKey, region)).enqueue(provCb);
                break;
            }
            case 6: {
                int providerId = getIntent() != null ? getIntent().getIntExtra("provider_id", -1) : -1;
                // With no provider_id extra, no request is made.
                if (providerId != -1) {
                    (moviesCall = tmdbApi.getMoviesByNetworks(ApiParams.API_TOKEN, apiKey, "popularity.desc", providerId, region, currentPage)).enqueue(cb);
                }
                break;
            }
            case 7:
                // Release-date order is used unless only latestFromOtherSource is set.
                if (ConstantTable.latestByReleaseDate)
                    (popularCall = tmdbApi.getPopularMovies(ApiParams.API_TOKEN, apiKey, currentPage, "primary_release_date.desc")).enqueue(cb);
                else if (ConstantTable.latestFromOtherSource)
                    loadPopularMovies();
                else
                    (popularCall = tmdbApi.getPopularMovies(ApiParams.API_TOKEN, apiKey, currentPage, "primary_release_date.desc")).enqueue(cb);
                break;
        }
    }

}
