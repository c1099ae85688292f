package com.renleria.app.activities;

import android.widget.ImageButton;
import android.widget.TextView;
import java.util.List;

import base.BaseActivity;

/**
 * Static accessors to the activity's fields and methods.
 */
public class MovieDetailActivity extends BaseActivity {

    /**
     * Every accessor here dereferences activity, so a null activity throws NullPointerException.
     * Arguments are forwarded in the order received.
     */
    public static void callUpdateDetails(MovieDetailActivity activity,
            Integer integer, String s, String s1, String s2) {
        activity.updateDetails(integer,
                s, s1, s2);
    }

    public static String getMovieTitle(MovieDetailActivity activity) {
        return activity.movieTitle;
    }

    /**
     * Returns the value it just stored, so a call can stand wherever the value of an assignment
     * expression is needed.
     */
    public static String setMovieTitle(MovieDetailActivity activity,
            String s) {
        activity.movieTitle = s;
        return s;
    }

    /**
     * The view getters read the field at call time and do no lookup of their own.
     */
    public static TextView getRevenueText(MovieDetailActivity activity) {
        return activity.revenueText;
    }

    public static TextView getOverviewText(MovieDetailActivity activity) {
        return activity.overviewText;
    }

    public static TextView getStatusText(MovieDetailActivity activity) {
        return activity.statusText;
    }

    public static ImageButton getShareButton(MovieDetailActivity activity) {
        return activity.shareButton;
    }

    public static TextView getTaglineText(MovieDetailActivity activity) {
        return activity.taglineText;
    }

    public static TextView getGenresText(MovieDetailActivity activity) {
        return activity.genresText;
    }

    public static TextView getTitleText(MovieDetailActivity activity) {
        return activity.titleText;
    }

    public static TextView getReleaseDateText(MovieDetailActivity activity) {
        return activity.releaseDateText;
    }

    public static String getTmdbMovieId(MovieDetailActivity activity) {
        return activity.tmdbMovieId;
    }

    /**
     * Same contract as setMovieTitle: stores the argument in tmdbMovieId and returns it.
     */
    public static String setTmdbMovieId(MovieDetailActivity activity,
            String s) {
        activity.tmdbMovieId = s;
        return s;
    }

    public static void callUpdateProgress(MovieDetailActivity activity,
            String s, Integer integer) {
        activity.updateProgress(s,
                integer);
    }

    public static void callShowRelatedMovies(MovieDetailActivity activity,
            List list) {
        activity.showRelatedMovies(list);
    }

    public static void callShowMessage(MovieDetailActivity activity,
            String s) {
        activity.showMessage(s);
    }

    /**
     * The boxed Integer and Double are passed on without unboxing, so a null here reaches
     * bindSources rather than failing in this method.
     */
    public static void callBindSources(MovieDetailActivity activity,
            List list, String s, Integer integer, Double d1) {
        activity.bindSources(list,
                s, integer, d1);
    }

    public static void callRefreshViews(MovieDetailActivity activity) {
        activity.refreshViews();
    }
}
