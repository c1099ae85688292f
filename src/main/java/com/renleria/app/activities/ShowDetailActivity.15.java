package com.renleria.app.activities;

import app.cast.DialogCallbacks;

import app.home.FragmentHelper;

import app.home.VideoPlayerCallbacks;

import base.BaseActivity;

import model.Episode;

import model.Season;

import network.Call;

public class ShowDetailActivity extends BaseActivity implements VideoPlayerCallbacks.OnVideoEventListener, DialogCallbacks.EpisodeClickListener {

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancel any requests still in flight
        if (movieDetails != null) movieDetails.cancel();
        // Each field is checked on its own, so a request that was never started does not stop the
        // others from being cancelled.
        if (seasonsData != null) seasonsData.cancel();
        if (episodesData != null) episodesData.cancel();
        if (castData != null) castData.cancel();
        if (recommendationsData != null) recommendationsData.cancel();
        if (loadingState != null) loadingState.cancel();
        if (downloadRequest != null) downloadRequest.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the foreground, so access is checked again after the user
        // leaves and comes back.
        checkAccess();
    }

    @Override
    public void openFragment(String tag, String title) {
        FragmentHelper.showFragment(getSupportFragmentManager(), tag, title);
    }

    @Override
    public void playEpisode(Episode episode, boolean startOver) {
        String airDate = formatDate(episode.getAirDate());
        openEpisodeWithResume(episode.getSeasonNumber(), episode.getEpisodeNumber(), airDate, startOver);
    }

    @Override
    public void bindSeasonEntry(Season season, int selectedIndex) {
        selectedSeasonIndex = selectedIndex;
        episodeText.setText(season.getName());
        loadEpisodes(season.getSeasonNumber());
        // This is set only after loadEpisodes starts, so during that call it still holds the
        // previous season.
        selectedSeason = season;
    }
}
