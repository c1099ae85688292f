package com.renleria.app.activities;

import android.content.Intent;
import android.view.View;
import com.renleria.app.videoplayer.PlayerActivity;

import config.ApiParams;

import app.api.ApiClient;
import app.api.TmdbApi;
import app.cast.DialogCallbacks;
import app.home.VideoPlayerCallbacks;

import util.EventLogger;

import model.CastMember;
import model.TvShowCredits;

import base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowDetailActivity extends BaseActivity implements VideoPlayerCallbacks.OnVideoEventListener, DialogCallbacks.EpisodeClickListener {

    /**
     * Starts the player for one episode; does nothing if apiClient is null or no video link is
     * found for the episode.
     */
    private void playTvShow(String episodeId, String seasonNo, String episodeNo) {
        if (apiClient == null) return;
        String videoUrl = EventLogger.getTvShowVideoLink(this, episodeId, "tvshow", seasonNo, episodeNo);
        if (videoUrl == null) return;

        Intent playerIntent = new Intent(this,  PlayerActivity.class);
        // The same access key is passed as both "type" and "videoCType".
        playerIntent.putExtra("type", apiClient.getACCESS_KEY());
        playerIntent.putExtra("server", "array");
        playerIntent.putExtra("videoID", episodeId);
        playerIntent.putExtra("seasonNo", seasonNo);
        playerIntent.putExtra("episodeNo", episodeNo);
        playerIntent.putExtra("imdbID", apiClient.getImdbIdServer());
        playerIntent.putExtra("title", apiClient.getTitle());
        playerIntent.putExtra("url", videoUrl);
        playerIntent.putExtra("videoCType", apiClient.getACCESS_KEY());
        playerIntent.putExtra("castImageUrl", apiClient.getBackLinkThumb());
        playerIntent.putExtra("videoDate", apiClient.getYear());
        playerIntent.putExtra("fromContinueWatching", true);
        // CLEAR_TOP closes any activities above an existing PlayerActivity in the task instead of
        // stacking a second one.
        playerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(playerIntent);
    }

    private void loadCredits() {
        TmdbApi apiService = ApiClient.getClient(this).create(TmdbApi.class);
        castData = apiService.getTVShowCredits(showId, ApiParams.API_KEY, ApiParams.ALIAS(this));
        castData.enqueue(new Callback<TvShowCredits>() {
            @Override
            public void onResponse(Call<TvShowCredits> call, Response<TvShowCredits> response) {
                if (!response.isSuccessful()) {
                    // Retry the same request until it succeeds
                    castData = call.clone();
                    castData.enqueue(this);
                } else if (response.body() != null && response.body().getCasts() != null) {
                    for (CastMember m : response.body().getCasts()) {
                        // Only members with a name are added; episodeList is not cleared here, so
                        // entries from an earlier load remain.
                        if (m != null && m.getName() != null) episodeList.add(m);
                    }
                    // The title stays hidden while there are no members.
                    if (!episodeList.isEmpty()) {
                        titleView3.setVisibility(View.VISIBLE);
                    }
                    contentSource.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<TvShowCredits> call, Throwable t) {

            }
        });
    }
}
