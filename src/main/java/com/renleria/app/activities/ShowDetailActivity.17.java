package com.renleria.app.activities;

import android.view.View;
import app.api.ApiClient;
import app.api.TmdbApi;
import base.BaseActivity;
import app.cast.DialogCallbacks;
import config.ApiConfig;
import app.home.VideoPlayerCallbacks;
import java.util.List;
import model.Season;
import app.model2.SearchResult;

public class ShowDetailActivity extends BaseActivity implements VideoPlayerCallbacks.OnVideoEventListener, DialogCallbacks.EpisodeClickListener {

    public final void loadEpisodes(int seasonNumber) {
        castProgress.setVisibility(View.VISIBLE);
        TmdbApi api = ApiClient.getClient(this).create(TmdbApi.class);
        episodesCall = api.getTVShowSeasonEpisodes(showId, seasonNumber, ApiConfig.apiKey, ApiConfig.getLanguage(this));
        episodesCall.enqueue(new EpisodesCallback(this));
    }

    // Falls back to the first season when no episode or season number is known.
    public final void resolveSeasonNumber() {
        Season season = getFirstEpisode();
        // A null episode or a null season number both select season 1.
        if (season != null && season.getSeasonNumber() != null) {
            currentPage = season.getSeasonNumber();
        } else {
            currentPage = 1;
        }
    }

    public final boolean containsTvShow(List<SearchResult> results) {
        for (SearchResult result : results) {
            // Matches on the TMDB id when present, otherwise the plain id, and only for TV-show
            // entries; a result with both ids null throws on unboxing.
            if ((result.getTmdbId() != null ? result.getTmdbId() : result.getId()).intValue() == showId && result.isTVShow()) {
                return true;
            }
        }
        return false;
    }

}
