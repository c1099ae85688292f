package com.renleria.app.activities;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import app.cast.CastAdapter2;
import app.cast.DialogCallbacks;
import app.cast.PosterAdapter;
import app.cast.VideoAdapter;
import java.util.List;

import app.home.VideoPlayerCallbacks;

import base.BaseActivity;

/**
 * The activity implements both listener interfaces, so it can itself be passed wherever a video
 * event or episode click listener is expected.
 */
public class ShowDetailActivity extends BaseActivity implements VideoPlayerCallbacks.OnVideoEventListener, DialogCallbacks.EpisodeClickListener {

    public AppBarLayout appBarLayout;
    public ImageView posterImage, backdropImage;
    public TextView titleText;
    public ImageButton favoriteButton,shareButton,playButton;
    public CardView infoCard;
    public TextView yearText, genreText, durationText, ratingText, ratingCountText;
    public TextView overviewText, castText, directorText;
    public TextView releaseText, languageText, countryText, studioText, summaryText, tagsText;

    public ProgressBar loadingProgress;
    public DialogCallbacks episodeAdapter;
    public VideoAdapter seasonAdapter;
    public CastAdapter2 castAdapter;
    public PosterAdapter similarAdapter;
    public RecyclerView seasonRecycler;
    public RecyclerView episodeRecycler;
    public RecyclerView castRecycler, similarRecycler;
    public ProgressBar castProgress;


    /**
     * Raw List: the compiler checks no element type, so every element read back needs a cast.
     */
    public List seasons;
    public TextView seasonText;
    public TextView episodeText;
    /**
     * Starts at 0 until assigned, as for any int field.
     */
    public int pageIndex;
    /**
     * Raw List, like seasons, so elements are unchecked.
     */
    public List episodes;

}
