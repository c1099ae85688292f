package com.renleria.app.activities;

import android.content.Intent;
import android.widget.Toast;

import app.api.ApiClient;
import app.api.TmdbApi;
import app.auth.ConstantTable;
import base.BaseActivity;
import app.cast.DialogCallbacks;
import app.home.VideoPlayerCallbacks;
import model.EpisodeLinks;
import params.ApiParams;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowDetailActivity extends BaseActivity implements VideoPlayerCallbacks.OnVideoEventListener, DialogCallbacks.EpisodeClickListener {
    public final void openEpisodeLinks(int seasonNo, int episodeNo, String episodeDate) {
        if (!ConstantTable.isLoggedIn) {
            Intent link = new Intent(ShowDetailActivity.this, LinksActivity.class);
            link.putExtra("type", "tvshow");
            link.putExtra("server", "number");
            link.putExtra("videoID", String.valueOf(pageIndex));
            link.putExtra("seasonNo", String.valueOf(seasonNo));
            link.putExtra("episodeNo", String.valueOf(episodeNo));
            link.putExtra("title", title);
            link.putExtra("castImageUrl", overview);
            link.putExtra("videoDate", episodeDate);
            // CLEAR_TOP reuses a LinksActivity already on the back stack and finishes whatever
            // sits above it.
            link.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(link);
            return;
        }

        // Same episode as the last request: use its state instead of asking again
        if (seasonNo == currentPage && episodeNo == pageSize) {
            // A repeat tap uses the flags of the earlier request and never calls the API.
            if (isRefreshing) {
                if (hasError) {
                    openLinksActivity(seasonNo, episodeNo, episodeDate);
                } else {
                    Toast.makeText(this, "No videos found for Season " + seasonNo + " Episode " + episodeNo, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Please wait, still loading...", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // The season and episode are stored and both flags cleared before enqueueing, so tapping
        // the same episode again while the call is in flight reaches the repeat branch and shows
        // "still loading" instead of sending a second request.
        currentPage = seasonNo;
        pageSize = episodeNo;
        isRefreshing = false;
        hasError = false;
        TmdbApi apiService = ApiClient.getClient(this).create(TmdbApi.class);
        (downloadRequest = apiService.getEpisodeLinks(pageIndex, seasonNo, episodeNo, ApiParams.apiKey)).enqueue(new Callback<EpisodeLinks>() {
            @Override
            public void onResponse(Call<EpisodeLinks> call, Response<EpisodeLinks> response) {
                // Unsuccessful status, null body or null results fall through to showNotice, as a
                // network failure does; only a present but empty result list shows the "No videos"
                // toast.
                if (response.isSuccessful() && response.body() != null && response.body().getResults() != null) {
                    if (!response.body().getResults().isEmpty()) {
                        showNotice(ShowDetailActivity.this, seasonNo, episodeNo, episodeDate);
                        return;
                    }
                    Toast.makeText(ShowDetailActivity.this, "No videos found for Season " + seasonNo + " Episode " + episodeNo, Toast.LENGTH_SHORT).show();
                    return;
                }
                showNotice(ShowDetailActivity.this, seasonNo, episodeNo, episodeDate);
            }

            @Override
            public void onFailure(Call<EpisodeLinks> call, Throwable t) {
                showNotice(ShowDetailActivity.this, seasonNo, episodeNo, episodeDate);
            }
        });
    }
}
