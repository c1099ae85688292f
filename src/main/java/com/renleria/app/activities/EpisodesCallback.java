/*
 * Handles the result of a season-details request for the show detail screen. It hides the episodes
 * progress view and retries unsuccessful HTTP responses by cloning the call. On success it fills
 * the activity's episode list with up to ten named episodes. A "see all" view opens
 * EpisodeActivity when the season has more episodes than that. Screen state lives in the activity
 * and is reached through its static accessors, while the retry count lives here.
 */
package com.renleria.app.activities;

import android.content.Intent;
import android.view.View;

import app.api.ApiClient;

import java.io.IOException;

import model.Episode;
import model.TvSeasonDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EpisodesCallback implements Callback {
    public final ShowDetailActivity activity;
    /**
     * Counts unsuccessful responses for this callback's lifetime and is never reset.
     */
    int retries;

    public EpisodesCallback(ShowDetailActivity showDetailActivity) {
        this.activity = showDetailActivity;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        ShowDetailActivity.getEpisodesProgress(activity).setVisibility(View.GONE);
        if (!response.isSuccessful()) {
            // The post-increment compares before counting, so if MAX_RETRIES were 3, counts 0, 1
            // and 2 pass and three retries run before giving up.
            if (retries++ < ApiClient.MAX_RETRIES) {
                // Retry the failed request with a fresh copy of the call
                ShowDetailActivity.setEpisodesCall(activity, call.clone());
                // The enqueued call reports back to this same callback, so an unsuccessful
                // response starts another request, up to ApiClient.MAX_RETRIES times.
                ShowDetailActivity.getEpisodesCall(activity).enqueue(this);
                return;
            }
            // Once retries run out, failure is reported with the HTTP status code.
            onFailure(call, new IOException("HTTP " + response.code()));
        } else if (response.body() != null && ((TvSeasonDetails) response.body()).getEpisodes() != null) {
            // Clears the previous season's episodes so the list holds only this response.
            if (ShowDetailActivity.getEpisodeList(activity) != null) {
                ShowDetailActivity.getEpisodeList(activity).clear();
            }
            // A 14-episode season gives min = 10; null or unnamed episodes among those ten are
            // skipped, so fewer may show.
            int min = Math.min(((TvSeasonDetails) response.body()).getEpisodes().size(), 10);
            for (int i = 0; i < min; i++) {
                Episode episode = (Episode) ((TvSeasonDetails) response.body()).getEpisodes().get(i);
                if (episode != null && episode.getName() != null) {
                    ShowDetailActivity.getEpisodeList(activity).add(episode);
                }
            }
            ShowDetailActivity.getEpisodeAdapter(activity).notifyDataSetChanged();
            // Compares the full count, so 14 > 10 shows the link, while exactly 10 hides it.
            if (((TvSeasonDetails) response.body()).getEpisodes().size() > min) {
                ShowDetailActivity.getSeeAllText(activity).setVisibility(View.VISIBLE);
                ShowDetailActivity.getSeeAllText(activity).setOnClickListener(view -> {
                    // The season is read at click time, and a null season ignores the click.
                    if (ShowDetailActivity.getCurrentSeason(activity) == null) {
                        return;
                    }
                    Intent intent = new Intent(activity, EpisodeActivity.class);
                    intent.putExtra("title", ShowDetailActivity.getShowTitle(activity));
                    intent.putExtra("seasonTitle", ShowDetailActivity.getCurrentSeason(activity).getName());
                    intent.putExtra("seasonNo", ShowDetailActivity.getCurrentSeason(activity).getSeasonNumber());
                    intent.putExtra("tvId", ShowDetailActivity.getTvShowId(activity));
                    intent.putExtra("backDrop", ShowDetailActivity.getBackdropUrl(activity));
                    intent.putExtra("poster", ShowDetailActivity.getPosterUrl(activity));
                    activity.startActivity(intent);
                });
                return;
            }
            ShowDetailActivity.getSeeAllText(activity).setVisibility(View.GONE);
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable th) {
        // Failures only hide the progress view and leave the list as it was.
        ShowDetailActivity.getEpisodesProgress(activity).setVisibility(View.GONE);
    }
}
