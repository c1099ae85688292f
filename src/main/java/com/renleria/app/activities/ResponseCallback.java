package com.renleria.app.activities;

import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import app.api.ApiClient;
import app.auth.ImageUrls;
import com.renleria.app.R;

import java.io.IOException;
import java.text.NumberFormat;

import model.MovieDetails;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResponseCallback implements Callback<MovieDetails> {

    public final MovieDetailActivity activity;
    int retries;

    public ResponseCallback(MovieDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MovieDetails> call, Response<MovieDetails> response) {
        // An unsuccessful response enqueues a clone with this same callback, up to
        // ApiClient.MAX_RETRIES times; then it ends as a failed call does. The clone is stored on
        // the activity first, so onDestroy cancels the retried call.
        if (!response.isSuccessful()) {
            if (retries++ < ApiClient.MAX_RETRIES) {
                // Retry with a fresh copy of the request
                activity.detailsCall = call.clone();
                activity.detailsCall.enqueue(this);
                return;
            }
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }

        MovieDetails item = response.body();
        // A successful response with no body returns before any binding, leaving the progress
        // indicator as it was.
        if (item == null) {
            return;
        }

        // Binding MovieDetails data to the UI
        activity.imdbId = item.getImdbId();
        // verticalOffset runs from 0 when expanded down to minus the total scroll range. With a
        // range of 420, an offset of -420 sums to 0 and shows the title.
        activity.appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Show the title only while the app bar is fully collapsed
            if (appBarLayout.getTotalScrollRange() + verticalOffset == 0){
                activity.titleToolbarText.setText(item.getTitle() != null ? item.getTitle() : "");
                activity.titleToolbarText.setVisibility(View.VISIBLE);
            } else {
                activity.titleToolbarText.setText("");
                activity.titleToolbarText.setVisibility(View.INVISIBLE);
            }
        });
        activity.loadMovieLogo();
        activity.posterUrl = ImageUrls.POSTER_BASE_URL + item.getPosterPath();
        Glide.with(activity)
                .asBitmap()
                .load(ImageUrls.BACKDROP_BASE_URL + item.getBackdropPath())
                .listener(new PosterLoadListener(this))
                .into(MovieDetailActivity.getPosterImage(activity));

        activity.cardView.setVisibility(View.VISIBLE);
        MovieDetailActivity.getFavoriteButton(activity).setVisibility(View.VISIBLE);
        activity.bindShareData(item.getId(),item.getPosterPath(), item.getTitle(), item.getReleaseDate());

        // This must run before the title view and bindTextWhenLaidOut below, which read the title
        // back.
        activity.movieTitle = item.getTitle() != null ? item.getTitle() : "N/A";

        // Set the movie title text
        activity.titleText.setText(activity.movieTitle);

        activity.originalTitleText.setText(item.getOriginalTitle() != null ? item.getOriginalTitle() : "N/A");
        // A null, empty or whitespace-only overview hides the view with INVISIBLE, which keeps its
        // layout space.
        if (item.getOverview() != null && !item.getOverview().trim().isEmpty()) {
            activity.overviewText.setVisibility(View.VISIBLE);
            activity.overviewText.setText(item.getOverview());

            activity.bindTextWhenLaidOut(activity.overviewText,activity.movieTitle,item.getOverview());
        } else {
            activity.overviewText.setVisibility(View.INVISIBLE);
        }

        activity.languageText.setText(item.getOriginalLanguage() != null ? item.getOriginalLanguage() : "N/A");

        // Budget and revenue show "N/A" when null, zero or negative. Otherwise they use the
        // default locale's grouping, e.g. 150000000 gives "$150,000,000" under a US locale.
        activity.budgetText.setText(item.getBudget() != null && item.getBudget() > 0 ? ("$" + NumberFormat.getInstance().format(item.getBudget())) : "N/A");
        Long revenue = item.getRevenue();
        activity.revenueText.setText(revenue != null && revenue > 0 ? ("$" + NumberFormat.getInstance().format(revenue)) : "N/A");
        activity.homepageText.setText(item.getHomepage() != null ? item.getHomepage() : "N/A");

        activity.setFormattedDate(activity.releaseDate,item.getRuntime());
        activity.setGenres(item.getGenres());
        activity.setReleaseYear(activity.releaseDate);
        activity.formatMovieMeta(item.getGenres(),activity.releaseDate,item.getRuntime(), item.getVoteAverage());
        MovieDetailActivity.loadDetails(activity);
    }

    @Override
    public void onFailure(Call<MovieDetails> call, Throwable throwable) {
        // Failures are not retried: the progress is hidden and the error shown, unless the
        // screen cancelled the call as it closed.
        throwable.printStackTrace();
        if (call.isCanceled()) return;
        MovieDetailActivity.getProgressBar(activity).setVisibility(View.GONE);
        Toast.makeText(activity, R.string.error_network_generic, Toast.LENGTH_SHORT).show();
    }
}
