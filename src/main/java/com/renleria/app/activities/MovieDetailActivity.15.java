package com.renleria.app.activities;

import app.api.ApiClient;
import app.api.TmdbApi;
import base.BaseActivity;
import config.ApiParams;
import model.Genre;
import model.MovieListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MovieDetailActivity extends BaseActivity {

    /**
     * Builds one line such as "Genre • Year • runtime • ★ rating". Each part is skipped when null,
     * empty or zero, and only the first genre is used. Every part but the rating adds a trailing "
     * • ", so the text ends with it when the rating is absent.
     */
    public final void formatMovieMeta(List<Genre> genres, String releaseDate, Integer runtime, Double rating) {
        StringBuilder meta = new StringBuilder();

        if (genres != null && !genres.isEmpty()) {
            if (genres.get(0) != null && genres.get(0).getGenreName() != null) {
                meta.append(genres.get(0).getGenreName()).append(" • ");
            }
        }

        if (releaseDate != null && !releaseDate.trim().isEmpty()) {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
            try {
                // A date that fails to parse is logged and the year is left out; the other parts
                // still appear.
                Date date = inputFormat.parse(releaseDate);
                String year = outputFormat.format(date);
                meta.append(year).append(" • ");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (runtime != null && runtime != 0) {
            if (runtime < 60) {
                meta.append(runtime).append(" min • ");
            } else {
                // 135 gives "2 hr 15 min" and 120 gives "2 hr 0 min"; below 60 only minutes show,
                // so 45 gives "45 min".
                int hours = runtime / 60;
                int minutes = runtime % 60;
                meta.append(hours).append(" hr ").append(minutes).append(" min • ");
            }
        }

        if (rating != null && rating != 0) {
            // Always one decimal, so 8 gives "★ 8.0"; the decimal separator follows the default
            // locale.
            meta.append(String.format("★ %.1f", rating));
        }

        bioHeaderText.setText(meta.toString());
    }

    public final void loadSimilarMovies() {
        trailersCall = ApiClient.getClient(this).create(TmdbApi.class)
                .getSimilarMovies(movieId, ApiParams.apiKey, ApiParams.getLanguage(this), 1);
        trailersCall.enqueue(new Callback<MovieListResponse>() {
            @Override
            public void onResponse(Call<MovieListResponse> call, Response<MovieListResponse> response) {
                if (!response.isSuccessful()) {
                    // Retry the same request until it succeeds
                    setTrailersCall(MovieDetailActivity.this, call.clone());
                    getTrailersCall(MovieDetailActivity.this).enqueue(this);
                    return;
                }
                if (response.body() != null && response.body().getResults() != null) {
                    getRecommendations(MovieDetailActivity.this).addAll(response.body().getResults());
                    prepareViews(MovieDetailActivity.this);
                    return;
                }
                // A missing body or result list still builds the views, with no recommendations
                // added.
                prepareViews(MovieDetailActivity.this);
            }

            @Override
            public void onFailure(Call<MovieListResponse> call, Throwable t) {
            }
        });

    }

}
