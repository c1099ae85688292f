package com.renleria.app.activities;

import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.api.ApiClient;
import app.api.TmdbApi;
import app.base.BaseActivity;
import app.cast.DialogCallbacks;
import app.data.EpisodeLinks;
import app.home.VideoPlayerCallbacks;
import app.model.Season;
import app.params.ApiParams;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowDetailActivity extends BaseActivity
        implements VideoPlayerCallbacks.OnVideoEventListener, DialogCallbacks.EpisodeClickListener {

    public final void loadEpisodeLinks() {
        // currentPage is passed to the request, so a value of -1 is resolved first.
        if (currentPage == -1) {
            resolveSeasonNumber();
        }

        TmdbApi service = ApiClient.getClient(this).create(TmdbApi.class);

        Call<EpisodeLinks> latestCall = service.getEpisodeLinks(pageIndex, currentPage, pageSize, ApiParams.DEFAULTS);

        latestCall.enqueue(new Callback<EpisodeLinks>() {
            @Override
            public void onResponse(Call<EpisodeLinks> call, Response<EpisodeLinks> response) {
                // The flag is set on every response, successful or not.
                setFlagState(true);
                if (response.isSuccessful() && response.body() != null && response.body().getResults() != null) {
                    // An empty result list counts as not ready, the same as an unsuccessful
                    // response or a missing body.
                    setReady(!response.body().getResults().isEmpty());
                    getRowCount();
                    getColumnCount();
                    isReady();
                    int totalEpisodes = response.body().getResults().size();

                } else {
                    setReady(false);
                    getRowCount();
                    getColumnCount();
                }
            }

            @Override
            public void onFailure(Call<EpisodeLinks> call, Throwable t) {
                // A failed call still marks the links as ready, so a network error is treated as
                // links being available.
                setFlagState(true);
                setReady(true);
                Log.e("EpisodeLinks", "Failed to check episode links, assuming available", t);
            }
        });
    }

    public void watchTextLayout(TextView textview, String text, String menu) {
        if (text == null || menu == null) {
            return;
        }
        // The first text is kept in the tag, and repeated calls never overwrite it.
        if (textview.getTag() == null) {
            textview.setTag(textview.getText());
        }
        ViewTreeObserver vto = textview.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new TextLayoutListener(this, textview, text, menu));
    }

    public final Season getFirstEpisode() {
        if (genres != null && !genres.isEmpty()) {
            return genres.get(0);
        }
        return null;
    }

    /**
     * This mirrors getFirstEpisode: 0 when a first entry exists, -1 when it would return null.
     */
    public final int getEpisodeStatus() {
        if (genres != null && !genres.isEmpty()) {
            return 0;
        }
        return -1;
    }

}
