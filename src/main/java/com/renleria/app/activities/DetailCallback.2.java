package com.renleria.app.activities;

import android.view.View;

import com.bumptech.glide.Glide;

import image.ImageOptions;

import model.Season;
import model.TvShowDetails;

import network.Call;
import network.Response;
import network.Callback;

import app.auth.ImageUrls;

public class DetailCallback implements Callback<TvShowDetails> {
    public final ShowDetailActivity activity;

    public DetailCallback(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<TvShowDetails> call, Response<TvShowDetails> response) {
        // Retry the same request when the response is not successful
        if (!response.isSuccessful()) {
            // A fresh copy of the activity's call is enqueued with this same callback, so every
            // unsuccessful response leads to another attempt that lands here again.
            activity.getCall().clone().enqueue(this);
            return;
        }

        TvShowDetails tvShowDetails = response.body();
        // A successful response with no body leaves the screen untouched and is not retried.
        if (tvShowDetails == null) return;
        // Show the name in the toolbar only while the app bar is fully collapsed
        activity.getAppBarLayout().addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The offset is 0 when fully expanded and minus the scroll range when fully collapsed,
            // so with a range of 300 an offset of -300 sums to 0.
            if ((appBarLayout.getTotalScrollRange() + verticalOffset) == 0) {
                activity.getYearView2().setText(tvShowDetails.getName() != null ? tvShowDetails.getName() : "");
                activity.getYearView2().setVisibility(View.VISIBLE);
            } else {
                activity.getYearView2().setText("");
                activity.getYearView2().setVisibility(View.INVISIBLE);
            }
        });

        activity.refreshDetails();
        activity.clearSelection();
        activity.getShareButton().setVisibility(View.VISIBLE);
        activity.getBackButton().setVisibility(View.VISIBLE);
        activity.showDialog(tvShowDetails.getId(), tvShowDetails.getPosterPath(), tvShowDetails.getName(), tvShowDetails.getFirstAirDate());
        activity.setSourceUrl(tvShowDetails.getName());

        activity.getTitleView().setText(tvShowDetails.getName() != null ? tvShowDetails.getName() : "");
        activity.getYearView().setText(tvShowDetails.getOriginalName() != null ? tvShowDetails.getOriginalName() : "N/A");

        if (tvShowDetails.getOverview() != null && !tvShowDetails.getOverview().trim().isEmpty()) {
            activity.getRatingView().setVisibility(View.VISIBLE);
            activity.getRatingView().setText(tvShowDetails.getOverview());
            activity.watchTextLayout(activity.getRatingView(), tvShowDetails.getName(), tvShowDetails.getOverview());
        } else {
            // A blank or whitespace-only overview hides the view but keeps its space in the
            // layout.
            activity.getRatingView().setVisibility(View.INVISIBLE);
        }

        activity.getDirectorView().setText(tvShowDetails.getOriginalLanguage() != null ? tvShowDetails.getOriginalLanguage() : "N/A");
        activity.getOverviewView().setText(tvShowDetails.getFirstAirDate() != null ? tvShowDetails.getFirstAirDate() : "N/A");
        activity.getCastView().setText(tvShowDetails.getLastAirDate() != null ? tvShowDetails.getLastAirDate() : "N/A");
        activity.getSeasonView().setText(tvShowDetails.getHomepage() != null ? tvShowDetails.getHomepage() : "N/A");
        activity.getSeasonCountView().setText(tvShowDetails.getStatus() != null ? tvShowDetails.getStatus() : "N/A");

        activity.setEpisodeTitle(ImageUrls.IMAGE_BASE_URL + tvShowDetails.getPosterPath());
        // This must follow setEpisodeTitle, because a missing backdrop falls back to the poster
        // URL set just above.
        activity.setVideoUrl(tvShowDetails.getBackdropPath() != null ? ImageUrls.IMAGE_BASE_URL + tvShowDetails.getBackdropPath() : activity.getEpisodeTitle());

        activity.getAdapter().setData(activity.getPosterUrl());

        String backdropPath = response.body().getBackdropPath();

        // Fall back to the poster when there is no backdrop
        if (backdropPath == null || backdropPath.isEmpty()) {
            backdropPath = response.body().getPosterPath();
        }

        Glide.with(activity)
                .ʻʻˎˈʿˎٴـٴᵔˋʻᵢיᵔˋˋٴˈʻʼﹳﾞٴייʼˈʻʽʿʼˋיʻٴˋﹳˋˊˈˈʽˎʿᵎᐧﾞᵢˋٴـˎˎٴיˑᐧﹳייᵢᵔˎˑᵢˎʼʼﾞˑٴʻʻٴˑٴˎﾞˈˈˈᵔˎˑﹳˈˋˋﾞᵔᐧʾʾˎᵎʿʾٴʿ()
                .load(ImageUrls.BASE_URL + backdropPath)
                .ʻʻﹳⁱᵎﾞᵔˎⁱᵢˋʼʼʻיٴʼˋᵢˋˊᵢʾʼʻᵢˋٴﾞˋˊˊˑʾᵢʾˈˋˎﹳᐧˈיᵔˈʻʾᵢʽˊיˎᵎᐧﾞˑˋʾᵔʻʼᵔˈᵢˋˎٴˋᵔˈˈˋʻˋʻˋﾞˎﹳˎʿʻᐧˎʿⁱיⁱⁱʻﹳʼˎٴٴʼᐧـᐧˋ(ImageOptions.DEFAULT_OPTIONS)
                .into(new PosterImageTarget(this, activity.getPosterImage()));

        if (response.body().getSeasons() != null) {
            for (Season season : response.body().getSeasons()) {
                // Seasons with no episodes or an empty name are left out, and a season's name must
                // not be null here.
                if (season.getEpisodeCount() != 0 && !season.getName().isEmpty()) {
                    activity.getCastList().add(season);
                }
            }

            activity.reloadContent();
            activity.hideContent();
        } else {
            // Without a season list this view is removed from the layout rather than just hidden.
            activity.getTitleView2().setVisibility(View.GONE);
        }

        activity.setCastList(response.body().getGenres());
        activity.showError(response.body().getFirstAirDate());
        activity.updateRatingInfo(response.body().getGenres(), response.body().getFirstAirDate(), response.body().getVoteAverage());
        activity.showEpisodes();
        activity.openPlayer();
        activity.isFavorite();
    }

    @Override
    public void onFailure(Call<TvShowDetails> call, Throwable throwable) {
        // Failures are only logged and, unlike unsuccessful responses, never retried.
        throwable.printStackTrace();
    }
}
