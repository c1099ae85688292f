package com.renleria.app.activities;
import android.view.View;
import android.widget.Toast;

import com.renleria.app.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.api.ApiClient;
import app.api.TmdbApi;

import base.BaseActivity;

import config.ApiParams;

import app.auth.ConstantTable;

import model.VideoItem;
import model.VideoList;

import network.Call;
import network.Callback;
import network.Response;

public class MovieDetailActivity extends BaseActivity {

    public final void loadTrailers() {
        TmdbApi apiService = ApiClient.getClient(this).create(TmdbApi.class);
        similarMoviesLoader = apiService.getMovieVideos(movieId, ApiParams.apiKey, ApiParams.getLanguage(this));
        similarMoviesLoader.enqueue(new Callback<VideoList>() {
            @Override
            public void onResponse(Call<VideoList> call, Response<VideoList> response) {
                // Any unsuccessful response re-enqueues a copy of the call with this same
                // callback, so a failing request is retried again from here each time.
                if (!response.isSuccessful()) {
                    // Retry with a fresh copy of the request
                    MovieDetailActivity.setVideosCall(MovieDetailActivity.this, call.clone());
                    MovieDetailActivity.getVideosCall(MovieDetailActivity.this).enqueue(this);
                    return;
                }
                if (response.body() == null || response.body().getVideos() == null)
                    return;
                for (VideoItem video : response.body().getVideos()) {
                    // Only entries whose site is exactly "YouTube" and whose type is exactly
                    // "Trailer" are kept; the match is case-sensitive, and nulls are skipped.
                    if (video != null && video.getSite() != null && video.getSite().equals("YouTube") && video.getType() != null && video.getType().equals("Trailer")) {
                        MovieDetailActivity.getTrailerList(MovieDetailActivity.this).add(video);
                    }
                }
                // The section is only ever made visible here, never hidden, so it stays as it was
                // when no trailer matched.
                if (!MovieDetailActivity.getTrailerList(MovieDetailActivity.this).isEmpty()) {
                    MovieDetailActivity.getTrailerSection(MovieDetailActivity.this).setVisibility(View.VISIBLE);
                }
                // The adapter is notified even when nothing was added.
                MovieDetailActivity.getTrailerAdapter(MovieDetailActivity.this).notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<VideoList> call, Throwable t) {
            }
        });
    }


    public final void setReleaseYear(String releaseDate) {
        if (releaseDate == null || releaseDate.trim().isEmpty()) {
            releaseYear.setText("");
            return;
        }

        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("yyyy");

        try {
            // For example "2019-07-12" gives "2019". Parsing reads from the start and may ignore
            // trailing text.
            Date date = inputFormat.parse(releaseDate);
            releaseYear.setText(outputFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public final void setupWatchlistButton() {
        watchlistButton.setOnClickListener(v -> {
            if (!isLoggedIn()) {
                showFavoriteLoginToast();
                return;
            }
            onActionButtonClick();
        });
    }

    public final void showWatchlistToast(boolean added) {
        int messageResId = added ? R.string.added_watchlist : R.string.removed_watchlist;
        Toast.makeText(this,
                getResources().getString(messageResId),
                Toast.LENGTH_SHORT).show();
    }

    public final void toggleEmptyState() {

        mainContent.setVisibility(View.GONE);
        viewToAnimate.setVisibility(View.VISIBLE);
    }

    public final void showFavoriteLoginToast() {
        // Logged-in and guest users get the fixed message; everyone else gets the login_now
        // string.
        Toast.makeText(this,
                (ConstantTable.isLoggedIn || ConstantTable.isGuest)
                        ? "Please login to add favorites"
                        : getResources().getString(R.string.login_now),
                Toast.LENGTH_LONG).show();
    }
}
