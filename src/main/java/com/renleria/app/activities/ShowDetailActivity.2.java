package com.renleria.app.activities;

import android.widget.RelativeLayout;

import app.auth.AdManager;
import app.auth.AuthManager;
import base.BaseActivity;
import app.cast.DialogCallbacks;
import app.home.VideoPlayerCallbacks;
import java.util.List;
import app.media.RecentVideo;
import app.model2.SearchResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import tv.Season;

public class ShowDetailActivity extends BaseActivity implements VideoPlayerCallbacks.OnVideoEventListener, DialogCallbacks.EpisodeClickListener {

    //region Variables
    public List seasonList;
    public Call detailsCall;
    public Call seasonsCall;
    public Call episodesCall;
    public Call creditsCall;
    public Call recommendationsCall;
    public Call videosCall;
    public List episodeList;
    public List similarList;
    public String showId;
    public String showTitle;
    public String posterUrl;
    public String backdropUrl;
    public RelativeLayout loadingLayout;
    public boolean isFavorite;
    public AuthManager authManager;
    public AdManager adManager;
    public Call searchCall;
    public int selectedSeasonIndex = -1;
    public Season currentSeason = null;
    public boolean isLoading = false;
    public RecentVideo recentVideo = null;
    public boolean hasLoaded = false;
    public boolean isResumed = false;
    public int selectedEpisodeIndex = -1;
    public int currentPage = 1;

    // Puts the returned search results into the list and updates the loading state.
    public final Callback<SearchResponse> loadCallback = new Callback<SearchResponse>() {
        @Override
        public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
            // Only a successful response whose body and result list are both non-null reaches the
            // list; any other response leaves the list and the loading state as they were.
            if (response.isSuccessful() && response.body() != null && response.body().getResults() != null) {
                boolean is_load = ShowDetailActivity.updateList(ShowDetailActivity.this, response.body().getResults());
                // The loading state is taken from what updateList returns, so it is set only after
                // the new results have been applied.
                ShowDetailActivity.setLoadingState(ShowDetailActivity.this, is_load);
            }
        }

        @Override
        public void onFailure(Call<SearchResponse> call, Throwable t) {
        }
    };
}
