/*
 * Shows the detail screen for one movie, chosen by the integer "movie_id" extra, and wires up its
 * favourite, share and play actions. onCreate binds the views and gives each row adapter an empty
 * list, then sets the Play label. Only when the device is connected does it start the details
 * request, the ads and the links check. The details response goes to ResponseCallback, and
 * loadDetails starts the cast, trailer and similar-movie requests; each appends to its own list
 * and notifies its adapter. Favourite state lives in FavoritesStore and is mirrored into the heart
 * button's Integer tag (0 favourite, 1 not) by updateFavoriteIcon, which the toggle reads. The
 * details, credits, trailer, similar, logo and links calls are kept in fields, replaced on each
 * retry, so onDestroy can cancel the copy in flight.
 */
package com.renleria.app.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.renleria.app.R;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import android.util.Log;
import androidx.appcompat.app.AlertDialog;
import app.analytics.ContinueWatchingStore;
import app.api.ApiClient;
import app.auth.UserSession;
import app.player.ServerDialogFragment;
import com.renleria.app.videoplayer.PlayerActivity;
import model.MovieLinks;
import app.api.TmdbApi;
import app.auth.AccessChecker;
import app.auth.AdLauncher;
import app.auth.AdManager;
import app.auth.ConstantTable;
import app.auth.FavoritesManager;
import app.auth.ImageUrls;
import app.auth.NetworkChecker;
import app.auth.ShareHelper;
import app.brand.BrandLogos;
import app.brand.Logo;
import app.cast.CastAdapter2;
import app.cast.TopPosterAdapter;
import app.cast.VideoAdapter;
import app.model.MovieListResponse;
import app.model2.SearchResponse;
import app.model2.SearchResult;
import app.session.SessionStore;
import base.BaseActivity;
import config.ApiParams;
import i8.FavoritesStore;
import model.CastMember;
import media.genre.Genre;
import model.MovieCredits;
import model.MovieDetails;
import model.VideoItem;
import model.VideoList;
import app.model.MovieItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.SvgViewTarget;

/**
 * isLoggedIn, used by the watchlist button, is not declared here and so is inherited.
 */
public class MovieDetailActivity extends BaseActivity {
    /**
     * -1 until onCreate reads the "movie_id" extra; the screen closes without one.
     */
    public int movieId;
    public AppBarLayout appBarLayout;
    public ImageView posterImage, backdropImage;
    public ProgressBar progressBar;
    public ImageButton backButton;
    public TextView titleText;
    public ImageButton favoriteButton, shareButton;
    /**
     * budgetText, revenueText and releaseYearText are bound to the ids firstEpiDate, lastEpiDate
     * and showStatus; setReleaseYear writes the last of these.
     */
    public TextView overviewText, releaseDateText, genresText, languageText, releaseYearText, castText;
    public TextView playButtonText, originalTitleText, budgetText, revenueText, homepageText, titleToolbarText, trailerText, relatedText;
    public ViewGroup adView;
    public CardView cardView;
    public CastAdapter2 castAdapter;
    public TopPosterAdapter relatedAdapter;
    public VideoAdapter adapter;
    public RecyclerView trailerList, castRecycler, similarMoviesRecycler;
    /**
     * The rows' items, each list filled by its own request.
     */
    public List<VideoItem> trailers;
    public List<MovieItem> similarMovies;
    public List<CastMember> castList;
    /**
     * Each is null until its request starts; onDestroy cancels those that started.
     */
    public Call<MovieDetails> detailsCall;
    public Call<MovieCredits> creditsCall;
    public Call<BrandLogos> logoCall;
    public Call<MovieListResponse> similarCall;
    public Call<VideoList> videosCall;

    /**
     * Set from the loaded details: the title, the IMDb id, the poster address and the release
     * date.
     */
    public String movieTitle, imdbId;
    /**
     * Passed to FavoritesStore and to LinksActivity as castImageUrl; imageUrl, by contrast, is set
     * by bindShareData.
     */
    public String posterUrl;
    public String releaseDate;
    public String imageUrl;
    /**
     * Recorded by checkAccess on every resume.
     */
    public boolean isForbidden;

    /**
     * Set by bindPlayButton when ContinueWatchingStore holds an event for this movie;
     * onWatchClicked then offers the resume dialog.
     */
    public boolean hasWatchEvent = false;
    /**
     * Set only by fetchMovieLinks' callbacks and read by openLinks in direct-links mode.
     */
    public boolean linksAvailable = false;
    /**
     * Stays false until the links request answers, and openLinks shows the still-loading toast
     * while it is false.
     */
    public boolean linksChecked = false;

    // Checks the search results of a successful response and passes the outcome on
    public final Callback<SearchResponse> responseListener = new Callback<SearchResponse>() {
        @Override
        public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
            // Nothing happens unless the response succeeded and carries non-null results, so the
            // favorite state stays as it was.
            if (response.isSuccessful()
                    && response.body() != null
                    && response.body().getResults() != null) {
                // True only when some result carries this movieId and is a movie; see
                // containsMovie.
                boolean isInList = MovieDetailActivity.isInList(MovieDetailActivity.this,
                        response.body().getResults());
                // callSetFavorite only forwards the match result to setFavorite.
                MovieDetailActivity.callSetFavorite(MovieDetailActivity.this, isInList);
            }
        }

        // A failed request leaves both the favourite icon and the local store untouched.
        @Override
        public void onFailure(Call<SearchResponse> call, Throwable t) {}
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_movie_detail);

        Intent intent = getIntent();
        // An absent extra yields the -1 default.
        movieId = intent.getIntExtra("movie_id", -1);

        // The check runs before any view lookup. The return is needed because finish alone does
        // not stop the rest of onCreate from running.
        if (movieId == -1) {
            finish();
            return;
        }

        cardView = findViewById(R.id.play_btn);
        playButtonText = findViewById(R.id.playButtonText);

        appBarLayout = findViewById(R.id.app_bar);

        titleText = findViewById(R.id.text_view_title_movie_detail);
        genresText = findViewById(R.id.contentGenre);
        releaseDateText = findViewById(R.id.releaseYear);
        overviewText = findViewById(R.id.contentDesc);
        originalTitleText = findViewById(R.id.detailsOgTitle);
        languageText = findViewById(R.id.detailsLang);
        budgetText = findViewById(R.id.firstEpiDate);
        revenueText = findViewById(R.id.lastEpiDate);
        releaseYearText = findViewById(R.id.showStatus);

        homepageText = findViewById(R.id.movieLink);
        adView = findViewById(R.id.adView);

        // Poster image
        posterImage = findViewById(R.id.image_view_poster);

        // Backdrop image
        backdropImage = findViewById(R.id.image_view_backdrop);

        // get Progress bar
        progressBar = findViewById(R.id.progress_bar_backdrop);
        // Hidden at the start; loadMovieDetails shows it when the details request begins.
        progressBar.setVisibility(View.GONE);

        // Back Button in the Toolbar
        backButton = findViewById(R.id.image_button_back_movie_detail);
        backButton.setOnClickListener(v -> onBackPressed());

        // Movie title text in the Toolbar
        titleToolbarText = findViewById(R.id.text_view_toolbar_title_movie_detail);

        // Favorite Button in the Toolbar
        favoriteButton = findViewById(R.id.image_button_fav_movie_detail);

        // Share Button in the Toolbar
        shareButton = findViewById(R.id.image_button_share_movie_detail);

        trailerText = findViewById(R.id.trailerText);
        trailerList = findViewById(R.id.trailerRv);

        // Makes the horizontal trailer row settle on the item nearest the centre after a scroll or
        // fling.
        new LinearSnapHelper().attachToRecyclerView(trailerList);


        // The adapters are given these same list objects, so the request callbacks can append to
        // them and call notifyDataSetChanged without rebinding an adapter.
        trailers = new ArrayList<>();
        adapter = new VideoAdapter(this, trailers);
        trailerList.setAdapter(adapter);
        trailerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        castText = findViewById(R.id.castText);
        castRecycler = findViewById(R.id.castRv);

        castList = new ArrayList<>();
        castAdapter = new CastAdapter2(this, castList);
        castRecycler.setAdapter(castAdapter);
        castRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // relatedText
        relatedText = findViewById(R.id.relatedText);
        similarMoviesRecycler = findViewById(R.id.relatedRv);

        similarMovies = new ArrayList<>();
        similarMoviesRecycler.setAdapter(relatedAdapter = new TopPosterAdapter(this, similarMovies));
        similarMoviesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Needs movieId and the Play card views found above. It runs even when offline, so the
        // label is set without a connection.
        bindPlayButton();

        NetworkChecker network = new NetworkChecker(this);
        // Without a connection, neither the details nor the ads load, and the screen
        // keeps only its layout and button label.
        if(network.isConnected()){
            loadMovieDetails();
            loadAds();
            // Skipped when offline, so linksChecked stays false and, in direct-links mode, Play
            // only shows the still-loading toast.
            requestMovieLinks(this);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each call that was started is cancelled. After a retry the field holds the clone, so the
        // copy currently in flight is the one cancelled.
        if (detailsCall != null) {
            detailsCall.cancel();
        }
        if (videosCall != null) {
            videosCall.cancel();
        }
        // request is the links check started by fetchMovieLinks.
        if (request != null) {
            request.cancel();
        }
        if (creditsCall != null) {
            creditsCall.cancel();
        }
        if (similarCall != null) {
            similarCall.cancel();
        }
        if (logoCall != null) {
            logoCall.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so a forbidden state found later also leaves
        // the screen.
        checkAccess();
    }

    // Runs each ad step whose flag is set in ConstantTable.
    private void loadAds() {
        // Each flag is checked on its own, so several banner providers can all be given the same
        // adView.
        if (ConstantTable.admobBannerEnabled) {
            AdManager.showAdmobBanner(this, adView);
        }
        if (ConstantTable.appLovinBannerEnabled) {
            AdManager.showAppLovinBanner(this, adView);
        }
        if (ConstantTable.zenvovelBannerEnabled) {
            AdManager.showZenvovelBanner(this, adView);
        }
        if (ConstantTable.unityBannerEnabled) {
            AdManager.showUnityBanner(this, adView);
        }
        if (ConstantTable.startAppEnabled) {
            AdLauncher.initStartApp(this);
        }
        if (ConstantTable.unityRewardedEnabled) {
            AdLauncher.showUnityRewardedAd(this);
        }
        if (ConstantTable.zenvovelInterstitialEnabled) {
            AdLauncher.showZenvovelInterstitial(this);
        }
        if (ConstantTable.appLovinInterstitialEnabled) {
            AdLauncher.loadAppLovinInterstitial(this);
        }
        if (ConstantTable.admobInterstitialEnabled) {
            AdLauncher.loadAdmobInterstitial(this);
        }
    }

    /**
     * Binds text to a view once it's laid out. Uses ReadMoreLayoutListener.
     * The view's original text is kept in its tag.
     */
    public void bindTextWhenLaidOut(TextView textView,
                                     String title, String body) {
        // With either string null, no listener is added and the tag is left as it is.
        if (title == null || body == null) {
            return;
        }
        
        // Only the first call saves the text, so later calls keep the original text even after the
        // view's text has changed.
        if (textView.getTag() == null) {
            textView.setTag(textView.getText());
        }
        
        // A new listener is added on every call; what it does with title and body is up to
        // ReadMoreLayoutListener.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(
            new ReadMoreLayoutListener(this, textView, title, body)
        );
    }

    /**
     * Handles the action button click; the button's tag holds its current state (0 or not).
     */
    public final void onActionButtonClick() {
        favoriteButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // Stays disabled until the toggle has ended, so repeated taps are ignored meanwhile.
        favoriteButton.setEnabled(false);
        
        // The tag must hold an Integer; a null or non-Integer tag throws while unboxing or
        // casting. A tag of 0 means the movie is a favourite, so the tap removes it.
        boolean isFavorite = (int) favoriteButton.getTag() == 0;
        
        // Without a server mode the favourite is kept locally.
        if (!ConstantTable.isPanelModeEnabled && !ConstantTable.isLinksModeEnabled) {
            // Example: a tag of 0 gives isFavorite true, so toggleFavoriteLocally(true) removes
            // the movie and shows the removed toast.
            toggleFavoriteLocally(isFavorite);
        } else {
            // In panel or links mode the change goes through FavoritesManager, and this method
            // leaves the button disabled.
            toggleFavoriteOnServer(isFavorite);
        }
    }

    /**
     * remove is the current favourite state read from the tag, so the new state is its negation.
     * The icon is redrawn from the store after the write, and the button is re-enabled at once
     * because nothing is pending.
     */
    public final void toggleFavoriteLocally(boolean remove) {
        setFavoriteState(!remove);
        updateFavoriteIcon();
        favoriteButton.setEnabled(true);
        showWatchlistToast(!remove);
    }

    /**
     * FavoriteCallback is given remove, so it knows which of the two requests it answers; the type
     * argument is always "movie".
     */
    public final void toggleFavoriteOnServer(boolean remove) {
        FavoriteCallback callback = new FavoriteCallback(this, remove);

        if (remove) {
            FavoritesManager.removeFavorite(this, movieId, "movie", callback);
            return;
        }
        FavoritesManager.addFavorite(this, movieId, "movie", callback);
    }

    /**
     * The icon is first refreshed from the local store. Then, in panel or links mode with a
     * connection, the server's list is fetched and responseListener brings the local store in line
     * with it.
     */
    public final void refreshIfNeeded() {
        if (movieId != -1) {
            updateFavoriteIcon();

            boolean serverMode = ConstantTable.isPanelModeEnabled || ConstantTable.isLinksModeEnabled;

            // The connection is only checked once a server mode is on.
            if (serverMode && new NetworkChecker(this).isConnected()) {
                loadFavoriteMovies();
            }
        }
    }

    /**
     * Each result's id comes from getTmdbId, falling back to getId when that is null. Example:
     * with movieId 550, a result with tmdbId null, id 550 and isMovie true returns true, while the
     * same ids on a non-movie entry are skipped. An empty list returns false.
     */
    public final boolean containsMovie(List<SearchResult> results) {
        for (SearchResult item : results) {
            Integer tmdbId = item.getTmdbId() != null ? item.getTmdbId() : item.getId();
            if (tmdbId != null && tmdbId.intValue() == movieId && item.isMovie()) {
                return true;
            }
        }
        return false;
    }

    public final void loadMovieDetails() {

        TmdbApi tmdbApi = ApiClient.getClient(this).create(TmdbApi.class);

        // The spinner is shown before the request is queued; this method never hides it.
        progressBar.setVisibility(View.VISIBLE);

        // Kept in detailsCall so onDestroy can cancel it. Unlike the row requests, this one has no
        // retry here.
        detailsCall = tmdbApi.getMovieDetails(movieId, ConstantTable.apiKey, ApiParams.getLanguage(this));
        detailsCall.enqueue(new ResponseCallback(this));

    }

    // Brings the stored favorite state in line with the requested one, then refreshes the view
    public final void setFavorite(boolean b) {
        // The check and the write both run on the UI thread, just before updateFavoriteIcon reads
        // the store again. The store is written only when it differs from b, so repeated server
        // answers don't add the same movie twice.
        runOnUiThread(() -> {
            boolean isFav = FavoritesStore.isFavorite(MovieDetailActivity.this, movieId);
            if (b && !isFav) {
                // Uses the poster, title and release date fields as they stand at this moment.
                FavoritesStore.add(MovieDetailActivity.this,
                        movieId,
                        posterUrl,
                        movieTitle,
                        releaseDate);
            } else if (!b && isFav) {
                FavoritesStore.remove(MovieDetailActivity.this, movieId);
            }
            updateFavoriteIcon();
        });
    }

    public final void checkAccess() {
        // The assignment inside the condition stores the result in isForbidden before the branch
        // is taken.
        if (isForbidden = new AccessChecker(this).isForbidden(this)) {
            Intent intent = new Intent(this, ForbiddenActivity.class);
            // NEW_TASK with CLEAR_TASK starts ForbiddenActivity in a fresh task and clears the old
            // one, so Back cannot return to this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // In that case the favourite icon is not refreshed.
            return;
        }
        updateFavoriteIcon();
    }

    public final void loadCredits() {

        creditsCall = ApiClient.getClient(this).create(TmdbApi.class).getMovieCredits(movieId, ConstantTable.apiKey, ApiParams.getLanguage(this));
        creditsCall.enqueue(new Callback<MovieCredits>() {
            // retries belongs to this callback object, which is reused for every clone, so the
            // count spans all attempts.
            int retries;

            @Override
            public void onResponse(@NonNull Call<MovieCredits> call, @NonNull Response<MovieCredits> response) {

                // Retry with a fresh copy of the request, up to ApiClient.MAX_RETRIES times
                if (!response.isSuccessful()) {

                    // The post-increment compares the old count. With MAX_RETRIES at 3, failures
                    // seen with retries 0, 1 and 2 re-enqueue and the fourth failure stops, so at
                    // most four requests are made. clone() is needed because a Retrofit Call can
                    // be executed only once, and storing the clone lets onDestroy cancel it.
                    if (retries++ < ApiClient.MAX_RETRIES) {
                        creditsCall = call.clone();
                        creditsCall.enqueue(this);
                    }
                    return;
                }

                // A missing body or cast list ends quietly, and the header stays hidden.
                if (response.body() == null || response.body().getCasts() == null)
                    return;

                // Entries that are null or have no name are dropped.
                for (CastMember cast : response.body().getCasts())
                    if (cast != null && cast.getName() != null)
                        castList.add(cast);

                // The Cast header appears only when at least one member was added.
                if (!castList.isEmpty())
                    castText.setVisibility(View.VISIBLE);

                castAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(@NonNull Call<MovieCredits> call, @NonNull Throwable throwable) {

            }
        });
    }

    // Shows a "yyyy-MM-dd" date as "MMM d, yyyy", or "N/A" when there is none
    public final void setFormattedDate(String str, Integer num) {
        String sb;
        if (str == null || str.trim().isEmpty()) {
            sb = "N/A";
        } 
        else {
            // Example: "2021-03-09" is shown as "Mar 9, 2021", with the month name from the
            // default locale because neither format is given one. If parsing fails the builder
            // stays empty, so the view shows an empty string.
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat simpleDateFormat2 = new SimpleDateFormat("MMM d, yyyy");
            StringBuilder sb2 = new StringBuilder();
            try {
                sb2.append(simpleDateFormat2.format(simpleDateFormat.parse(str)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            sb = sb2.toString();
        }
        releaseDateText.setText(sb);
    }

    /**
     * Joins the genre names with ", " and skips null entries. Example: Action then Comedy give
     * "Action, Comedy"; a null list clears the text.
     */
    public final void setGenres(List<Genre> list) {
        String str = "";
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    if (i == list.size() - 1) {
                        // The last index gets no separator.
                        str = str.concat(list.get(i).getGenreName());
                    } else {
                        str = str.concat(list.get(i).getGenreName() + ", ");
                    } 
                }
            }
        }
        this.genresText.setText(str);
    }

    public final void bindShareData(Integer id, String posterPath, String title, String releaseDate) {
        // Without a movie id nothing is bound and the share listener is not set.
        if (id == null) {
            return;
        }
        // imageUrl is the image base prefixed to posterPath.
        this.imageUrl = ImageUrls.baseUrl + posterPath;
        // The title and date are stored before refreshIfNeeded runs and the watchlist listener is
        // set, so a favourite added afterwards carries them.
        this.movieTitle = title;
        this.releaseDate = releaseDate;
        refreshIfNeeded();
        setupWatchlistButton();
        // The listener captures the title parameter, so the message uses the title given to this
        // call even if movieTitle changes later.
        shareButton.setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View view) { 
                // The message takes the title, then the app name twice and the website.
                String shareMessage = getString(R.string.share_movie_message, title,
                getString(R.string.app_name),
                getString(R.string.app_name),
                getString(R.string.app_website));

                ShareHelper.share(
                MovieDetailActivity.this,
                shareMessage
                ); 
            }
        });
    }

    // Fetches the movie's images and shows its English (or language-neutral) logo,
    // falling back to the plain title when there is none or it fails to load.
    public final void loadMovieLogo() {
        (logoCall = ApiClient.getClient(this)
                .create(TmdbApi.class)
                .getMovieImages(movieId,
                ConstantTable.apiKey))
                .enqueue(new Callback<BrandLogos>() {
            // Shared by every retry of this request, because the same callback object is
            // re-enqueued each time.
            int retries;

            @Override
            public void onResponse(Call<BrandLogos> call,
                    Response<BrandLogos> response) {
                // Each unsuccessful response is enqueued again, reusing this same callback, so the
                // retry is handled the same way, up to ApiClient.MAX_RETRIES times; then it ends
                // as onFailure does.
                if (!response.isSuccessful()) {
                    if (retries++ < ApiClient.MAX_RETRIES) {
                        // Retry the same request with a fresh copy of the call
                        logoCall = call.clone();
                        logoCall.enqueue(this);
                        return;
                    }
                    // The final HTTP code is wrapped in an IOException only so onFailure receives
                    // an error; the outcome is the plain title.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // The title is shown first and is replaced only once a usable logo path is found,
                // so a null body or an empty logo list leaves the title visible.
                MovieDetailActivity.showTitleFallback(MovieDetailActivity.this);
                BrandLogos images = response.body();
                if (images != null && images.getLogos() != null && !images.getLogos().isEmpty()) {
                    // Picks the first logo that has a file path and whose language code is "en" in
                    // any case, or absent. The loop ends with logoPath null when none qualifies.
                    Iterator<Logo> iterator = images.getLogos().iterator();
                    String logoPath;
                    while (true) {
                        if (!iterator.hasNext()) {
                            logoPath = null;
                            break;
                        }
                        Logo logo = iterator.next();
                        if (logo != null && logo.getFilePath() != null
                                && (logo.getIso6391() == null || logo.getIso6391().equalsIgnoreCase("en"))) {
                            logoPath = logo.getFilePath();
                            break;
                        }
                    }
                    // A path that is empty or is the literal text "null" counts as missing, and
                    // the title stays.
                    if (logoPath != null && !logoPath.isEmpty() && !logoPath.equalsIgnoreCase("null")) {
                        // The logo view is shown before loading begins, and the load listeners
                        // then switch between it and the title according to the result.
                        MovieDetailActivity.showLogoView(MovieDetailActivity.this);
                        // The extension check is case-insensitive, so ".SVG" also takes the vector
                        // path. Here DATA caches only the downloaded file.
                        if (logoPath.toLowerCase().endsWith(".svg")) {
                            // SVG logos are decoded separately and drawn through their own target
                            Glide.with(MovieDetailActivity.this)
                                    .as(PictureDrawable.class)
                                    .load(ImageUrls.BASE_URL
                                    + logoPath)
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .listener(new RequestListener<PictureDrawable>() {
                                // Each listener returns false, so Glide still delivers its result
                                // to the target after the view switch.
                                @Override
                                public boolean onLoadFailed(GlideException failure,
                                        Object model, Target<PictureDrawable> target, boolean isFirstResource) {
                                    MovieDetailActivity.showTitleFallback(MovieDetailActivity.this);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(PictureDrawable resource,
                                        Object model, Target<PictureDrawable> target, DataSource source, boolean isFirstResource) {
                                    MovieDetailActivity.showLogoView(MovieDetailActivity.this);
                                    return false;
                                }
                            }).into(new SvgViewTarget(MovieDetailActivity.getLogoView(MovieDetailActivity.this)));
                            // Returning here keeps the bitmap load below from starting as well.
                            return;
                        }
                        // Raster logos load as a Bitmap straight into the logo ImageView, and
                        // AUTOMATIC leaves the disk-caching choice to Glide.
                        Glide.with(MovieDetailActivity.this)
                                .asBitmap()
                                .load(ImageUrls.BASE_URL
                                + logoPath)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException failure,
                                    Object model, Target<Bitmap> target, boolean isFirstResource) {
                                MovieDetailActivity.showTitleFallback(MovieDetailActivity.this);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap bitmap,
                                    Object model, Target<Bitmap> target, DataSource source, boolean isFirstResource) {
                                MovieDetailActivity.showLogoView(MovieDetailActivity.this);
                                return false;
                            }
                        }).into(MovieDetailActivity.getLogoView(MovieDetailActivity.this));
                        return;
                    }
                    MovieDetailActivity.showTitleFallback(MovieDetailActivity.this);
                    return;
                }
            }

            @Override
            public void onFailure(Call<BrandLogos> call,
                    Throwable error) {
                // Also reached after the last retry, with the wrapped HTTP code.
                MovieDetailActivity.showTitleFallback(MovieDetailActivity.this);
            }
        });
    }

    public final void formatMovieMeta(List<Genre> genres, String releaseDate, Integer runtime, Double rating) {
        // Builds one line of parts joined by " • " and writes it into genresText, replacing any
        // text setGenres left there. Example: Drama, "2019-05-03", 135 and 7.46 give "Drama • 2019
        // • 2 hr 15 min • ★ 7.5" in a locale that uses a dot as decimal separator.
        StringBuilder meta = new StringBuilder();

        if (genres != null && !genres.isEmpty()) {
            // Only the first genre is used.
            if (genres.get(0) != null && genres.get(0).getGenreName() != null) {
                meta.append(genres.get(0).getGenreName()).append(" • ");
            }
        }

        if (releaseDate != null && !releaseDate.trim().isEmpty()) {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
            try {
                Date date = inputFormat.parse(releaseDate);
                String year = outputFormat.format(date);
                meta.append(year).append(" • ");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // A zero or null runtime adds nothing; 45 gives "45 min" and 60 gives "1 hr 0 min".
        if (runtime != null && runtime != 0) {
            if (runtime < 60) {
                meta.append(runtime).append(" min • ");
            } else {
                int hours = runtime / 60;
                int minutes = runtime % 60;
                meta.append(hours).append(" hr ").append(minutes).append(" min • ");
            }
        }

        // With a zero or absent rating, the line ends with the separator of the last part added.
        if (rating != null && rating != 0) {
            meta.append(String.format("★ %.1f", rating));
        }

        genresText.setText(meta.toString());
    }

    public final void loadSimilarMovies() {
        similarCall = ApiClient.getClient(this).create(TmdbApi.class)
                .getSimilarMovies(movieId, ConstantTable.apiKey, ApiParams.getLanguage(this), 1);
        similarCall.enqueue(new Callback<MovieListResponse>() {
            int retries;

            @Override
            public void onResponse(Call<MovieListResponse> call, Response<MovieListResponse> response) {
                if (!response.isSuccessful()) {
                    // Retry the same request, up to ApiClient.MAX_RETRIES times
                    if (retries++ < ApiClient.MAX_RETRIES) {
                        similarCall = call.clone();
                        similarCall.enqueue(this);
                    }
                    return;
                }
                // Results are appended in response order after any entries already in the list.
                if (response.body() != null && response.body().getResults() != null) {
                    similarMovies.addAll(response.body().getResults());
                    updateListVisibility();
                    return;
                }
                // A successful response with no results still refreshes the adapter.
                updateListVisibility();
            }

            @Override
            public void onFailure(Call<MovieListResponse> call, Throwable t) {
            }
        });

    }

    public final void loadTrailers() {
        TmdbApi apiService = ApiClient.getClient(this).create(TmdbApi.class);
        videosCall = apiService.getMovieVideos(movieId, ConstantTable.apiKey, ApiParams.getLanguage(this));
        videosCall.enqueue(new Callback<VideoList>() {
            int retries;

            @Override
            public void onResponse(Call<VideoList> call, Response<VideoList> response) {
                // An unsuccessful response re-enqueues a copy of the call with this same
                // callback, up to ApiClient.MAX_RETRIES times.
                if (!response.isSuccessful()) {
                    if (retries++ < ApiClient.MAX_RETRIES) {
                        // Retry with a fresh copy of the request
                        videosCall = call.clone();
                        videosCall.enqueue(this);
                    }
                    return;
                }
                if (response.body() == null || response.body().getVideos() == null)
                    return;
                for (VideoItem video : response.body().getVideos()) {
                    // Only entries whose site is exactly "YouTube" and whose type is exactly
                    // "Trailer" are kept. The comparison is case-sensitive, and every other kind
                    // of video is dropped.
                    if (video != null && video.getSite() != null && video.getSite().equals("YouTube") && video.getType() != null && video.getType().equals("Trailer")) {
                        trailers.add(video);
                    }
                }
                // The Trailers header appears only when something was kept.
                if (!trailers.isEmpty()) {
                    trailerText.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<VideoList> call, Throwable t) {
            }
        });
    }


    public final void setReleaseYear(String releaseDate) {
        // Example: "2019-05-03" shows "2019". A null or blank date clears the view, while a parse
        // failure leaves whatever text it already had.
        if (releaseDate == null || releaseDate.trim().isEmpty()) {
            releaseYearText.setText("");
            return;
        }

        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("yyyy");

        try {
            Date date = inputFormat.parse(releaseDate);
            releaseYearText.setText(outputFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public final void setupWatchlistButton() {
        favoriteButton.setOnClickListener(v -> {
            // A tap while logged out only shows the toast. The toggle never runs, so the button
            // stays enabled.
            if (!isLoggedIn()) {
                showFavoriteLoginToast();
                return;
            }
            onActionButtonClick();
        });
    }

    public final void showWatchlistToast(boolean added) {
        int messageResId = added ? R.string.added_watchlist : R.string.removed_watchlist;
        Toast.makeText(this,
                getResources().getString(messageResId),
                Toast.LENGTH_SHORT).show();
    }

    public final void showFavoriteLoginToast() {
        // With a server mode on the fixed message is shown; otherwise the login_now string.
        Toast.makeText(this,
                (ConstantTable.isPanelModeEnabled || ConstantTable.isLinksModeEnabled)
                        ? "Please login to add favorites"
                        : getResources().getString(R.string.login_now),
                Toast.LENGTH_LONG).show();
    }

    /**
     * Requests the favorite movies for the stored session.
     */
    public final void loadFavoriteMovies() {
        // Without a stored token nothing is requested, and the icon keeps its local state.
        SessionStore sessionStore = new SessionStore(this);
        String sessionId = sessionStore.getToken();
        if (sessionId == null) return;

        // The TMDB client takes precedence when both flags are set; with neither set, no request
        // is made.
        if (ConstantTable.isPanelModeEnabled) {
            TmdbApi api = ApiClient.getClient(MovieDetailActivity.this).create(TmdbApi.class);
            // Both branches share responseListener, so the answer is handled the same way
            // whichever server gives it. Only the movies in this one response count: if this movie
            // isn't among them, setFavorite(false) removes it from the local store.
            api.getFavorites(ConstantTable.apiKey, sessionId, 1, 50, "movie").enqueue(responseListener);
        } else if (ConstantTable.isLinksModeEnabled) {
            TmdbApi api2 = ApiClient.getPanelClient(MovieDetailActivity.this).create(TmdbApi.class);
            api2.getFavorites(ConstantTable.panelApiKey, sessionId, 1, 50, "movie").enqueue(responseListener);
        }
    }

    /**
     * Updates the favorite icon from the stored favorites; the tag holds 1 when the movie is not a favorite.
     */
    public final void updateFavoriteIcon() {
        // Skipped before the button is bound and when no movie id was read.
        if (favoriteButton != null && movieId != -1) {
            boolean isFav = FavoritesStore.isFavorite(this, movieId);
            // bindShareData calls this through refreshIfNeeded before it installs the click
            // listener, so the tag is set before any tap can read it.
            favoriteButton.setTag(Integer.valueOf(isFav ? 0 : 1));
            favoriteButton.setImageResource(isFav ? R.drawable.ic_fav_filled : R.drawable.ic_fav_outline);
        }
    }

    /**
     * Adds or removes this movie from the stored favorites.
     *
     * @param fav true to add, false to remove
     */
    public final void setFavoriteState(boolean fav) {
        // Unlike setFavorite, this writes without checking the current state and runs on the
        // calling thread.
        if (fav) {
            FavoritesStore.add(this, movieId, posterUrl, movieTitle, releaseDate);
        } else {
            FavoritesStore.remove(this, movieId);
        }
    }

    public final void updateListVisibility() {
        // The section is only ever shown here, never hidden, so an empty list leaves its current
        // visibility unchanged.
        if (!similarMovies.isEmpty()) {
            relatedText.setVisibility(View.VISIBLE);
        }
        relatedAdapter.notifyDataSetChanged();
    }

    /**
     * Static forwarders that take the activity explicitly; responseListener uses the first two.
     */
    public static boolean isInList(MovieDetailActivity activity, List<SearchResult> list) {
        return activity.containsMovie(list);
    }

    public static void callSetFavorite(MovieDetailActivity activity, boolean isInList) {
        activity.setFavorite(isInList);
    }

    /**
     * Each of these returns the field as it is bound now, which is null before onCreate binds it.
     */
    public static ImageView getPosterImage(MovieDetailActivity activity) {
        return activity.posterImage;
    }

    public static ProgressBar getProgressBar(MovieDetailActivity activity) {
        return activity.progressBar;
    }

    public static ImageButton getFavoriteButton(MovieDetailActivity activity) {
        return activity.favoriteButton;
    }

    /** Starts the rows that follow the details: cast, trailers and similar movies. */
    public static void loadDetails(MovieDetailActivity activity) {
        // The three requests run independently, each filling its own list, so the order of these
        // calls does not decide which row fills first.
        activity.loadCredits();
        activity.loadTrailers();
        activity.loadSimilarMovies();
    }

    public static ImageView getLogoView(MovieDetailActivity activity) {
        // Looked up by id on every call rather than kept in a field.
        return activity.findViewById(R.id.image_view_logo_movie_detail);
    }

    public static void showTitleFallback(MovieDetailActivity activity) {
        // The title and logo are shown one at a time: each of these two methods hides the other.
        activity.titleText.setVisibility(View.VISIBLE);
        getLogoView(activity).setVisibility(View.GONE);
    }

    public static void showLogoView(MovieDetailActivity activity) {
        activity.titleText.setVisibility(View.GONE);
        getLogoView(activity).setVisibility(View.VISIBLE);
    }


    // The continue-watching entry that the Play card resumes, read in bindPlayButton.
    public app.media.RecentVideo recentVideo = null;

    public final void bindPlayButton() {
        // The movie id is used as a string key, together with the type "movie".
        hasWatchEvent = ContinueWatchingStore.hasEvent(this, String.valueOf(movieId), "movie");
        if(hasWatchEvent){
            playButtonText.setText(getString(R.string.resume_watching));
            // The saved event is only read when one exists, so recentVideo stays unset otherwise.
            recentVideo = ContinueWatchingStore.getLastWatched(this, String.valueOf(movieId), "movie");
        } else
            playButtonText.setText(getString(R.string.play));
        // The click listener is set whether or not an event exists; onWatchClicked decides what a
        // tap does.
        cardView.setOnClickListener(new android.view.View.OnClickListener() { 
            @Override 
            public void onClick(android.view.View view) { 
                onWatchClicked(); } 
        });
    }

    /* =========================================================
       WATCH MOVIE
       ========================================================= */
    public final void onWatchClicked() {

        // Logged-in users outside free mode get the server picker right away and skip the
        // release-date check.
        if (UserSession.isLoggedIn() && !ConstantTable.isFreeMode) {
            ServerDialogFragment.newInstance(
                    getSupportFragmentManager(),
                    String.valueOf(movieId),
                    "movie",
                    movieTitle,
                    0,0
            );
            return;
        }

        // A null releaseDate makes parse throw, and the broad catch leaves releasedDate null, so
        // the tap then does nothing.
        Date releasedDate = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            releasedDate = sdf.parse(releaseDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (releasedDate == null) return;

        // Example: today's date parses to midnight, which is not after now, so the movie plays;
        // any later day shows the not-published toast.
        if (releasedDate.after(new Date()))
            Toast.makeText(MovieDetailActivity.this,R.string.movie_not_published, Toast.LENGTH_SHORT).show();
        else {
            // When hasWatchEvent is true, the user chooses between resuming and picking a new link.
            // Otherwise links open directly.
            if (hasWatchEvent) {
                new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                        .setTitle(getResources().getString(R.string.continue_watching_title))
                        .setMessage(getResources().getString(R.string.continue_watching_message))
                        .setPositiveButton(getResources().getString(R.string.continue_watching_yes), (dialog, which) -> {
                            dialog.dismiss();
                            playContinueWatching();
                        })
                        .setNegativeButton(getResources().getString(R.string.pick_new), (dialog, which) -> {
                            dialog.dismiss();
                            openLinks();
                        })
                        .show();
            } else {
                openLinks();
            }
        }
    }



    /**
     * Outside direct-links mode LinksActivity opens at once. In direct-links mode, the answer from
     * fetchMovieLinks decides whether the same intent is sent.
     */
    public final void openLinks() {
        if (!ConstantTable.isDirectLinks) {
            Intent intent = new Intent(MovieDetailActivity.this, LinksActivity.class);
            intent.putExtra("type", "movie");
            intent.putExtra("server", "number");
            intent.putExtra("videoID", String.valueOf(movieId));
            intent.putExtra("imdbID", imdbId);
            intent.putExtra("title", movieTitle);
            intent.putExtra("castImageUrl", posterUrl);
            intent.putExtra("videoDate", releaseDate);
            // With CLEAR_TOP, if LinksActivity is already in the task, the activities above it are
            // closed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            // Three outcomes: no answer yet gives the wait toast, an answer with no links gives
            // "No videos found", and otherwise LinksActivity opens.
            if (linksChecked) {
                if (linksAvailable) {
                    Intent intent = new Intent(MovieDetailActivity.this, LinksActivity.class);
                    intent.putExtra("type", "movie");
                    intent.putExtra("server", "number");
                    intent.putExtra("videoID", String.valueOf(movieId));
                    intent.putExtra("imdbID", imdbId);
                    intent.putExtra("title", movieTitle);
                    intent.putExtra("castImageUrl", posterUrl);
                    intent.putExtra("videoDate", releaseDate);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else Toast.makeText(this, "No videos found", Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(this, "Please wait, still loading...", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Set by fetchMovieLinks and cancelled in onDestroy.
     */
    public Call<MovieLinks> request;

    /**
     * Static forwarder called from onCreate.
     */
    public static void requestMovieLinks(MovieDetailActivity activity) {
        activity.fetchMovieLinks();
    }

    public final void fetchMovieLinks() {
        TmdbApi api = ApiClient.getClient(this).create(TmdbApi.class);
        // Uses ApiParams.apiKey, where the TMDB calls above pass ConstantTable.apiKey.
        request = api.getMovieLinks(movieId, ApiParams.apiKey);
        request.enqueue(new Callback<MovieLinks>() {
            @Override
            public void onResponse(Call<MovieLinks> call, Response<MovieLinks> response) {
                // Marked as checked before the body is examined, so every answered response ends
                // the waiting state in openLinks.
                linksChecked = true;
                if (response.isSuccessful() && response.body() != null && response.body().getLinks() != null) {
                    // An empty list marks the movie as having no links. A failed status or a
                    // missing body or list also sets false below, with no retry.
                    linksAvailable = !response.body().getLinks().isEmpty();
                    response.body().getLinks().size();
                    return;
                }
                linksAvailable = false;
            }

            @Override
            public void onFailure(Call<MovieLinks> call, Throwable t) {
                linksChecked = true;
                // On failure the links are treated as available
                linksAvailable = true;
                Log.e("MovieLinks", "Failed to check links, assuming available", t);
            }
        });
    }


    /**
     * Resumes the continue-watching entry in the player, if a playable URL can be resolved for it.
     */
    public final void playContinueWatching() {
        // Null when bindPlayButton found no event.
        if (recentVideo == null) {
            return;
        }
        
        // The saved season and episode numbers are passed along. A null URL from the store ends
        // the attempt without any message.
        String playUrl = ContinueWatchingStore.resolveUrl(this,
                recentVideo.getVideoId(),
                recentVideo.getVideoType(),
                recentVideo.getVideoSeasonNo(),
                recentVideo.getVideoEpisodeNo());
        if (playUrl == null) {
            return;
        }
        
        android.content.Intent intent = new android.content.Intent(this, PlayerActivity.class);
        intent.putExtra("type", recentVideo.getVideoType());
        // Unlike openLinks, this starts PlayerActivity directly with the resolved url and "array"
        // as server, and marks the launch with fromContinueWatching.
        intent.putExtra("server", "array");
        intent.putExtra("videoID", recentVideo.getVideoId());
        intent.putExtra("seasonNo", recentVideo.getVideoSeasonNo());
        intent.putExtra("episodeNo", recentVideo.getVideoEpisodeNo());
        intent.putExtra("imdbID", recentVideo.getVideoIMDBId());
        intent.putExtra("title", recentVideo.getVideoTitle());
        intent.putExtra("url", playUrl);
        intent.putExtra("videoCType", recentVideo.getVideoType());
        intent.putExtra("castImageUrl", recentVideo.getVideoPoster());
        intent.putExtra("videoDate", recentVideo.getVideoDate());
        intent.putExtra("fromContinueWatching", true);
        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
        
        startActivity(intent);
    }
}
