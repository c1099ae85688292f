package com.renleria.app.activities;

import android.widget.TextView;
import app.cast.CastAdapter3;
import com.google.android.material.appbar.AppBarLayout;
import java.util.List;

import base.BaseActivity;

// Static accessors that let other classes read and replace this activity's loaders, lists and
// views, and call some of its private helpers.
public class MovieDetailActivity extends BaseActivity {

    /**
     * Reads reviewsLoader. Loader accessors pair by field, not by name: Primary is the reviews
     * loader, Secondary the trailers loader, Trailer the cast details loader.
     */
    public static request.Call getPrimaryData(MovieDetailActivity movieDetailActivity) {
        return movieDetailActivity.reviewsLoader;
    }

    /**
     * Stores the call and returns the same reference, so a caller can assign and use it in one
     * expression. The other loader setters work the same way.
     */
    public static request.Call setPrimaryData(MovieDetailActivity movieDetailActivity,
            request.Call call) {
        movieDetailActivity.reviewsLoader = call;
        return call;
    }

    public static List getRelatedItems(MovieDetailActivity movieDetailActivity) {
        return movieDetailActivity.trailerList;
    }

    public static TextView getTitleView3(MovieDetailActivity movieDetailActivity) {
        return movieDetailActivity.languageText;
    }

    /**
     * Returns playerView, typed as CastAdapter3.
     */
    public static CastAdapter3 getContentView(MovieDetailActivity movieDetailActivity) {
        return movieDetailActivity.playerView;
    }

    public static request.Call getSecondaryData(MovieDetailActivity movieDetailActivity) {
        return movieDetailActivity.trailersLoader;
    }

    public static request.Call setSecondaryData(MovieDetailActivity movieDetailActivity,
            request.Call call) {
        movieDetailActivity.trailersLoader = call;
        return call;
    }

    public static void prepareViews(MovieDetailActivity movieDetailActivity) {
        movieDetailActivity.updateListVisibility();
    }

    public static List getCastList(MovieDetailActivity movieDetailActivity) {
        return movieDetailActivity.imageList;
    }

    /**
     * Passes the flag straight to showWatchlistToast; no fullscreen state is touched here.
     */
    public static void setFullscreen(MovieDetailActivity movieDetailActivity, boolean z) {
        movieDetailActivity.showWatchlistToast(z);
    }

    public static request.Call getTrailerData(MovieDetailActivity movieDetailActivity) {
        return movieDetailActivity.castDetailsLoader;
    }

    public static request.Call setTrailerData(MovieDetailActivity movieDetailActivity,
            request.Call call) {
        movieDetailActivity.castDetailsLoader = call;
        return call;
    }

    /**
     * Writes movieTitleKey and returns the given string unchanged.
     */
    public static String setTitleText(MovieDetailActivity movieDetailActivity, String str) {
        movieDetailActivity.movieTitleKey = str;
        return str;
    }

    public static AppBarLayout getAppBarLayout(MovieDetailActivity movieDetailActivity) {
        return movieDetailActivity.appBarLayout;
    }

    public static void setupLayout(MovieDetailActivity movieDetailActivity) {
        movieDetailActivity.loadMovieLogo();
    }
}
