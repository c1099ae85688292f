package com.renleria.app.activities;

import android.view.View;
import android.widget.Toast;

import app.api.ApiClient;
import app.api.TmdbApi;
import base.BaseActivity;
import app.cast.DialogCallbacks;
import app.home.VideoPlayerCallbacks;
import models.VideoItem;
import models.VideoList;
import params.ApiParams;

import com.renleria.app.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowDetailActivity extends BaseActivity implements VideoPlayerCallbacks.OnVideoEventListener, DialogCallbacks.EpisodeClickListener {

    private void loadTrailers() {
        episodesData = ApiClient.getClient(this).create(TmdbApi.class).getTVShowVideos(
                pageIndex, ApiParams.LANGUAGE, ApiParams.getRegion(this));
        episodesData.enqueue(new Callback<VideoList>() {
            @Override
            public void onResponse(Call<VideoList> call, Response<VideoList> response) {
                if (!response.isSuccessful()) {
                    // Unsuccessful responses are retried with a fresh copy of the call
                    ShowDetailActivity.setPlaybackSource(ShowDetailActivity.this, call.clone());
                    // The cloned call is stored and read back so this same callback handles the
                    // retry; a Retrofit call can only be enqueued once.
                    ShowDetailActivity.getPlaybackSource(ShowDetailActivity.this).enqueue(this);
                } else {
                    // A missing body or video list returns early, leaving the adapter unnotified.
                    if (response.body() == null || response.body().getVideos() == null) {
                        return;
                    }
                    for (VideoItem videoItem : response.body().getVideos()) {
                        if (videoItem != null && videoItem.getSite() != null && videoItem.getSite().equals("YouTube")) {
                            if (videoItem.getType() != null && videoItem.getType().equals("Trailer")) {
                                // Matching is exact and case-sensitive, so only YouTube entries
                                // typed "Trailer" are kept. Items are appended without clearing.
                                ShowDetailActivity.getFavoriteButton(ShowDetailActivity.this).add(videoItem);
                            }
                        }
                    }
                    // The section is only shown once at least one trailer is collected; nothing
                    // here hides it again.
                    if (!ShowDetailActivity.getFavoriteButton(ShowDetailActivity.this).isEmpty()) {
                        ShowDetailActivity.getOverviewView2(ShowDetailActivity.this).setVisibility(View.VISIBLE);
                    }

                    ShowDetailActivity.getAddToWatchlistItem(ShowDetailActivity.this).notifyDataSetChanged();
                }
            }

            // Network failures are ignored, with no retry.
            @Override
            public void onFailure(Call<VideoList> call, Throwable t) {
            }
        });
    }

    private void showReleaseYear(String releaseDate) {
        if (releaseDate == null || releaseDate.trim().isEmpty()) {
            genreText.setText("");
        } else {
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat targetFormat = new SimpleDateFormat("yyyy");
            try {
                // Example: "2019-05-03" becomes "2019". If parsing fails, the previous text stays.
                Date date = originalFormat.parse(releaseDate);
                genreText.setText(targetFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    private void setupWatchlistButton() {
        final ShowDetailActivity self = this;
        playButton.setOnClickListener(view -> {
            // Users who cannot play see the login toast instead of the action.
            if (!self.canPlayVideo()) {
                self.showLoginRequiredToast();
            } else {
                self.onActionClicked();
            }
        });
    }

    private void showWatchlistToast(boolean added) {
        int resId = added ? R.string.added_watchlist : R.string.removed_watchlist;
        Toast.makeText(this, getResources().getString(resId),
                Toast.LENGTH_SHORT).show();
    }

    private void toggleProgressVisibility() {
        ratingText.setVisibility(View.GONE);
        toolbar.setVisibility(View.VISIBLE);
    }
}
