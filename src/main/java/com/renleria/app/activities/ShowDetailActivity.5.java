package com.renleria.app.activities;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.cast.DialogCallbacks;
import app.cast.VideoAdapter;
import base.BaseActivity;
import java.util.List;
import models.Season;
import network.Call;
import app.home.VideoPlayerCallbacks;

/**
 * Static forwarders that let other classes reach this activity's fields and methods; each takes
 * the target activity as its first argument.
 */
public class ShowDetailActivity extends BaseActivity implements VideoPlayerCallbacks.OnVideoEventListener, DialogCallbacks.EpisodeClickListener {

    public static void refreshContent(ShowDetailActivity a){a.showLoadingState();}

    public static void hideLoading(ShowDetailActivity a){a.toggleProgressVisibility();}

    public static void bindViews(ShowDetailActivity a){a.updateFavoriteIcon();}

    public static ImageView getImageView(ShowDetailActivity a){return a.backdropImage;}

    public static ProgressBar getProgressBar(ShowDetailActivity a){return a.castProgress;}

    public static Call getDataSource(ShowDetailActivity a){return a.seasonsData;}

    /**
     * Returns the Call it stores so the caller can assign and use it in one expression; the same
     * holds for setPlaybackSource.
     */
    public static Call setDataSource(ShowDetailActivity a,Call c){a.seasonsData=c;return c;}

    public static List getEpisodes(ShowDetailActivity a){return a.castMembers;}

    public static TextView getTitleView4(ShowDetailActivity a){return a.castText;}

    /**
     * Returns the downloadTask field, a Season.
     */
    public static Season getDownloadManager(ShowDetailActivity a){return a.downloadTask;}

    public static int getSelectedIndex(ShowDetailActivity a){return a.pageIndex;}

    /**
     * Passes s, e, u and b unchanged, in the same order.
     */
    public static void startPlayback(ShowDetailActivity a,int s,int e,String u,boolean b){a.openEpisodeWithResume(s,e,u,b);}

    public static Call getPlaybackSource(ShowDetailActivity a){return a.episodesData;}

    public static Call setPlaybackSource(ShowDetailActivity a,Call c){a.episodesData=c;return c;}

    public static List getSeasons(ShowDetailActivity a){return a.seasons;}

    /**
     * Only forwards b to showWatchlistToast.
     */
    public static void setFullscreen(ShowDetailActivity a,boolean b){a.showWatchlistToast(b);}

    public static TextView getOverviewView2(ShowDetailActivity a){return a.ratingCountText;}

    public static VideoAdapter getFavoriteButton(ShowDetailActivity a){return a.episodeAdapter;}

}
