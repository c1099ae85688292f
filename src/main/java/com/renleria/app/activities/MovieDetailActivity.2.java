package com.renleria.app.activities;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import java.util.List;

import app.auth.AdManager2;
import app.auth.AuthManager;
import base.BaseActivity;
import app.media.RecentVideo;
import app.model2.SearchResponse;
import network.Call;
import network.Callback;
import network.Response2;

public class MovieDetailActivity extends BaseActivity {

    public String movieId2;
    public String movieTitle;
    public CardView cardView;
    public TextView overviewText2;
    public RelativeLayout contentLayout;
    public boolean isFavorite;
    public AdManager2 presenter;
    public AuthManager adapter;
    public Call request;

    public boolean isLoading = false;
    public RecentVideo dialog = null;

    public boolean isRefreshing = false;
    public boolean isSubscribed = false;

    // Checks the search results of a successful response and passes the outcome on
    public final Callback responseListener = new Callback() {
        @Override
        public void onResponse(Call call, Response2 response) {
            // Nothing happens unless the response succeeded and carries non-null results, so the
            // favorite state stays as it was. The cast assumes the data is a SearchResponse.
            if (response.isSuccessful()
                    && response.getData() != null
                    && ((SearchResponse) response.getData()).getResults() != null) {
                boolean isInList = MovieDetailActivity.isInList(MovieDetailActivity.this,
                        ((SearchResponse) response.getData()).getResults());
                // Despite its name, setLoading only forwards the match result to
                // updateFavoriteState.
                MovieDetailActivity.setLoading(MovieDetailActivity.this, isInList);
            }
        }

        // A failed request is ignored and leaves the favorite state unchanged.
        @Override
        public void onFailure(Call call, Throwable t) {}
    };

    /**
     * Static forwarders that reach this activity's instance methods from outside.
     */
    public static boolean isInList(MovieDetailActivity activity, List list) {
        return activity.containsMovie(list);
    }

    public static void setLoading(MovieDetailActivity activity, boolean isInList) {
        activity.updateFavoriteState(isInList);
    }

    public static void requestMovieLinks(MovieDetailActivity activity) {
        activity.fetchMovieLinks();
    }

    /**
     * Returns the id it was given, so the assignment can be used inside an expression.
     */
    public static String setMovieId(MovieDetailActivity activity, String movieId) {
        activity.movieId2 = movieId;
        return movieId;
    }

    public static ImageView getPosterImage(MovieDetailActivity activity) {
        return activity.posterImage;
    }

    public static ProgressBar getProgressBar(MovieDetailActivity activity) {
        return activity.progressBar;
    }

    public static ImageButton getFavoriteButton(MovieDetailActivity activity) {
        return activity.playButton;
    }
}
