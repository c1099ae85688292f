package com.renleria.app.activities;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.cast.DialogCallbacks;
import java.util.List;
import app.home.VideoPlayerCallbacks;
import kk.BaseActivity;
import pr.Call;

/**
 * The static helpers below let code outside this class read and write this activity's fields and
 * run its methods, with the instance passed in explicitly. The activity argument must not be null,
 * or a NullPointerException is thrown.
 */
public class ShowDetailActivity extends BaseActivity implements
        VideoPlayerCallbacks.OnVideoEventListener,
        DialogCallbacks.EpisodeClickListener {

    /**
     * Returns the value it just stored, so a caller can assign and use the year in one expression.
     */
    public static String setReleaseYear(ShowDetailActivity activity, String s) {
        activity.releaseYear = s;
        return s;
    }

    public static DialogCallbacks getSeasonAdapter(ShowDetailActivity activity) {
        return activity.seasonAdapter;
    }

    public static ImageView getPosterImage(ShowDetailActivity activity) {
        return activity.posterImage;
    }

    public static ProgressBar getLoadingProgress(ShowDetailActivity activity) {
        return activity.loadingProgress;
    }

    public static List getGenres(ShowDetailActivity activity) {
        return activity.genres;
    }

    /**
     * Each call* helper forwards its arguments unchanged and adds no checks of its own.
     */
    public static void callRefreshSeasonSelector(ShowDetailActivity activity) {
        activity.refreshSeasonSelector();
    }

    public static void callResolveSeasonNumber(ShowDetailActivity activity) {
        activity.resolveSeasonNumber();
    }

    public static TextView getEpisodeText(ShowDetailActivity activity) {
        return activity.episodeText;
    }

    public static void callSetFavoriteState(ShowDetailActivity activity, boolean z) {
        activity.setFavoriteState(z);
    }

    public static void callShowGenreText(ShowDetailActivity activity, List list) {
        activity.showGenreText(list);
    }

    public static void callShowReleaseYear(ShowDetailActivity activity, String s) {
        activity.showReleaseYear(s);
    }

    public static void callUpdateSubtitle(ShowDetailActivity activity, List list, String s, Double d1) {
        activity.updateSubtitle(list, s, d1);
    }

    public static void callLoadTrailers(ShowDetailActivity activity) {
        activity.loadTrailers();
    }

    public static void callLoadCredits(ShowDetailActivity activity) {
        activity.loadCredits();
    }

    public static void callLoadSimilarShows(ShowDetailActivity activity) {
        activity.loadSimilarShows();
    }

    public static TextView getTitleText(ShowDetailActivity activity) {
        return activity.titleText;
    }

    public static Call getLoadingState(ShowDetailActivity activity) {
        return activity.loadingState;
    }

    /**
     * Returns the state it stored. A null call is stored as is.
     */
    public static Call setLoadingState(ShowDetailActivity activity, Call call) {
        activity.loadingState = call;
        return call;
    }
}
