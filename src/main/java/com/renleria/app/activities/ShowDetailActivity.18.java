package com.renleria.app.activities;

import android.widget.Toast;

import app.api.ApiClient;
import app.api.TmdbApi;
import base.BaseActivity;
import config.ApiParams;
import app.auth.ConstantTable;
import app.cast.DialogCallbacks;
import models.Season;
import app.home.VideoPlayerCallbacks;
import responses.EpisodeLinks;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowDetailActivity extends BaseActivity implements
        VideoPlayerCallbacks.OnVideoEventListener,
        DialogCallbacks.EpisodeClickListener {

    /** Plays episode 1 of the first season, fetching its links first when they are not cached yet. */
    public final void loadEpisodeLinks2() {
        Season firstEpisode = getFirstEpisode();
        // All five fields must be present and the episode count non-zero; otherwise the method
        // does nothing and shows no message.
        if (firstEpisode != null && firstEpisode.getSeasonNumber() != null && firstEpisode.getEpisodeCount() != null && firstEpisode.getEpisodeCount() != 0 && firstEpisode.getAirDate() != null) {
            final int loadSeason = firstEpisode.getSeasonNumber();
            final int loadEp = 1;
            final String airDate = formatDate(firstEpisode.getAirDate());

            // With the check disabled, the cache keys and the network fetch are skipped entirely
            // and the episode opens at once.
            if (!ConstantTable.AIR_DATE_CHECK_ENABLED) {
                openEpisodeWithResume(loadSeason, loadEp, airDate, false);
                return;
            }

            /*=============================================================================*
             * Cache hit: season+episode already loaded by a previous call                  *
             *=============================================================================*/
            if (loadSeason == currentPage && loadEp == pageSize) {
                // A cache hit needs both keys to match; for example, a second call for season 2
                // after one for season 2 lands here.
                if (!isRefreshing) {
                    Toast.makeText(ShowDetailActivity.this, "Please wait, still loading...", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!hasError) {
                    Toast.makeText(ShowDetailActivity.this,
                            "No videos found for Season " + loadSeason + " Episode " + loadEp, Toast.LENGTH_SHORT).show();
                    return;
                }
                openEpisodeWithResume(loadSeason, loadEp, airDate, false);
                return;
            }

            /*=============================================================================*
             * Cache miss: fetch the links for this episode                                 *
             *=============================================================================*/
            currentPage = loadSeason;
            // The keys are stored before the request, so a repeat call during the fetch takes the
            // cache-hit branch and shows the wait message instead of sending a second request.
            pageSize    = loadEp;
            isRefreshing = false;
            hasError     = false;

            downloadRequest = ApiClient.getClient(this)
                    .create(TmdbApi.class)
                    .getEpisodeLinks(pageIndex, loadSeason, loadEp, ApiParams.API_KEY);

            // Retrofit delivers these callbacks on the Android main thread, so showing a Toast
            // here is allowed.
            downloadRequest.enqueue(new Callback<EpisodeLinks>() {
                @Override
                public void onResponse(Call<EpisodeLinks> call, Response<EpisodeLinks> response) {
                    // Only a successful response with an empty results list blocks playback.
                    if (response.isSuccessful() && response.body() != null
                            && response.body().getResults() != null) {
                        if (!response.body().getResults().isEmpty()) {
                            startPlayback(ShowDetailActivity.this, loadSeason, loadEp, airDate, false);
                        } else {
                            Toast.makeText(ShowDetailActivity.this,
                                    "No videos found for Season " + loadSeason + " Episode " + loadEp,
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // An error status, a null body or null results still starts playback.
                        startPlayback(ShowDetailActivity.this, loadSeason, loadEp, airDate, false);
                    }
                }

                @Override
                public void onFailure(Call<EpisodeLinks> call, Throwable t) {
                    // A network failure also falls back to starting playback.
                    startPlayback(ShowDetailActivity.this, loadSeason, loadEp, airDate, false);
                }
            });
        }
    }

}
