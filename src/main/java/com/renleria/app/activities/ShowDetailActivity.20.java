package com.renleria.app.activities;

import base.BaseActivity;
import config.ApiParams;
import app.cast.DialogCallbacks;
import model.Genre;
import model.ShowPage;
import app.api.ApiClient;
import app.api.TmdbApi;
import app.home.VideoPlayerCallbacks;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ShowDetailActivity extends BaseActivity implements VideoPlayerCallbacks.OnVideoEventListener, DialogCallbacks.EpisodeClickListener {

    /**
     * Builds the subtitle from genre, year, season count and rating, skipping missing parts. For
     * example, "Drama", "2019-03-05", three seasons and 8.46 give "Drama • 2019 • 3 Seasons • ★
     * 8.5".
     */
    public final void updateSubtitle(List<Genre> genres, String releaseDate, Double rating) {
        String formattedSubtitle = "";

        if (genres != null && !genres.isEmpty() && genres.get(0) != null && genres.get(0).getGenreName() != null) {
            formattedSubtitle = genres.get(0).getGenreName() + " • ";
        }

        if (releaseDate != null && !releaseDate.trim().isEmpty()) {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
            try {
                Date date = inputFormat.parse(releaseDate);
                formattedSubtitle += outputFormat.format(date) + " • ";
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (seasonList != null && !seasonList.isEmpty()) {
            String seasonsWord = (seasonList.size() == 1) ? "Season" : "Seasons";
            formattedSubtitle += seasonList.size() + " " + seasonsWord + " • ";
        }

        // A rating of zero is treated the same as no rating.
        if (rating != null && rating != 0) {
            // Uses the default locale, so the decimal separator may be a comma.
            formattedSubtitle += String.format("★ %.1f", rating);
        }

        readMoreText.setText(formattedSubtitle);
    }

    public final void loadSimilarShows() {
        recommendationsData = ApiClient.getClient(this).create(TmdbApi.class).getSimilarTVShows(pageIndex, ApiParams.apiKey, ApiParams.getLanguage(this), 1);
        recommendationsData.enqueue(new Callback<ShowPage>() {
            @Override
            public void onResponse(Call<ShowPage> call, Response<ShowPage> response) {
                if (response.isSuccessful()) {
                    // invokeAction runs whether or not results arrived, so later steps go ahead
                    // even when nothing was added.
                    if (response.body() != null && response.body().getResults() != null) {
                        similarShowList.addAll(response.body().getResults());
                        invokeAction();
                    } else {
                        invokeAction();
                    }

                } else {
                    // Retry the same request when the server answers with an error
                    seasonModelCall = call.clone();
                    // A Retrofit Call can be enqueued only once, so the clone is sent and this
                    // same callback handles its answer.
                    seasonModelCall.enqueue(this);
                }
            }

            @Override
            public void onFailure(Call<ShowPage> call, Throwable t) {

            }
        });
    }
}
