package com.renleria.app.activities;

import android.widget.ImageView;
import android.widget.TextView;
import components.DetailComponent;
import java.util.List;

import base.BaseActivity;
import network.Call;

/**
 * Static helpers that each take the activity as their first argument and reach its fields and
 * methods on its behalf; a null activity throws NullPointerException.
 */
public class MovieDetailActivity extends BaseActivity {

    public static void callSetFavoriteState(MovieDetailActivity activity,
            boolean z) {
        activity.setFavoriteState(z);
    }

    public static void callLoadCast(MovieDetailActivity activity) {
        activity.loadCast();
    }

    public static void callToggleFavorite(MovieDetailActivity activity) {
        activity.toggleFavorite();
    }

    public static TextView getTitleText(MovieDetailActivity activity) {
        return activity.titleText;
    }

    public static Call getImagesLoader(MovieDetailActivity activity) {
        return activity.imagesLoader;
    }

    /**
     * Returns the same Call it stores, so a caller can assign the loader and use it in one
     * expression; a null call is stored as is.
     */
    public static Call setImagesLoader(MovieDetailActivity activity,
            Call call) {
        activity.imagesLoader = call;
        return call;
    }

    public static void callCheckTrailerAvailability(MovieDetailActivity activity) {
        activity.checkTrailerAvailability();
    }

    public static void callUpdateTrailerState(MovieDetailActivity activity) {
        activity.updateTrailerState();
    }

    public static ImageView getFavoriteIcon(MovieDetailActivity activity) {
        return activity.favoriteIcon;
    }

    /**
     * Like the other setters, hands back the value just written so the assignment can sit inside a
     * larger expression.
     */
    public static boolean setRefreshing(MovieDetailActivity activity,
            boolean z) {
        activity.isRefreshing = z;
        return z;
    }

    public static boolean isSubscribed(MovieDetailActivity activity) {
        return activity.isSubscribed;
    }

    public static boolean setSubscribed(MovieDetailActivity activity,
            boolean z) {
        activity.isSubscribed = z;
        return z;
    }

    public static Call getSimilarMoviesLoader(MovieDetailActivity activity) {
        return activity.similarMoviesLoader;
    }

    public static Call setSimilarMoviesLoader(MovieDetailActivity activity,
            Call call) {
        activity.similarMoviesLoader = call;
        return call;
    }

    public static void callUpdateFavoriteIcon(MovieDetailActivity activity) {
        activity.updateFavoriteIcon();
    }

    public static List getGenreList(MovieDetailActivity activity) {
        return activity.genreList;
    }

    public static TextView getDescriptionText(MovieDetailActivity activity) {
        return activity.descriptionText;
    }

    public static DetailComponent getDetailComponent(MovieDetailActivity activity) {
        return activity.detailComponent;
    }
}
