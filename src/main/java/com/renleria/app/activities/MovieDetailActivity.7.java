package com.renleria.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renleria.app.R;

import app.cast.CastAdapter3;
import app.cast.Item;
import app.cast.VideoAdapter;
import java.util.ArrayList;

import base.BaseActivity;
import tracking.EventLogger;
import app.auth.AdManager2;
import app.auth.AuthManager;
import app.auth.NetworkChecker;

public class MovieDetailActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_movie_detail);

        Intent intent = getIntent();
        // The value -1 is the default returned when no "movie_id" extra was passed.
        movieId = intent.getIntExtra("movie_id", -1);

        if (movieId == -1) {
            finish();
        }

        // The stored event is keyed by the movie id as a string plus the type "movie", and its
        // presence decides whether the button reads resume or play.
        isLoading = EventLogger.hasEvent(this, String.valueOf(movieId), "movie");

        presenter = new AdManager2(this);



        cardView = findViewById(R.id.play_btn);
        castTextView = findViewById(R.id.playButtonText);

        appBarLayout = findViewById(R.id.app_bar);

        titleText = findViewById(R.id.text_view_title_movie_detail);
        genresText = findViewById(R.id.contentGenre);
        releaseDateText = findViewById(R.id.releaseYear);
        overviewText = findViewById(R.id.contentDesc);
        nameText = findViewById(R.id.detailsOgTitle);
        languageText = findViewById(R.id.detailsLang);
        firstEpiDate = findViewById(R.id.firstEpiDate);
        lastEpiDate = findViewById(R.id.lastEpiDate);
        statusText = findViewById(R.id.showStatus);

        movieLink = findViewById(R.id.movieLink);
        adView = findViewById(R.id.adView);

        // Poster image
        posterImage = findViewById(R.id.image_view_poster);

        // Backdrop image
        backdropImage = findViewById(R.id.image_view_backdrop);

        // get Progress bar
        progressBar = findViewById(R.id.progress_bar_backdrop);
        progressBar.setVisibility(View.GONE);

        // Back Button in the Toolbar
        favoriteButton = findViewById(R.id.image_button_back_movie_detail);
        // Despite its name, favoriteButton holds the toolbar back button, and the next two fields
        // are likewise swapped against their view ids.
        favoriteButton.setOnClickListener(v -> onBackPressed());

        // Movie title text in the Toolbar
        titleToolbarText = findViewById(R.id.text_view_toolbar_title_movie_detail);

        // Favorite Button in the Toolbar
        shareButton = findViewById(R.id.image_button_fav_movie_detail);

        // Share Button in the Toolbar
        playButton = findViewById(R.id.image_button_share_movie_detail);

        trailerText = findViewById(R.id.trailerText);
        trailerList = findViewById(R.id.trailerRv);

        new androidx.recyclerview.widget.k_2().attachToRecyclerView(trailerList);


        genreList = new ArrayList<>();
        adapter = new VideoAdapter(this, genreList);
        trailerList.setAdapter(adapter);
        trailerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        castText = findViewById(R.id.castText);
        castRecycler = findViewById(R.id.castRv);

        movieCasts = new ArrayList<>();
        castAdapter = new CastAdapter3(this, movieCasts);
        castRecycler.setAdapter(castAdapter);
        castRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // relatedText
        relatedText = findViewById(R.id.relatedText);
        similarMoviesRecycler = findViewById(R.id.relatedRv);

        imageList = new ArrayList<>();
        // The local named adapter shadows the trailer adapter field set above, so the next line
        // attaches the related-items adapter, not the video one.
        Item adapter = relatedAdapter = new Item(this, imageList);
        similarMoviesRecycler.setAdapter(adapter);
        similarMoviesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));



        if(isLoading){
            castTextView.setText(getString(R.string.resume_watching));
            // The saved event is only read when one exists, so dialog stays unset otherwise.
            dialog = EventLogger.getEvent(this, String.valueOf(movieId), "movie");
        } else
            castTextView.setText(getString(R.string.play));


        authManager = AuthManager.getInstance(this);

        NetworkChecker network = new NetworkChecker(this);
        // Without a connection, neither the details nor the startup checks load, and the screen
        // keeps only its layout and button label.
        if(network.isConnected()){
            loadMovieDetails();
            runStartupChecks();

        }
    }


}
