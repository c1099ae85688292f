/*
 * Fills a show detail screen from a Retrofit TvShowDetails response. An unsuccessful HTTP response
 * is retried by enqueueing a clone of the activity's details call with this same callback, and the
 * retries field counts the attempts. Once the limit is passed, the response is handed to
 * onFailure. A usable body sets the text views, image URLs and season list through
 * ShowDetailActivity's static helpers, then starts the follow-up loads for the logo, episode
 * links, trailers, credits and similar shows.
 */
package com.renleria.app.activities;

import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.renleria.app.R;

import app.api.ApiClient;
import app.image.ImageOptions;

import java.io.IOException;

import model.Season;
import model.TvShowDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.auth.ImageUrls;

public class DetailCallback implements Callback<TvShowDetails> {
    public final ShowDetailActivity activity;
    /**
     * Counts unsuccessful responses for this callback instance. Every re-enqueued clone passes
     * this same object, so the count is shared across attempts, and a success does not reset it.
     */
    int retries;

    public DetailCallback(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<TvShowDetails> call, Response<TvShowDetails> response) {
        // Retry the same request when the response is not successful
        if (!response.isSuccessful()) {
            // The post-increment compares the old value. With a limit of 2, the first two
            // unsuccessful responses see 0 and 1 and enqueue again, and the third sees 2 and falls
            // through to onFailure.
            if (retries++ < ApiClient.MAX_RETRIES) {
                // A fresh copy of the activity's call is enqueued with this same callback, so an
                // unsuccessful response leads to another attempt, up to ApiClient.MAX_RETRIES.
                ShowDetailActivity.getDetailsCall(activity).clone().enqueue(this);
                return;
            }
            // This passes the call given to this method, so onFailure's cancellation check looks
            // at that call and not at the activity's own call.
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }

        TvShowDetails tvShowDetails = response.body();
        // A successful response without a body returns here without touching any view.
        if (tvShowDetails == null) return;
        // Show the name in the toolbar only while the app bar is fully collapsed
        ShowDetailActivity.getAppBarLayout(activity).addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // verticalOffset runs from 0 when expanded down to minus the scroll range. For
            // example, a range of 300 and an offset of -300 sum to 0, which means fully collapsed.
            if ((appBarLayout.getTotalScrollRange() + verticalOffset) == 0) {
                ShowDetailActivity.getTitleToolbarText(activity).setText(tvShowDetails.getName() != null ? tvShowDetails.getName() : "");
                ShowDetailActivity.getTitleToolbarText(activity).setVisibility(View.VISIBLE);
            } else {
                ShowDetailActivity.getTitleToolbarText(activity).setText("");
                ShowDetailActivity.getTitleToolbarText(activity).setVisibility(View.INVISIBLE);
            }
        });

        ShowDetailActivity.callLoadTvShowLogo(activity);
        ShowDetailActivity.callLoadEpisodeLinks(activity);
        ShowDetailActivity.getFavButton(activity).setVisibility(View.VISIBLE);
        ShowDetailActivity.getShareButton(activity).setVisibility(View.VISIBLE);
        ShowDetailActivity.callSetupShareButton(activity, tvShowDetails.getId(), tvShowDetails.getPosterPath(), tvShowDetails.getName(), tvShowDetails.getFirstAirDate());
        ShowDetailActivity.setShowTitle(activity, tvShowDetails.getName());

        ShowDetailActivity.getTitleText(activity).setText(tvShowDetails.getName() != null ? tvShowDetails.getName() : "");
        ShowDetailActivity.getOriginalNameText(activity).setText(tvShowDetails.getOriginalName() != null ? tvShowDetails.getOriginalName() : "N/A");

        // An overview of only whitespace counts as missing. INVISIBLE keeps the view's space in
        // the layout, unlike GONE.
        if (tvShowDetails.getOverview() != null && !tvShowDetails.getOverview().trim().isEmpty()) {
            ShowDetailActivity.getOverviewText(activity).setVisibility(View.VISIBLE);
            ShowDetailActivity.getOverviewText(activity).setText(tvShowDetails.getOverview());
            activity.watchTextLayout(ShowDetailActivity.getOverviewText(activity), tvShowDetails.getName(), tvShowDetails.getOverview());
        } else {
            ShowDetailActivity.getOverviewText(activity).setVisibility(View.INVISIBLE);
        }

        ShowDetailActivity.getOriginalLanguageText(activity).setText(tvShowDetails.getOriginalLanguage() != null ? tvShowDetails.getOriginalLanguage() : "N/A");
        ShowDetailActivity.getFirstAirDateText(activity).setText(tvShowDetails.getFirstAirDate() != null ? tvShowDetails.getFirstAirDate() : "N/A");
        ShowDetailActivity.getLastAirDateText(activity).setText(tvShowDetails.getLastAirDate() != null ? tvShowDetails.getLastAirDate() : "N/A");
        ShowDetailActivity.getHomepageText(activity).setText(tvShowDetails.getHomepage() != null ? tvShowDetails.getHomepage() : "N/A");
        ShowDetailActivity.getStatusText(activity).setText(tvShowDetails.getStatus() != null ? tvShowDetails.getStatus() : "N/A");

        ShowDetailActivity.setPosterUrl(activity, ImageUrls.IMAGE_BASE_URL + tvShowDetails.getPosterPath());
        // This must follow setPosterUrl, because a missing backdrop falls back to the poster
        // URL set just above.
        ShowDetailActivity.setBackdropUrl(activity, tvShowDetails.getBackdropPath() != null ? ImageUrls.IMAGE_BASE_URL + tvShowDetails.getBackdropPath() : ShowDetailActivity.getPosterUrl(activity));

        // The adapter gets whichever URL the line above chose, so it may be poster-based.
        ShowDetailActivity.getEpisodeAdapter(activity).setData(ShowDetailActivity.getBackdropUrl(activity));

        String backdropPath = response.body().getBackdropPath();

        // Fall back to the poster when there is no backdrop
        if (backdropPath == null || backdropPath.isEmpty()) {
            backdropPath = response.body().getPosterPath();
        }

        Glide.with(activity)
                .asBitmap()
                .load(ImageUrls.BASE_URL + backdropPath)
                .apply(ImageOptions.defaultOptions)
                .into(new PosterImageTarget(this, ShowDetailActivity.getBackdropImage(activity)));

        if (response.body().getSeasons() != null) {
            for (Season season : response.body().getSeasons()) {
                // Only seasons that have episodes and a non-empty name are appended. The
                // activity's list is added to here, not cleared.
                if (season.getEpisodeCount() != 0 && !season.getName().isEmpty()) {
                    ShowDetailActivity.getSeasonList(activity).add(season);
                }
            }

            // The selector is rebuilt only after the list is filled, and the season number is
            // resolved against that refreshed selector. An empty list still reaches this point.
            ShowDetailActivity.callRefreshSeasonSelector(activity);
            ShowDetailActivity.callResolveSeasonNumber(activity);
        } else {
            // The season label is hidden only when the seasons field is null, not when the list is
            // empty.
            ShowDetailActivity.getSeasonText(activity).setVisibility(View.GONE);
        }

        // Genres and the first air date are read again from the same body to fill the genre text,
        // year and subtitle.
        ShowDetailActivity.callShowGenreText(activity, response.body().getGenres());
        ShowDetailActivity.callShowReleaseYear(activity, response.body().getFirstAirDate());
        ShowDetailActivity.callUpdateSubtitle(activity, response.body().getGenres(), response.body().getFirstAirDate(), response.body().getVoteAverage());
        ShowDetailActivity.callLoadTrailers(activity);
        ShowDetailActivity.callLoadCredits(activity);
        ShowDetailActivity.callLoadSimilarShows(activity);
    }

    @Override
    public void onFailure(Call<TvShowDetails> call, Throwable throwable) {
        // Failures are never retried: the progress is hidden and the error shown, unless the
        // screen cancelled the call as it closed.
        throwable.printStackTrace();
        // The stack trace is printed before this check, so cancelled calls are still logged even
        // though no toast appears.
        if (call.isCanceled()) return;
        ShowDetailActivity.getLoadingProgress(activity).setVisibility(View.GONE);
        Toast.makeText(activity, R.string.error_network_generic, Toast.LENGTH_SHORT).show();
    }
}
