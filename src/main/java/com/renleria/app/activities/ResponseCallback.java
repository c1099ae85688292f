package com.renleria.app.activities;

import android.view.View;

import com.bumptech.glide.a_2;

import app.auth.ImageUrls;
import imageconfig.ImageOptions;
import imageloader.ImageRequestBuilder;

import java.text.NumberFormat;

import model.MovieDetails;
import network.Call;
import network.Callback;
import network.Response;

public class ResponseCallback implements Callback {

    public final MovieDetailActivity activity;

    public ResponseCallback(MovieDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // An unsuccessful response enqueues a clone with this same callback, so retries repeat
        // until a response succeeds. The clone is stored on the activity first, so getTrailerData
        // returns the retried call.
        if (!response.isSuccessful()) {
            // Retry with a fresh copy of the request
            MovieDetailActivity.setTrailerData(activity, call.clone());
            MovieDetailActivity.getTrailerData(activity).enqueue(this);
            return;
        }

        MovieDetails item = (MovieDetails) response.body();
        // A successful response with no body returns before any binding, leaving the progress
        // indicator as it was.
        if (item == null) {
            return;
        }

        // Binding MovieDetails data to the UI
        MovieDetailActivity.setTitleText(activity, item.getImdbId());
        // verticalOffset runs from 0 when expanded down to minus the total scroll range. With a
        // range of 420, an offset of -420 sums to 0 and shows the title.
        MovieDetailActivity.getAppBarLayout(activity).addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Show the title only while the app bar is fully collapsed
            if (appBarLayout.getTotalScrollRange() + verticalOffset == 0){
                MovieDetailActivity.getTitleView(activity).setText(item.getTitle() != null ? item.getTitle() : "");
                MovieDetailActivity.getTitleView(activity).setVisibility(View.VISIBLE);
            } else {
                MovieDetailActivity.getTitleView(activity).setText("");
                MovieDetailActivity.getTitleView(activity).setVisibility(View.INVISIBLE);
            }
        });
        MovieDetailActivity.setupLayout(activity);
        MovieDetailActivity.loadDetails(activity);
        MovieDetailActivity.setMovieId(activity, ImageUrls.POSTER_BASE_URL + item.getPosterPath());
        ((ImageRequestBuilder) a_2.ʻˋﾞˎˑˈᵢﾞʼˋˎʿˋיʻˋˎʻʿʼᵎˊٴᵔˎᵔᵔᵎˊˋᵔⁱʻʽˈʻˈᐧᵔʾʼⁱᵢʿٴﹳⁱʻﾞˎⁱיٴﾞˋˈʿˎﾞˈˎᵎᵔᵢʻʼʾʼʻʼʼˈˋˈٴⁱﾞﹳˋˋʻˈٴˋⁱʼᵎˋٴʻⁱˈٴʽٴٴٴʼٴˑ(activity))
                .newRequest()
                .load(ImageUrls.BACKDROP_BASE_URL + item.getBackdropPath())
                .apply(ImageOptions.DEFAULT)
                .listener(new ResultHandler(this))
                .into(MovieDetailActivity.getPosterImage(activity));

        MovieDetailActivity.getRuntimeView(activity).setVisibility(View.VISIBLE);
        MovieDetailActivity.getFavoriteButton(activity).setVisibility(View.VISIBLE);
        MovieDetailActivity.populateDetails(activity,item.getId(),item.getPosterPath(), item.getTitle(), item.getReleaseDate());

        // This must run before the title view and showTagline below, which read the description
        // back.
        MovieDetailActivity.setDescription(activity,item.getTitle() != null ? item.getTitle() : "N/A");

        // Set the movie title text
        MovieDetailActivity.getMovieTitleView(activity).setText(MovieDetailActivity.getDescription(activity));

        MovieDetailActivity.getTitleView2(activity).setText(item.getOriginalTitle() != null ? item.getOriginalTitle() : "N/A");
        // A null, empty or whitespace-only overview hides the view with INVISIBLE, which keeps its
        // layout space.
        if (item.getOverview() != null && !item.getOverview().trim().isEmpty()) {
            MovieDetailActivity.getYearView(activity).setVisibility(View.VISIBLE);
            MovieDetailActivity.getYearView(activity).setText(item.getOverview());

            activity.showTagline(MovieDetailActivity.getYearView(activity),MovieDetailActivity.getDescription(activity),item.getOverview());
        } else {
            MovieDetailActivity.getYearView(activity).setVisibility(View.INVISIBLE);
        }

        MovieDetailActivity.getGenreView(activity).setText(item.getOriginalLanguage() != null ? item.getOriginalLanguage() : "N/A");

        // Budget and revenue show "N/A" when null, zero or negative. Otherwise they use the
        // default locale's grouping, e.g. 150000000 gives "$150,000,000" under a US locale.
        MovieDetailActivity.getDirectorView(activity).setText(item.getBudget() != null && item.getBudget() > 0 ? ("$" + NumberFormat.getInstance().format(item.getBudget())) : "N/A");
        Long revenue = item.getRevenue();
        MovieDetailActivity.getStudioView(activity).setText(revenue != null && revenue > 0 ? ("$" + NumberFormat.getInstance().format(revenue)) : "N/A");
        MovieDetailActivity.getHomepageView(activity).setText(item.getHomepage() != null ? item.getHomepage() : "N/A");
        MovieDetailActivity.showReleaseDate(activity,item.getReleaseDate());

        MovieDetailActivity.updateRating(activity,MovieDetailActivity.getLanguage(activity),item.getRuntime());
        MovieDetailActivity.showCast(activity,item.getGenres());
        MovieDetailActivity.updateLanguage(activity,MovieDetailActivity.getLanguage(activity));
        MovieDetailActivity.isFavorite(activity,item.getGenres(),MovieDetailActivity.getLanguage(activity),item.getRuntime(), item.getVoteAverage());
        // Update UI views
        MovieDetailActivity.updateViews(activity);

        MovieDetailActivity.hideProgress(activity);
        MovieDetailActivity.showError(activity);
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // Failures are only logged. Unlike unsuccessful responses, they are not retried.
        throwable.printStackTrace();
    }
}
