package com.renleria.app.activities;

import android.widget.TextView;
import com.google.android.material.appbar.AppBarLayout;

import app.cast.CastAdapter2;
import app.cast.DialogCallbacks;
import app.home.VideoPlayerCallbacks;
import base.BaseActivity;
import api.Call;
import java.util.List;

/** Media show details activity */
public class ShowDetailActivity extends BaseActivity implements VideoPlayerCallbacks.OnVideoEventListener, DialogCallbacks.EpisodeClickListener {

	/**
	 * Returns the sections field itself, so a caller's changes to the list reach the activity.
	 */
	public static List getGenreList(final ShowDetailActivity activity) {
		return activity.sections;
	}

	public static boolean setFlagState(final ShowDetailActivity activity, final boolean isRefreshing) {
		activity.isRefreshing = isRefreshing;
		return isRefreshing;
	}

	/**
	 * Yields pageSize, while getRowCount yields currentPage.
	 */
	public static int getColumnCount(final ShowDetailActivity activity) {
		return activity.pageSize;
	}

	public static void showNotice(final ShowDetailActivity activity, final int titleRes, final int messageRes, final String okText) {
		activity.openLinksActivity(titleRes, messageRes, okText);
	}

	public static void refreshDetails(final ShowDetailActivity activity) {
		activity.loadTvShowLogo();
	}
	public static Call getDetailModel(final ShowDetailActivity activity) {
		return activity.castData;
	}

	public static List getEpisodeList(final ShowDetailActivity activity) {
		return activity.episodes;
	}

	/**
	 * Writes recommendationsData, the field getSeasonModel reads.
	 */
	public static Call setSeasonModel(final ShowDetailActivity activity, final Call movieDetail) {
		activity.recommendationsData = movieDetail;
		return movieDetail;
	}

	/**
	 * Returns the hasError field, so true here means the error flag is set.
	 */
	public static boolean isReady(final ShowDetailActivity activity) {
		return activity.hasError;
	}

	public static void invokeAction(final ShowDetailActivity activity) {
		activity.refreshAdapterView();
	}
	/**
	 * Writes castData, the field getDetailModel reads.
	 */
	public static Call setDetailModel(final ShowDetailActivity activity, final Call movieDetail2G) {
		activity.castData = movieDetail2G;
		return movieDetail2G;
	}

	/**
	 * Writes hasError and returns the same value, so a caller can set and test it in one
	 * expression; the other setters follow this pattern.
	 */
	public static boolean setReady(final ShowDetailActivity activity, final boolean fetchingAd) {
		activity.hasError = fetchingAd;
		return fetchingAd;
	}

	public static TextView getTitleView3(final ShowDetailActivity activity) {
		return activity.directorText;
	}

	public static CastAdapter2 getContentSource(final ShowDetailActivity activity) {
		return activity.castAdapter;
	}
	public static Call getSeasonModel(final ShowDetailActivity activity) {
		return activity.recommendationsData;
	}

	public static Call getPlaybackModel(final ShowDetailActivity activity) {
		return activity.movieDetails;
	}

	public static int getRowCount(final ShowDetailActivity activity) {
		return activity.currentPage;
	}

	public static AppBarLayout getAppBarLayout(final ShowDetailActivity activity) {
		return activity.appBarLayout;
	}
}
