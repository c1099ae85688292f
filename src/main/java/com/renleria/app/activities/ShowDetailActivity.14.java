package com.renleria.app.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renleria.app.R;

import app.cast.CastAdapter2;
import app.cast.PosterAdapter;
import app.cast.SeasonAdapter;
import app.cast.VideoAdapter;
import i8.EventLogger;
import java.util.ArrayList;
import app.cast.DialogCallbacks;
import kk.BaseActivity;
import app.auth.AdManager2;
import app.auth.AuthManager;
import app.auth.NetworkChecker;

/**
 * Esta clase permite la visualización detallada de un programa de televisión.
 * Los usuarios pueden ver detalles como temporadas, episodios, reparto, similares y más.
 */
public class ShowDetailActivity extends BaseActivity implements DialogCallbacks.EpisodeClickListener, SeasonAdapter.OnSeasonClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_detail);
        // pageIndex holds the show id. -1 is the default when the intent carries no "tv_show_id"
        // extra.
        pageIndex = getIntent().getIntExtra("tv_show_id", -1);
        if (pageIndex == -1) {
            finish();
        }
        // The returned flag is stored in isLoading and only decides, further down, whether a
        // resume position is looked up for this show.
        isLoading = EventLogger.logEvent(this, String.valueOf(pageIndex), "tvshow");
        playbackState = new AdManager2(this);
        appBarLayout = findViewById(R.id.app_bar);
        ratingText = findViewById(R.id.text_view_title_movie_detail);
        yearText = findViewById(R.id.contentGenre);
        genreText = findViewById(R.id.releaseYear);
        durationText = findViewById(R.id.contentDesc);
        castText = findViewById(R.id.detailsOgTitle);
        directorText = findViewById(R.id.detailsLang);
        studioText = findViewById(R.id.firstEpiDate);
        summaryText = findViewById(R.id.lastEpiDate);
        tagsText = findViewById(R.id.showStatus);
        seasonText = findViewById(R.id.movieLink);
        contentLayout = findViewById(R.id.adView);
        backdropImage = findViewById(R.id.image_view_poster);
        posterImage = findViewById(R.id.image_view_backdrop);
        loadingProgress = findViewById(R.id.progress_bar_backdrop);
        // The backdrop progress indicator starts hidden.
        loadingProgress.setVisibility(View.GONE);
        infoCard = findViewById(R.id.play_btn);
        overviewText = findViewById(R.id.playButtonText);
        backButton = findViewById(R.id.image_button_back_movie_detail);
        // The back button goes through onBackPressed, so it behaves the same as the system back
        // action.
        backButton.setOnClickListener(view -> onBackPressed());
        titleText = findViewById(R.id.text_view_toolbar_title_movie_detail);
        favoriteButton = findViewById(R.id.image_button_fav_movie_detail);
        shareButton = findViewById(R.id.image_button_share_movie_detail);
        episodeText = findViewById(R.id.seasonText);
        ratingCountText = findViewById(R.id.seeAllTextView);
        castProgress = findViewById(R.id.seasonEpisodesProgress);
        seasonRecycler = findViewById(R.id.seasonEpisodesRecyclerView);
        castMembers = new ArrayList<>();
        seasonAdapter = new SeasonAdapter(castMembers, this);
        seasonRecycler.setAdapter(seasonAdapter);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false means items are not laid out
        // in reverse. The three rows below use the same setting.
        seasonRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        seasonAdapter.setOnSeasonClickListener(this);
        movieCastAdapter = findViewById(R.id.trailerText);
        episodeRecycler = findViewById(R.id.trailerRv);
        new androidx.recyclerview.widget.k_2().attachToRecyclerView(episodeRecycler);
        seasons = new ArrayList<>();
        episodeAdapter = new VideoAdapter(this, seasons);
        episodeRecycler.setAdapter(episodeAdapter);
        episodeRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        movieCasts = findViewById(R.id.castText);
        castRecycler = findViewById(R.id.castRv);
        episodes = new ArrayList<>();
        castAdapter = new CastAdapter2(this, episodes);
        castRecycler.setAdapter(castAdapter);
        castRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        releaseText = findViewById(R.id.relatedText);
        similarRecycler = findViewById(R.id.relatedRv);
        sections = new ArrayList<>();
        similarAdapter = new PosterAdapter(this, sections);
        similarRecycler.setAdapter(similarAdapter);
        similarRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        genres = new ArrayList<>();
        // The resume label needs both a true result from logEvent and a stored last-watched entry.
        // Any other case falls back to the first-episode label.
        if (isLoading) {
            apiClient = EventLogger.getLastWatched(this, String.valueOf(pageIndex), "tvshow");
            if (apiClient != null) {
                // For example, season 2, episode 5 gives "Resume S2:E5".
                String text = "Resume S" + apiClient.getSeasonNumber() + ":E" + apiClient.getEpisodeNumber();
                overviewText.setText(text);
            } else {
                overviewText.setText(getString(R.string.play_first_episode));
            }
        } else {
            overviewText.setText(getString(R.string.play_first_episode));
        }
        mediaItem = AuthManager.getInstance(ShowDetailActivity.this);
        NetworkChecker userDetails = new NetworkChecker(this);
        // Details and feature toggles are requested only when a connection is reported. When
        // offline, the four lists stay empty and the labels keep their layout defaults.
        if (userDetails.isConnected()) {
            loadTvShowDetails();
            applyFeatureToggles();
        }
    }

}
