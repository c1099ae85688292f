package com.renleria.app.activities;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import app.cast.CastAdapter;
import app.cast.ItemAdapter;
import app.cast.VideoAdapter;
import java.util.List;
import kk.BaseActivity;
import pr.Call;

public class MovieDetailActivity extends BaseActivity {
    /**
     * Defaults to 0 until assigned, so 0 cannot be told apart from an unset id.
     */
    public int movieId;
    public AppBarLayout appBarLayout;
    public ImageView posterImage, backdropImage;
    public ProgressBar progressBar;
    public ImageButton favoriteButton;
    public TextView titleText;
    public ImageButton shareButton, playButton;
    public TextView overviewText, releaseDateText, ratingText, genresText, runtimeText, languageText;
    public TextView budgetText, revenueText, taglineText, statusText, directorText, castText, crewText;
    public CastAdapter castAdapter;
    public ItemAdapter itemAdapter;
    public VideoAdapter videoAdapter;
    public RecyclerView castRecycler, similarMoviesRecycler, reviewsRecycler;
    /**
     * Raw List types: nothing checks element types on add, so a wrong element fails only as a
     * ClassCastException where it is read and cast.
     */
    public List genreList;
    public List trailerList;
    public List imageList;
    /**
     * Each is null until assigned.
     */
    public Call movieDetailsCall, castDetailsCall, similarMoviesCall, reviewsCall, trailersCall;

    public String movieIdKey, movieTitleKey;
}
