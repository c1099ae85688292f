/*
 * Shows one TV show, chosen by the "tv_show_id" intent extra, with its details, season and episode
 * lists, trailers, cast, similar shows, a favorite button and a play button. onCreate binds the
 * views and four horizontal lists whose backing lists are shared with their adapters; when online
 * it starts the details request, and the request callbacks, FavoriteCallback among them, reach
 * this activity's private fields and methods through the static call, get and set helpers.
 * Favorites change either only in FavoritesStore or through FavoritesManager, depending on the
 * ConstantTable mode flags. Playing an episode passes mayOpenEpisode, an optional resume dialog
 * and an episode-links check whose answer is kept in linksSeason, linksEpisode, linksChecked and
 * linksAvailable. onDestroy cancels the calls held in fields.
 */
package com.renleria.app.activities;

import com.renleria.app.videoplayer.PlayerActivity;
import app.auth.UserSession;
import app.player.ServerDialogFragment;
import app.analytics.ContinueWatchingStore;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;

import com.renleria.app.R;

import app.api.ApiClient;
import app.api.TmdbApi;
import app.auth.AccessChecker;
import app.auth.AdLauncher;
import app.auth.AdManager;
import app.auth.TraktSession;
import app.auth.AuthManager;
import app.auth.ConstantTable;
import app.auth.FavoritesManager;
import app.auth.ImageUrls;
import app.brand.BrandLogos;
import app.brand.Logo;
import app.auth.NetworkChecker;
import app.auth.ShareHelper;
import app.cast.CastAdapter2;
import app.cast.EpisodeAdapter;
import app.cast.PosterAdapter;
import app.cast.VideoAdapter;
import app.home.FragmentHelper;
import app.home.VideoPlayerCallbacks;
import app.media.RecentVideo;
import app.model2.SearchResponse;
import app.model2.SearchResult;
import app.session.SessionStore;
import base.BaseActivity;
import config.ApiParams;
import i8.FavoritesStore;
import model.CastMember;
import model.Episode;
import model.EpisodeLinks;
import media.genre.Genre;
import model.Season;
import app.model.ShowPage;
import model.TvShowCredits;
import model.VideoItem;
import model.VideoList;
import sheets.SeasonBottomSheet;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for both interfaces it names: playEpisode, openFragment and bindSeasonEntry
 * are its overrides outside the lifecycle ones, and onCreate hands this activity to EpisodeAdapter
 * as its listener.
 */
public class ShowDetailActivity extends BaseActivity implements VideoPlayerCallbacks.OnVideoEventListener, EpisodeAdapter.EpisodeClickListener {

    public AppBarLayout appBarLayout;
    public ImageView backdropImage, posterImage;
    public TextView titleToolbarText;
    public ImageButton favoriteButton,shareButton,favButton;
    public CardView playCard;
    public TextView genreText, releaseYearText, overviewText, titleText, seeAllText;
    public TextView playButtonText, originalNameText, originalLanguageText;
    public TextView relatedText, languageText, countryText, firstAirDateText, lastAirDateText, statusText;

    public ProgressBar loadingProgress;
    public VideoAdapter trailerAdapter;
    public EpisodeAdapter episodeAdapter;
    public CastAdapter2 castAdapter;
    public PosterAdapter similarAdapter;
    public RecyclerView episodeRecycler;
    public RecyclerView trailerRecycler;
    public RecyclerView castRecycler, similarRecycler;
    public ProgressBar episodesProgress;


    /**
     * trailerAdapter holds this same list object; loadTrailers adds to it and then notifies the
     * adapter, so assigning a new list here would leave the adapter showing the old one.
     */
    public List trailers;
    public TextView homepageText;
    public TextView seasonText;
    /**
     * Set once in onCreate from the intent; -1 means no show, which makes onCreate finish, and
     * updateFavoriteIcon and refreshFavoriteState also treat -1 as no show.
     */
    public int tvShowId;
    /**
     * Raw List, like trailers, so elements are unchecked.
     */
    public List episodes;

    //region Variables
    public List seasonList;
    /**
     * Each request is kept in a field so onDestroy can cancel it; loadCredits, loadTrailers and
     * loadSimilarShows overwrite their field with the clone they retry, so the field names the
     * latest attempt.
     */
    public Call detailsCall;
    public Call seasonsCall;
    public Call episodesCall;
    public Call creditsCall;
    public Call recommendationsCall;
    public Call videosCall;
    /**
     * castList and similarList are shared with castAdapter and similarAdapter in the same way
     * trailers is shared with trailerAdapter.
     */
    public List castList;
    public List similarList;
    public String showId;
    public String showTitle;
    public String posterUrl;
    public String backdropUrl;
    public RelativeLayout loadingLayout;
    /**
     * Refreshed by checkAccess on every resume.
     */
    public boolean isForbidden;
    public AuthManager authManager;
    public TraktSession traktSession;
    public Call searchCall;
    /**
     * Stays -1 until a season is bound; refreshSeasonSelector and bindSeasonEntry set it, and
     * showSeasonPicker passes it to SeasonBottomSheet as the current choice.
     */
    public int selectedSeasonIndex = -1;
    public Season currentSeason = null;
    /**
     * Filled by bindPlayButton from ContinueWatchingStore; the play card resumes only when
     * hasWatchEvent is true and recentVideo is non-null, and playTvShow returns early while
     * recentVideo is null.
     */
    public boolean hasWatchEvent = false;
    public RecentVideo recentVideo = null;
    public boolean hasLoaded = false;
    public boolean isResumed = false;
    public int selectedEpisodeIndex = -1;
    /**
     * linksSeason, linksEpisode, linksChecked and linksAvailable form a one-entry cache of the
     * last links request: playFirstEpisode and openEpisodeLinks reuse the flags when asked for the
     * same season and episode, and otherwise reset them and send a new request. linksSeason starts
     * at 1 and linksEpisode at 0.
     */
    public int linksSeason = 1;
    public String imageUrl;
    public ImageButton backButton;
    public ImageView logoImage;
    public TextView trailerText, castText, subtitleText;
    public RelativeLayout contentLayout;
    public View toolbar, loadingIndicator, errorLayout;
    /**
     * Holds the links request started by playFirstEpisode or openEpisodeLinks so onDestroy can
     * cancel it; loadEpisodeLinks keeps its call in a local variable instead.
     */
    public Call episodeLinksCall;
    public boolean linksAvailable, linksChecked;
    public int linksEpisode;

    // Puts the returned search results into the list and updates the loading state.
    public final Callback<SearchResponse> loadCallback = new Callback<SearchResponse>() {
        @Override
        public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
            // Only a successful response with a results list is checked; any other answer leaves
            // FavoritesStore and the icon as they were.
            if (response.isSuccessful() && response.body() != null && response.body().getResults() != null) {
                boolean isInList = ShowDetailActivity.isInList(ShowDetailActivity.this, response.body().getResults());
                // The favorite state is taken from what isInList returns, so it is set only after
                // the results have been checked.
                ShowDetailActivity.callSetFavorite(ShowDetailActivity.this, isInList);
            }
        }

        // A failed favorites request changes nothing, so the icon keeps the state stored locally
        // in FavoritesStore.
        @Override
        public void onFailure(Call<SearchResponse> call, Throwable t) {
        }
    };

    /**
     * The static bridges that follow let the anonymous and nested callbacks reach private members;
     * this one forwards to containsTvShow, whose result loadCallback passes on to setFavorite.
     */
    public static boolean isInList(ShowDetailActivity activity, List shows) {
        return activity.containsTvShow(shows);
    }

    public static void callSetFavorite(ShowDetailActivity activity, boolean isInList) {
        activity.setFavorite(isInList);
    }

    public static ImageButton getShareButton(ShowDetailActivity activity) {
        return activity.shareButton;
    }

    /**
     * Forwards to setupShareButton, which returns at once when tvId is null.
     */
    public static void callSetupShareButton(ShowDetailActivity activity, Integer tvId, String posterPath, String title, String firstAirDate) {
        activity.setupShareButton(tvId, posterPath, title, firstAirDate);
    }

    /**
     * Reads the showTitle field that setupShareButton or setShowTitle last stored; it is null
     * before either runs.
     */
    public static String getShowTitle(ShowDetailActivity activity) {
        return activity.showTitle;
    }

    /**
     * Stores the argument in showTitle and returns that same value, so the call can be used as an
     * expression.
     */
    public static String setShowTitle(ShowDetailActivity activity, String title) {
        activity.showTitle = title;
        return title;
    }

    /**
     * Each view getter below returns the field named in its body.
     */
    public static TextView getTitleText(ShowDetailActivity activity) {
        return activity.titleText;
    }

    public static TextView getOriginalNameText(ShowDetailActivity activity) {
        return activity.originalNameText;
    }

    public static TextView getOverviewText(ShowDetailActivity activity) {
        return activity.overviewText;
    }

    public static TextView getOriginalLanguageText(ShowDetailActivity activity) {
        return activity.originalLanguageText;
    }

    public static TextView getFirstAirDateText(ShowDetailActivity activity) {
        return activity.firstAirDateText;
    }

    public static TextView getLastAirDateText(ShowDetailActivity activity) {
        return activity.lastAirDateText;
    }

    public static TextView getStatusText(ShowDetailActivity activity) {
        return activity.statusText;
    }

    public static ImageButton getFavButton(ShowDetailActivity activity) {
        return activity.favButton;
    }

    public static TextView getHomepageText(ShowDetailActivity activity) {
        return activity.homepageText;
    }

    public static String getPosterUrl(ShowDetailActivity activity) {
        return activity.posterUrl;
    }

    /**
     * Writes the argument into posterUrl and returns it unchanged.
     */
    public static String setPosterUrl(ShowDetailActivity activity, String url) {
        activity.posterUrl = url;
        return url;
    }

    /**
     * Returns backdropUrl as stored.
     */
    public static String getBackdropUrl(ShowDetailActivity activity) {
        return activity.backdropUrl;
    }

    /**
     * Returns the value it just stored, so a caller can assign and use the URL in one expression.
     */
    public static String setBackdropUrl(ShowDetailActivity activity, String url) {
        activity.backdropUrl = url;
        return url;
    }

    public static EpisodeAdapter getEpisodeAdapter(ShowDetailActivity activity) {
        return activity.episodeAdapter;
    }

    public static ImageView getBackdropImage(ShowDetailActivity activity) {
        return activity.backdropImage;
    }

    public static ProgressBar getLoadingProgress(ShowDetailActivity activity) {
        return activity.loadingProgress;
    }

    /**
     * Returns the shared seasonList object, so entries a caller adds are the ones getFirstSeason,
     * updateSubtitle and refreshSeasonSelector later read.
     */
    public static List getSeasonList(ShowDetailActivity activity) {
        return activity.seasonList;
    }

    public static void callRefreshSeasonSelector(ShowDetailActivity activity) {
        activity.refreshSeasonSelector();
    }

    public static void callResolveSeasonNumber(ShowDetailActivity activity) {
        activity.resolveSeasonNumber();
    }

    public static TextView getSeasonText(ShowDetailActivity activity) {
        return activity.seasonText;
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

    /**
     * Forwards to updateSubtitle, whose season count comes from seasonList at the moment of the
     * call, so the count reflects only seasons already added.
     */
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

    public static TextView getTitleToolbarText(ShowDetailActivity activity) {
        return activity.titleToolbarText;
    }

    public static Call getSearchCall(ShowDetailActivity activity) {
        return activity.searchCall;
    }

    public static Call setSearchCall(ShowDetailActivity activity, Call call) {
        activity.searchCall = call;
        return call;
    }

    public static void callShowLoadingState(ShowDetailActivity a){a.showLoadingState();}

    public static void callToggleProgressVisibility(ShowDetailActivity a){a.toggleProgressVisibility();}

    public static void callUpdateFavoriteIcon(ShowDetailActivity a){a.updateFavoriteIcon();}

    public static ImageView getPosterImage(ShowDetailActivity a){return a.posterImage;}

    public static ProgressBar getEpisodesProgress(ShowDetailActivity a){return a.episodesProgress;}

    public static Call getEpisodesCall(ShowDetailActivity a){return a.episodesCall;}

    /**
     * Returns the Call it stores so the caller can assign and use it in one expression; the same
     * holds for setVideosCall.
     */
    public static Call setEpisodesCall(ShowDetailActivity a,Call c){a.episodesCall=c;return c;}

    public static List getEpisodes(ShowDetailActivity a){return a.episodes;}

    /**
     * Returns originalNameText, the same view getOriginalNameText returns.
     */
    public static TextView getTitleView4(ShowDetailActivity a){return a.originalNameText;}

    /**
     * Returns the currentSeason field, a Season.
     */
    public static Season getCurrentSeason(ShowDetailActivity a){return a.currentSeason;}

    public static int getTvShowId(ShowDetailActivity a){return a.tvShowId;}


    public static Call getVideosCall(ShowDetailActivity a){return a.videosCall;}

    public static Call setVideosCall(ShowDetailActivity a,Call c){a.videosCall=c;return c;}

    public static List getTrailers(ShowDetailActivity a){return a.trailers;}

    public static void callShowWatchlistToast(ShowDetailActivity a,boolean b){a.showWatchlistToast(b);}

    public static TextView getSeeAllText(ShowDetailActivity a){return a.seeAllText;}

    public static VideoAdapter getTrailerAdapter(ShowDetailActivity a){return a.trailerAdapter;}

	/**
	 * Returns the similarList field itself, so a caller's changes to the list reach the activity.
	 */
	public static List getSimilarList(final ShowDetailActivity activity) {
		return activity.similarList;
	}

	/**
	 * Like the other setters it returns the value it stored, which the links callbacks use to set
	 * and branch in one step.
	 */
	public static boolean setLinksChecked(final ShowDetailActivity activity, final boolean linksChecked) {
		activity.linksChecked = linksChecked;
		return linksChecked;
	}

	/**
	 * Yields linksEpisode, while getLinksSeason yields linksSeason.
	 */
	public static int getLinksEpisode(final ShowDetailActivity activity) {
		return activity.linksEpisode;
	}


	public static void callLoadTvShowLogo(final ShowDetailActivity activity) {
		activity.loadTvShowLogo();
	}
	public static Call getCreditsCall(final ShowDetailActivity activity) {
		return activity.creditsCall;
	}

	public static List getEpisodeList(final ShowDetailActivity activity) {
		return activity.episodes;
	}

	/**
	 * Writes recommendationsCall, the field getRecommendationsCall reads.
	 */
	public static Call setRecommendationsCall(final ShowDetailActivity activity, final Call call) {
		activity.recommendationsCall = call;
		return call;
	}

	/**
	 * Returns the linksAvailable field, so true here means the episode has links.
	 */
	public static boolean isLinksAvailable(final ShowDetailActivity activity) {
		return activity.linksAvailable;
	}

	/**
	 * Lets the similar-shows callback refresh the related header and list.
	 */
	public static void callRefreshAdapterView(final ShowDetailActivity activity) {
		activity.refreshAdapterView();
	}
	/**
	 * Writes creditsCall, the field getCreditsCall reads.
	 */
	public static Call setCreditsCall(final ShowDetailActivity activity, final Call call) {
		activity.creditsCall = call;
		return call;
	}

	/**
	 * Writes linksAvailable and returns the same value, so a caller can set and test it in one
	 * expression; the other setters follow this pattern.
	 */
	public static boolean setLinksAvailable(final ShowDetailActivity activity, final boolean linksAvailable) {
		activity.linksAvailable = linksAvailable;
		return linksAvailable;
	}

	public static TextView getCastText(final ShowDetailActivity activity) {
		return activity.castText;
	}

	public static CastAdapter2 getCastAdapter(final ShowDetailActivity activity) {
		return activity.castAdapter;
	}
	public static Call getRecommendationsCall(final ShowDetailActivity activity) {
		return activity.recommendationsCall;
	}

	public static Call getDetailsCall(final ShowDetailActivity activity) {
		return activity.detailsCall;
	}

	public static int getLinksSeason(final ShowDetailActivity activity) {
		return activity.linksSeason;
	}

	public static AppBarLayout getAppBarLayout(final ShowDetailActivity activity) {
		return activity.appBarLayout;
	}

    /**
     * Forwards to loadEpisodeLinks, which checks linksSeason and linksEpisode as they stand when
     * it runs.
     */
    public static void callLoadEpisodeLinks(ShowDetailActivity activity) {
        activity.loadEpisodeLinks();
    }

    // Converts "yyyy-MM-dd" into "dd MMMM yyyy"; returns "" on null or unparsable input.
    public static String formatDate(String dateStr) {
        // Null input returns the empty string before any parsing, and mayOpenEpisode later rejects
        // that empty string because it cannot be parsed.
        if (dateStr == null) return "";
        // No locale is given, so the month name follows the default locale, which matches the
        // Locale.getDefault() parser in mayOpenEpisode; for example "2021-03-05" becomes "05 March
        // 2021" in an English locale.
        SimpleDateFormat inFmt = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = inFmt.parse(dateStr);
            // The same formatter is reused: after the parse, applyPattern switches it to the
            // output pattern before format runs.
            inFmt.applyPattern("dd MMMM yyyy");
            return inFmt.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reached only after canUseFavorites passed in the click listener that setupWatchlistButton
     * installs.
     */
    private void onFavoriteClicked() {
        // The tag read below is written by updateFavoriteIcon, which checkAccess calls on each
        // resume once access is allowed.
        favButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // The button stays disabled until the change finishes: toggleFavoriteLocally enables it
        // again at once and FavoriteCallback does so on result or error, so a second tap cannot
        // start a second request in the meantime.
        favButton.setEnabled(false);

        // Tag 0 means the show is already a favorite, so the click removes it.
        boolean isActive = ((Integer) favButton.getTag()).intValue() == 0;

        // Without a server mode the change is applied locally and no FavoritesManager request
        // is made.
        if (!ConstantTable.isPanelModeEnabled && !ConstantTable.isLinksModeEnabled) {
            toggleFavoriteLocally(isActive);
            return;
        }
        toggleFavoriteOnServer(isActive);
    }

    /**
     * Applies the toggle in FavoritesStore alone and gives feedback at once; no request is sent.
     */
    private void toggleFavoriteLocally(boolean isActive) {
        // isActive true (tag 0, already a favorite) removes the show and shows the removed toast;
        // false adds it and shows the added toast.
        setFavoriteState(!isActive);
        updateFavoriteIcon();
        favButton.setEnabled(true);
        showWatchlistToast(!isActive);
    }

    /**
     * Sends an add or remove request through FavoritesManager; the icon, store and toast change
     * only when FavoriteCallback hears back, and the isActive value it receives tells it which way
     * the toggle went.
     */
    private void toggleFavoriteOnServer(boolean isActive) {
        FavoriteCallback callback = new FavoriteCallback(this, isActive);
        if (!isActive) {
            FavoritesManager.addFavorite(this, tvShowId, "tv", callback);
            return;
        }
        FavoritesManager.removeFavorite(this, tvShowId, "tv", callback);
    }

    /**
     * Shows the locally stored state first; then, in a server mode with a connection, it asks for
     * the server's favorites list, whose answer loadCallback applies through setFavorite.
     */
    private void refreshFavoriteState() {
        if (tvShowId != -1) {
            updateFavoriteIcon();
            if ((ConstantTable.isPanelModeEnabled || ConstantTable.isLinksModeEnabled) && new NetworkChecker(this).isConnected()) {
                loadFavorites();
            }
        }
    }

    /**
     * Decides whether a favorite tap goes ahead; on false the click listener shows the login toast
     * instead.
     */
    private boolean canUseFavorites() {
        // With a server mode only the connection counts; otherwise the user must be signed in.
        if (ConstantTable.isPanelModeEnabled || ConstantTable.isLinksModeEnabled) {
            return new NetworkChecker(this).isConnected();
        }
        return isLoggedIn();
    }

    /**
     * Each flag is checked on its own, so several banners can attach to contentLayout together, in
     * this order. Interstitials are only loaded here, but the Unity rewarded and Zenvovel ads are
     * shown at once.
     */
    private void loadAds() {
        // Called only from onCreate after the connection check, so an offline start loads no ads.
        if (ConstantTable.admobBannerEnabled) {
            AdManager.showAdmobBanner(this, contentLayout);
        }
        if (ConstantTable.appLovinBannerEnabled) {
            AdManager.showAppLovinBanner(this, contentLayout);
        }
        if (ConstantTable.zenvovelBannerEnabled) {
            AdManager.showZenvovelBanner(this, contentLayout);
        }
        if (ConstantTable.unityBannerEnabled) {
            AdManager.showUnityBanner(this, contentLayout);
        }
        if (ConstantTable.admobInterstitialEnabled) {
            AdLauncher.loadAdmobInterstitial(this);
        }
        if (ConstantTable.startAppEnabled) {
            AdLauncher.initStartApp(this);
        }
        if (ConstantTable.unityRewardedEnabled) {
            AdLauncher.showUnityRewardedAd(this);
        }
        if (ConstantTable.appLovinInterstitialEnabled) {
            AdLauncher.loadAppLovinInterstitial(this);
        }
        if (ConstantTable.zenvovelInterstitialEnabled) {
            AdLauncher.showZenvovelInterstitial(this);
        }
    }

    /**
     * Shows loadingProgress while the details request runs; DetailCallback receives the response.
     */
    private void loadTvShowDetails() {
        TmdbApi api = ApiClient.getClient(this).create(TmdbApi.class);
        loadingProgress.setVisibility(View.VISIBLE);
        detailsCall = api.getTVShowDetails(tvShowId, ConstantTable.apiKey, ApiParams.getLanguage(this));
        // Runs asynchronously; results reach DetailCallback later, and the call stays in
        // detailsCall.
        detailsCall.enqueue(new DetailCallback(this));
    }



    /**
     * Brings FavoritesStore in line with the server's answer and refreshes the icon, using
     * runOnUiThread so the store and icon work happens on the main thread whichever thread calls
     * it. A store entry is written only when it differs from favorite, so a repeated answer with
     * the same value changes nothing but the icon.
     */
    private void setFavorite(boolean favorite) {
        runOnUiThread(() -> {
            boolean isFavoriteShow = FavoritesStore.isFavorite(this, tvShowId);
            if (favorite && !isFavoriteShow) {
                FavoritesStore.add(this, tvShowId, posterUrl, showTitle, imageUrl);
            } else if (!favorite && isFavoriteShow) {
                FavoritesStore.remove(this, tvShowId);
            }
            updateFavoriteIcon();
        });
    }

    /**
     * Runs on every resume: a forbidden result starts ForbiddenActivity, otherwise the favorite
     * icon is refreshed.
     */
    private void checkAccess() {
        this.isForbidden = new AccessChecker(this).isForbidden(this);
        if (isForbidden) {
            Intent intent = new Intent(this, ForbiddenActivity.class);
            // NEW_TASK together with CLEAR_TASK clears the existing task, so back does not return
            // to this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            updateFavoriteIcon();
        }
    }


    /**
     * Fills castList from the credits request; the cast header appears only when at least one
     * named member arrived.
     */
    private void loadCredits() {
        TmdbApi apiService = ApiClient.getClient(this).create(TmdbApi.class);
        creditsCall = apiService.getTVShowCredits(tvShowId, ConstantTable.apiKey, ApiParams.getLanguage(this));
        creditsCall.enqueue(new Callback<TvShowCredits>() {
            // The counter belongs to this callback object, and each retry enqueues the same object
            // again, so the count carries across attempts: with a MAX_RETRIES of 3, unsuccessful
            // responses at counts 0, 1 and 2 retry and the fourth stops.
            int retries;

            @Override
            public void onResponse(Call<TvShowCredits> call, Response<TvShowCredits> response) {
                if (!response.isSuccessful()) {
                    // Retry the same request, up to ApiClient.MAX_RETRIES times
                    if (retries++ < ApiClient.MAX_RETRIES) {
                        // A Retrofit Call can be executed only once, so the retry sends a clone
                        // and stores it where onDestroy will cancel it.
                        creditsCall = call.clone();
                        creditsCall.enqueue(this);
                    }
                } else if (response.body() != null && response.body().getCasts() != null) {
                    for (CastMember m : response.body().getCasts()) {
                        // Only members with a name are added; castList is not cleared here, so
                        // entries from an earlier load remain.
                        if (m != null && m.getName() != null) castList.add(m);
                    }
                    if (!castList.isEmpty()) {
                        castText.setVisibility(View.VISIBLE);
                    }
                    castAdapter.notifyDataSetChanged();
                }
            }

            // Network failures end here without a retry; only unsuccessful HTTP responses are
            // retried above.
            @Override
            public void onFailure(Call<TvShowCredits> call, Throwable t) {

            }
        });
    }

    /**
     * Joins the genre names with ", " into genreText, so Drama then Comedy gives "Drama, Comedy";
     * a null list gives empty text and null entries are skipped.
     */
    private void showGenreText(List<Genre> genres) {
        String genreNames = "";

        if (genres != null) {
            for (int i = 0; i < genres.size(); i++) {
                if (genres.get(i) == null) continue;
                if (i == genres.size() - 1) {
                    genreNames = genreNames.concat(genres.get(i).getGenreName());
                } else {
                    genreNames = genreNames.concat(genres.get(i).getGenreName() + ", ");
                }
            }
        }
        genreText.setText(genreNames);
    }

    /**
     * Stores the show's details and wires the share button and the info card.
     */
    private void setupShareButton(Integer tvId, String posterPath, String title, String firstAirDate) {
        // Nothing is stored and the share button stays without a listener when tvId is null.
        if (tvId == null) return;

        ImageUrls.ready = true;
        // imageUrl is ImageUrls.baseUrl followed by posterPath; setFavoriteState and setFavorite
        // later save it with the favorite.
        String imagePath = ImageUrls.baseUrl + posterPath;
        // These fields are assigned before refreshFavoriteState() and loadEpisodeLinks() run, so
        // those calls see this show's values.
        this.imageUrl = imagePath;
        this.showTitle = title;
        this.posterUrl = firstAirDate;
        refreshFavoriteState();
        loadEpisodeLinks();

        // The share message uses the title passed to this call; the listener keeps that value for
        // every later tap.
        shareButton.setOnClickListener(v -> ShareHelper.share(ShowDetailActivity.this, getString(R.string.share_tv_show_message, title, getString(R.string.app_name), getString(R.string.app_name), getString(R.string.app_website))));
    }

    /**
     * Fills trailers from the videos request, keeping only items whose site is "YouTube" and whose
     * type is "Trailer".
     */
    private void loadTrailers() {
        videosCall = ApiClient.getClient(this).create(TmdbApi.class).getTVShowVideos(
                tvShowId, ConstantTable.apiKey, ApiParams.getLanguage(this));
        videosCall.enqueue(new Callback<VideoList>() {
            int retries;

            @Override
            public void onResponse(Call<VideoList> call, Response<VideoList> response) {
                if (!response.isSuccessful()) {
                    // Unsuccessful responses are retried with a fresh copy of the call, up to
                    // ApiClient.MAX_RETRIES times
                    if (retries++ < ApiClient.MAX_RETRIES) {
                        ShowDetailActivity.setVideosCall(ShowDetailActivity.this, call.clone());
                        ShowDetailActivity.getVideosCall(ShowDetailActivity.this).enqueue(this);
                    }
                } else {
                    // A successful response without a video list ends here without notifying the
                    // adapter.
                    if (response.body() == null || response.body().getVideos() == null) {
                        return;
                    }
                    for (VideoItem videoItem : response.body().getVideos()) {
                        if (videoItem != null && videoItem.getSite() != null && videoItem.getSite().equals("YouTube")) {
                            if (videoItem.getType() != null && videoItem.getType().equals("Trailer")) {
                                ShowDetailActivity.getTrailers(ShowDetailActivity.this).add(videoItem);
                            }
                        }
                    }
                    // trailerText is only ever made visible here, so once any trailer has arrived
                    // it stays shown.
                    if (!ShowDetailActivity.getTrailers(ShowDetailActivity.this).isEmpty()) {
                        trailerText.setVisibility(View.VISIBLE);
                    }

                    ShowDetailActivity.getTrailerAdapter(ShowDetailActivity.this).notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<VideoList> call, Throwable t) {
            }
        });
    }

    /**
     * Shows only the year, so "2019-09-20" gives "2019"; null or blank input clears the text, and
     * an unparsable date leaves the previous text in place.
     */
    private void showReleaseYear(String releaseDate) {
        if (releaseDate == null || releaseDate.trim().isEmpty()) {
            releaseYearText.setText("");
        } else {
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat targetFormat = new SimpleDateFormat("yyyy");
            try {
                Date date = originalFormat.parse(releaseDate);
                releaseYearText.setText(targetFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each tap asks canUseFavorites, so the mode flags and sign-in state are read at tap time, not
     * when the listener is set.
     */
    private void setupWatchlistButton() {
        favButton.setOnClickListener(view -> {
            if (!canUseFavorites()) {
                showLoginRequiredToast();
            } else {
                onFavoriteClicked();
            }
        });
    }

    private void showWatchlistToast(boolean added) {
        int resId = added ? R.string.added_watchlist : R.string.removed_watchlist;
        Toast.makeText(this, getResources().getString(resId),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides titleText and shows the toolbar view; no progress bar is touched.
     */
    private void toggleProgressVisibility() {
        titleText.setVisibility(View.GONE);
        toolbar.setVisibility(View.VISIBLE);
    }

    private void showLoadingState() {
        loadingIndicator.setVisibility(android.view.View.VISIBLE);
        errorLayout.setVisibility(android.view.View.GONE);
    }

    /**
     * Without a stored token no request is made. Only the first page of up to 50 tv favorites is
     * fetched, so containsTvShow in loadCallback sees at most those entries.
     */
    private void loadFavorites() {
        String sessionId = new SessionStore(this).getToken();
        if (sessionId == null) return;
        
        // Panel mode uses getClient with apiKey, links mode uses getPanelClient with panelApiKey;
        // both answers go to loadCallback.
        if (ConstantTable.isPanelModeEnabled) {
            TmdbApi api = ApiClient.getClient(this).create(TmdbApi.class);
            api.getFavorites(ConstantTable.apiKey, sessionId,
                    1, 50, "tv").enqueue(loadCallback);
        } else if (ConstantTable.isLinksModeEnabled) {
            TmdbApi api = ApiClient.getPanelClient(this).create(TmdbApi.class);
            api.getFavorites(ConstantTable.panelApiKey, sessionId,
                    1, 50, "tv").enqueue(loadCallback);
        }
    }

    /**
     * Reads FavoritesStore and writes both the icon and the tag that onFavoriteClicked reads back.
     */
    private void updateFavoriteIcon() {
        // A show id of -1 counts as no show, so the icon is left untouched.
        if (favButton == null || tvShowId == -1) return;
        boolean isFav = FavoritesStore.isFavorite(this, tvShowId);
        // The tag holds 1 when the show is not yet a favorite, 0 when it is.
        favButton.setTag(Integer.valueOf(isFav ? 0 : 1));
        favButton.setImageResource(isFav ? R.drawable.ic_fav_filled : R.drawable.ic_fav_outline);
    }

    /**
     * posterUrl, showTitle and imageUrl are saved as they stand at this moment, that is, whatever
     * setupShareButton or the static setters last stored.
     */
    private void setFavoriteState(boolean add) {
        if (add) {
            FavoritesStore.add(this, tvShowId, posterUrl, showTitle, imageUrl);
        } else {
            FavoritesStore.remove(this, tvShowId);
        }
    }

    /**
     * Without a server mode the message comes from the login_now string; in a server mode a fixed
     * English text is shown.
     */
    private void showLoginRequiredToast() {
        String msg = !ConstantTable.isPanelModeEnabled && !ConstantTable.isLinksModeEnabled 
                ? getResources().getString(R.string.login_now) 
                : "Please login to add favorites";
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Called after similarList has changed; it shows the related header when items exist and
     * redraws the list.
     */
    private void refreshAdapterView() {
        // The header is only ever shown here, never hidden again when similarList empties.
        if (!similarList.isEmpty()) {
            relatedText.setVisibility(android.view.View.VISIBLE);
        }
        similarAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_detail);
        // -1 is the default when the intent carries no "tv_show_id"
        // extra.
        tvShowId = getIntent().getIntExtra("tv_show_id", -1);
        // Without an id nothing else is set up: finish and return skip all the view lookups and
        // requests below.
        if (tvShowId == -1) {
            finish();
            return;
        }
        traktSession = new TraktSession(this);
        appBarLayout = findViewById(R.id.app_bar);
        titleText = findViewById(R.id.text_view_title_movie_detail);
        logoImage = findViewById(R.id.image_view_logo_show_detail);
        genreText = findViewById(R.id.contentGenre);
        releaseYearText = findViewById(R.id.releaseYear);
        subtitleText = findViewById(R.id.text_view_subtitle_movie_detail);
        overviewText = findViewById(R.id.contentDesc);
        originalNameText = findViewById(R.id.detailsOgTitle);
        originalLanguageText = findViewById(R.id.detailsLang);
        firstAirDateText = findViewById(R.id.firstEpiDate);
        lastAirDateText = findViewById(R.id.lastEpiDate);
        statusText = findViewById(R.id.showStatus);
        homepageText = findViewById(R.id.movieLink);
        contentLayout = findViewById(R.id.adView);
        posterImage = findViewById(R.id.image_view_poster);
        backdropImage = findViewById(R.id.image_view_backdrop);
        loadingProgress = findViewById(R.id.progress_bar_backdrop);
        // Stays hidden until loadTvShowDetails makes it visible.
        loadingProgress.setVisibility(View.GONE);
        playCard = findViewById(R.id.play_btn);
        playButtonText = findViewById(R.id.playButtonText);
        backButton = findViewById(R.id.image_button_back_movie_detail);
        backButton.setOnClickListener(view -> onBackPressed());
        titleToolbarText = findViewById(R.id.text_view_toolbar_title_movie_detail);
        favButton = findViewById(R.id.image_button_fav_movie_detail);
        // The favorite click listener is set here, but the icon and its tag are set by
        // updateFavoriteIcon, which checkAccess calls in onResume.
        setupWatchlistButton();
        shareButton = findViewById(R.id.image_button_share_movie_detail);
        seasonText = findViewById(R.id.seasonText);
        seeAllText = findViewById(R.id.seeAllTextView);
        episodesProgress = findViewById(R.id.seasonEpisodesProgress);
        episodeRecycler = findViewById(R.id.seasonEpisodesRecyclerView);
        // Each list is created before its adapter and handed to it, and the request callbacks add
        // to that same object before notifying, so these fields must keep pointing at the objects
        // created here.
        episodes = new ArrayList<>();
        episodeAdapter = new EpisodeAdapter(episodes, this);
        episodeRecycler.setAdapter(episodeAdapter);
        // false means items are not laid out in reverse. The three rows below use the same
        // setting.
        episodeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        trailerText = findViewById(R.id.trailerText);
        trailerRecycler = findViewById(R.id.trailerRv);
        // PagerSnapHelper makes the trailer row settle on one item per fling.
        new PagerSnapHelper().attachToRecyclerView(trailerRecycler);
        trailers = new ArrayList<>();
        trailerAdapter = new VideoAdapter(this, trailers);
        trailerRecycler.setAdapter(trailerAdapter);
        trailerRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        castText = findViewById(R.id.castText);
        castRecycler = findViewById(R.id.castRv);
        castList = new ArrayList<>();
        castAdapter = new CastAdapter2(this, castList);
        castRecycler.setAdapter(castAdapter);
        castRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        relatedText = findViewById(R.id.relatedText);
        similarRecycler = findViewById(R.id.relatedRv);
        similarList = new ArrayList<>();
        similarAdapter = new PosterAdapter(this, similarList);
        similarRecycler.setAdapter(similarAdapter);
        similarRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // seasonList starts empty, so getFirstSeason returns null and the first-episode path of
        // the play card does nothing until seasons are added.
        seasonList = new ArrayList<>();
        // bindPlayButton runs once playCard, playButtonText and seasonList exist, and it reads
        // tvShowId, which is set above.
        bindPlayButton();
        authManager = AuthManager.getInstance(ShowDetailActivity.this);
        NetworkChecker networkChecker = new NetworkChecker(this);
        // When offline no request is sent and no ad is loaded, and nothing in this method tries
        // again later.
        if (networkChecker.isConnected()) {
            loadTvShowDetails();
            loadAds();
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first; the cancels that follow make pending Retrofit callbacks see
        // a cancelled call, which the links callbacks check with isCanceled before opening
        // anything.
        super.onDestroy();
        // Cancel any requests still in flight
        if (detailsCall != null) detailsCall.cancel();
        if (episodesCall != null) episodesCall.cancel();
        if (videosCall != null) videosCall.cancel();
        if (creditsCall != null) creditsCall.cancel();
        if (recommendationsCall != null) recommendationsCall.cancel();
        if (searchCall != null) searchCall.cancel();
        if (episodeLinksCall != null) episodeLinksCall.cancel();
    }

    @Override
    public void onResume() {
        // Access is checked each time the screen returns to the foreground, not only at creation,
        // and each check also refreshes the favorite icon.
        super.onResume();
        checkAccess();
    }

    @Override
    public void playEpisode(Episode episode, boolean startOver) {
        // The air date is turned into "dd MMMM yyyy" because mayOpenEpisode parses that pattern;
        // startOver becomes the resume flag that brings up the continue-watching dialog.
        String airDate = formatDate(episode.getAirDate());
        openEpisodeWithResume(episode.getSeasonNumber(), episode.getEpisodeNumber(), airDate, startOver);
    }

    @Override
    public void openFragment(String tag, String title) {
        // Passes the tag and title unchanged to FragmentHelper.showFullText with this activity's
        // fragment manager.
        FragmentHelper.showFullText(getSupportFragmentManager(), tag, title);
    }


    @Override
    public void bindSeasonEntry(Season season, int selectedIndex) {
        // The label and selectedSeasonIndex change at once and the episode request is queued;
        // currentSeason is set after the request has been queued, before any answer arrives.
        selectedSeasonIndex = selectedIndex;
        seasonText.setText(season.getName());
        loadEpisodes(season.getSeasonNumber());
        currentSeason = season;
    }

    /**
     * Asks whether links exist for linksSeason and linksEpisode and records the answer in
     * linksChecked and linksAvailable without opening anything; the Call is only local, so
     * onDestroy does not cancel it.
     */
    public final void loadEpisodeLinks() {
        // linksSeason is passed to the request, so a value of -1 is resolved first.
        if (linksSeason == -1) {
            resolveSeasonNumber();
        }

        TmdbApi service = ApiClient.getClient(this).create(TmdbApi.class);

        // With the starting values linksSeason 1 and linksEpisode 0, the call made from
        // setupShareButton checks episode 0, so playFirstEpisode, which asks for episode 1, still
        // sends a request of its own.
        Call<EpisodeLinks> latestCall = service.getEpisodeLinks(tvShowId, linksSeason, linksEpisode, ConstantTable.apiKey);

        latestCall.enqueue(new Callback<EpisodeLinks>() {
            @Override
            public void onResponse(Call<EpisodeLinks> call, Response<EpisodeLinks> response) {
                setLinksChecked(ShowDetailActivity.this, true);
                if (response.isSuccessful() && response.body() != null && response.body().getResults() != null) {
                    setLinksAvailable(ShowDetailActivity.this, !response.body().getResults().isEmpty());
                    getLinksSeason(ShowDetailActivity.this);
                    getLinksEpisode(ShowDetailActivity.this);
                    isLinksAvailable(ShowDetailActivity.this);

                } else {
                    setLinksAvailable(ShowDetailActivity.this, false);
                    getLinksSeason(ShowDetailActivity.this);
                    getLinksEpisode(ShowDetailActivity.this);
                }
            }

            @Override
            public void onFailure(Call<EpisodeLinks> call, Throwable t) {
                setLinksChecked(ShowDetailActivity.this, true);
                // A failed request is recorded as available, so a later tap on the same episode
                // goes ahead instead of showing the no-videos toast.
                setLinksAvailable(ShowDetailActivity.this, true);
                Log.e("EpisodeLinks", "Failed to check episode links, assuming available", t);
            }
        });
    }

    /**
     * Saves the view's current text in its tag and registers a TextLayoutListener with the title
     * and overview on the view's tree observer; a null title or overview adds no listener.
     */
    public void watchTextLayout(TextView textView, String title, String overview) {
        if (title == null || overview == null) {
            return;
        }
        // The tag is filled only while it is empty, so later calls keep the text saved by the
        // first call.
        if (textView.getTag() == null) {
            textView.setTag(textView.getText());
        }
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new TextLayoutListener(this, textView, title, overview));
    }

    /**
     * The cast is needed because seasonList is a raw List.
     */
    public final Season getFirstSeason() {
        if (seasonList != null && !seasonList.isEmpty()) {
            return (Season) seasonList.get(0);
        }
        return null;
    }

    /**
     * This mirrors getFirstSeason: 0 when a first entry exists, -1 when it would return null.
     */
    public final int getFirstSeasonIndex() {
        if (seasonList != null && !seasonList.isEmpty()) {
            return 0;
        }
        return -1;
    }

    /**
     * Shows episodesProgress and sends the episode request for one season, which EpisodesCallback
     * handles. The new call replaces episodesCall without cancelling the previous one, so
     * onDestroy cancels only the latest.
     */
    public final void loadEpisodes(int seasonNumber) {
        episodesProgress.setVisibility(View.VISIBLE);
        TmdbApi api = ApiClient.getClient(this).create(TmdbApi.class);
        episodesCall = api.getTVShowSeasonEpisodes(tvShowId, seasonNumber, ConstantTable.apiKey, ApiParams.getLanguage(this));
        episodesCall.enqueue(new EpisodesCallback(this));
    }

    // Falls back to the first season when no episode or season number is known.
    public final void resolveSeasonNumber() {
        // For example, a first season numbered 0 gives linksSeason 0, while an empty seasonList or
        // a null season number gives 1.
        Season season = getFirstSeason();
        if (season != null && season.getSeasonNumber() != null) {
            linksSeason = season.getSeasonNumber();
        } else {
            linksSeason = 1;
        }
    }

    /**
     * The id compared is getTmdbId when present, else getId: a result with tmdbId 1399 and id 50
     * matches only a tvShowId of 1399, and only when isTVShow is also true.
     */
    public final boolean containsTvShow(List<SearchResult> results) {
        for (SearchResult result : results) {
            if ((result.getTmdbId() != null ? result.getTmdbId() : result.getId()).intValue() == tvShowId && result.isTVShow()) {
                return true;
            }
        }
        return false;
    }



    /**
     * Builds the subtitle from up to four parts, each ending in " • " except the rating. Example:
     * genre Drama, date "2011-04-17", three seasons and rating 8.44 give "Drama • 2011 • 3 Seasons
     * • ★ 8.4"; without a rating the text ends in " • ".
     */
    public final void updateSubtitle(List<Genre> genres, String releaseDate, Double rating) {
        String formattedSubtitle = "";

        if (genres != null && !genres.isEmpty() && genres.get(0) != null && genres.get(0).getGenreName() != null) {
            formattedSubtitle = genres.get(0).getGenreName() + " • ";
        }

        if (releaseDate != null && !releaseDate.trim().isEmpty()) {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
            try {
                Date date = inputFormat.parse(releaseDate);
                formattedSubtitle += outputFormat.format(date) + " • ";
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (seasonList != null && !seasonList.isEmpty()) {
            // Exactly one season takes the singular word; two or more take the plural.
            String seasonsWord = (seasonList.size() == 1) ? "Season" : "Seasons";
            formattedSubtitle += seasonList.size() + " " + seasonsWord + " • ";
        }

        // A rating of exactly 0 counts as missing. String.format uses the default locale, so the
        // decimal separator follows it.
        if (rating != null && rating != 0) {
            formattedSubtitle += String.format("★ %.1f", rating);
        }

        subtitleText.setText(formattedSubtitle);
    }

    /**
     * Requests the first page of similar shows and appends its results to similarList without
     * clearing it first.
     */
    public final void loadSimilarShows() {
        recommendationsCall = ApiClient.getClient(this).create(TmdbApi.class).getSimilarTVShows(tvShowId, ConstantTable.apiKey, ApiParams.getLanguage(this), 1);
        recommendationsCall.enqueue(new Callback<ShowPage>() {
            int retries;

            @Override
            public void onResponse(Call<ShowPage> call, Response<ShowPage> response) {
                if (response.isSuccessful()) {
                    // callRefreshAdapterView runs whether or not results arrived, so later steps go ahead
                    // even when nothing was added.
                    if (response.body() != null && response.body().getResults() != null) {
                        similarList.addAll(response.body().getResults());
                        callRefreshAdapterView(ShowDetailActivity.this);
                    } else {
                        callRefreshAdapterView(ShowDetailActivity.this);
                    }

                } else if (retries++ < ApiClient.MAX_RETRIES) {
                    // Retry the same request when the server answers with an error, up to
                    // ApiClient.MAX_RETRIES times
                    recommendationsCall = call.clone();
                    recommendationsCall.enqueue(this);
                }
            }

            // Network failures are not retried; only unsuccessful responses reach the retry
            // branch.
            @Override
            public void onFailure(Call<ShowPage> call, Throwable t) {

            }
        });
    }

    /**
     * Binds the season label from seasonList: no seasons hide it; one season loads it with no
     * arrow and no click listener; several load the first season and add the drop-down arrow and
     * the picker on click.
     */
    public final void refreshSeasonSelector() {
        if (seasonList == null) {
            seasonText.setVisibility(View.GONE);
            return;
        }
        if (seasonList.size() == 0) {
            seasonText.setVisibility(View.GONE);
            return;
        }
        seasonText.setVisibility(View.VISIBLE);
        if (seasonList.size() == 1) {
            selectedSeasonIndex = 0;
            seasonText.setText(((Season) seasonList.get(0)).getName());
            loadEpisodes(((Season) seasonList.get(0)).getSeasonNumber());
            currentSeason = (Season) seasonList.get(0);
            return;
        }

        // seasonList has at least two entries here, so getFirstSeason returns its first entry and
        // getFirstSeasonIndex gives 0.
        Season first = getFirstSeason();
        if (first == null)
            return;
        seasonText.setText(first.getName());
        loadEpisodes(first.getSeasonNumber());
        currentSeason = first;
        Drawable img = ContextCompat.getDrawable(this, R.drawable.ic_arrow_drop_down);
        seasonText.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        seasonText.setOnClickListener(view -> showSeasonPicker());
        selectedSeasonIndex = getFirstSeasonIndex();

    }

    /**
     * Passes the shared seasonList and the current selectedSeasonIndex to SeasonBottomSheet; with
     * a null list no sheet is shown.
     */
    public final void showSeasonPicker() {
        if(seasonList==null){
            return;
        }

        //show a dialog for seasons selection
        SeasonBottomSheet.show(getSupportFragmentManager(), seasonList, selectedSeasonIndex);

    }

    /** Shows the show's English (or language-neutral) logo in place of its title, when it has one. */
    public final void loadTvShowLogo() {
        ApiClient.getClient(this).create(TmdbApi.class).getTVShowImages(tvShowId, ConstantTable.apiKey).enqueue(new Callback<BrandLogos>() {
            @Override
            public void onResponse(Call<BrandLogos> call, Response<BrandLogos> response) {
                if (!response.isSuccessful() || response.body() == null || response.body().getLogos() == null) {
                    return;
                }
                // The first logo with a file path whose language code is null or "en" wins and is
                // loaded with Glide from ImageUrls.BASE_URL plus its path; when none matches, the
                // title stays visible and the logo stays as it was.
                for (Logo logo : response.body().getLogos()) {
                    if (logo != null && logo.getFilePath() != null && (logo.getIso6391() == null || logo.getIso6391().equalsIgnoreCase("en"))) {
                        Glide.with(ShowDetailActivity.this).load(ImageUrls.BASE_URL + logo.getFilePath()).into(logoImage);
                        logoImage.setVisibility(View.VISIBLE);
                        titleText.setVisibility(View.GONE);
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call<BrandLogos> call, Throwable t) {
            }
        });
    }

    /**
     * Carries the favorite state from before the tap so the result can be shown as its flip.
     * onResult applies the flip whatever success and error hold; only onError leaves
     * FavoritesStore as it was.
     */
    public static class FavoriteCallback implements FavoritesManager.Callback {

        public final ShowDetailActivity activity;
        public final boolean wasFavorite;

        public FavoriteCallback(ShowDetailActivity activity, final boolean wasFavorite_) {

            this.activity = activity;
            this.wasFavorite = wasFavorite_;
        }

        @Override
        public void onResult(boolean success, String error) {

            // Both outcomes go through runOnUiThread because they touch views and show toasts.
            activity.runOnUiThread(() -> {

                // The favorite state flips after the toggle completes
                final boolean willFavorite = !wasFavorite;
                // Example: wasFavorite false means the tap added, so the show is stored, the icon
                // becomes filled and the added toast appears.
                ShowDetailActivity.callSetFavoriteState(activity, willFavorite);
                ShowDetailActivity.callUpdateFavoriteIcon(activity);
                ShowDetailActivity.getFavButton(activity).setEnabled(true);
                ShowDetailActivity.callShowWatchlistToast(activity, willFavorite);
            });
        }

        @Override
        public void onError(String error) {

            activity.runOnUiThread(() -> {

                // The button is enabled again in both outcomes, undoing the disable in
                // onFavoriteClicked.
                ShowDetailActivity.getFavButton(activity).setEnabled(true);
                // Example: wasFavorite true with error "timeout" shows "Error removing from
                // favorites: timeout".
                String action = (wasFavorite) ? "removing from" : "adding to";
                Toast.makeText(activity, "Error " + action + " favorites: " + error, Toast.LENGTH_SHORT).show();
            });
        }

    }

    /** The play card's label and click, taken out of onCreate and setupShareButton. */
    public final void bindPlayButton() {
        // The returned flag is stored in hasWatchEvent and only decides, further down, whether a
        // resume position is looked up for this show.
        hasWatchEvent = ContinueWatchingStore.hasEvent(this, String.valueOf(tvShowId), "tvshow");
        // The resume label needs both a true result from hasEvent and a stored last-watched entry.
        // Any other case falls back to the first-episode label.
        if (hasWatchEvent) {
            // The show id is sent as a string with the type "tvshow", the same key hasEvent was
            // asked with above.
            recentVideo = ContinueWatchingStore.getLastWatched(this, String.valueOf(tvShowId), "tvshow");
            if (recentVideo != null) {
                // Example: a last-watched entry for season 2, episode 5 gives "Resume S2:E5".
                String text = "Resume S" + recentVideo.getVideoSeasonNo() + ":E" + recentVideo.getVideoEpisodeNo();
                playButtonText.setText(text);
            } else {
                playButtonText.setText(getString(R.string.play_first_episode));
            }
        } else {
            playButtonText.setText(getString(R.string.play_first_episode));
        }
        // Plays the loaded episode when one is available, otherwise loads it again
        playCard.setOnClickListener(v -> {
            // The resume path needs both values read when bindPlayButton ran; otherwise
            // playFirstEpisode plays episode 1 of the first season, and it does nothing while
            // seasonList is still empty.
            if (hasWatchEvent && recentVideo != null) {
                playTvShow(recentVideo.getVideoId(), recentVideo.getVideoSeasonNo(), recentVideo.getVideoEpisodeNo());
            } else {
                playFirstEpisode();
            }
        });
    }

    private void openEpisodeWithResume(int seasonNo, int episodeNo, String airDate, boolean resume) {
        // mayOpenEpisode may show the server picker or a toast instead; in either case nothing
        // further happens here.
        if (!mayOpenEpisode(this, String.valueOf(this.tvShowId), this.showTitle, seasonNo, episodeNo, airDate)) {
            return;
        }
        if (resume) {
            // With resume true the user is asked first: continue plays through playTvShow with the
            // show id, pick new goes on to openEpisodeLinks.
            new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                .setTitle(R.string.continue_watching_title)
                .setMessage(R.string.continue_watching_message)
                .setPositiveButton(R.string.continue_watching_yes, (dialog, which) -> {
                    dialog.dismiss();
                    // playTvShow returns without effect while recentVideo is null, so continuing
                    // needs a last-watched entry.
                    playTvShow(String.valueOf(tvShowId), String.valueOf(seasonNo), String.valueOf(episodeNo));
                })
                .setNegativeButton(R.string.pick_new, (dialog, which) -> {
                    dialog.dismiss();
                    openEpisodeLinks(seasonNo, episodeNo, airDate);
                })
                .show();
            return;
        }
        openEpisodeLinks(seasonNo, episodeNo, airDate);
    }

    /**
     * The checks before an episode of the show opens, here and in the season's full list (EpisodeActivity): whether it
     * opens; if not, the picker or the message has been shown.
     */
    public static boolean mayOpenEpisode(androidx.appcompat.app.AppCompatActivity activity, String showId, String showTitle,
                                         int seasonNo, int episodeNo, String airDate) {
        // A signed-in user outside free mode gets ServerDialogFragment and the method returns
        // false, so the caller stops; the air date is not checked in that case.
        if (UserSession.isLoggedIn() && !ConstantTable.isFreeMode) {
            ServerDialogFragment.newInstance(activity.getSupportFragmentManager(), showId, "tvshow", showTitle, seasonNo, episodeNo);
            return false;
        }
        Date date;
        try {
            // airDate must have the "dd MMMM yyyy" form formatDate produces in the default locale;
            // the empty string formatDate gives for a missing date fails here and returns false
            // with no message.
            date = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).parse(airDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        // An episode dated today parses to midnight, which is before now, so it opens; only a
        // later date shows episode_not_published.
        if (date.after(new Date())) {
            Toast.makeText(activity, R.string.episode_not_published, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Opens LinksActivity with the same extras that openEpisodeLinks uses when direct links are
     * off; posterUrl goes in castImageUrl.
     */
    private void openLinksActivity(int seasonNo, int episodeNo, String episodeDate) {
        Intent intent = new Intent(this, LinksActivity.class);
        intent.putExtra("type", "tvshow");
        intent.putExtra("server", "number");
        intent.putExtra("videoID", String.valueOf(this.tvShowId));
        intent.putExtra("seasonNo", String.valueOf(seasonNo));
        intent.putExtra("episodeNo", String.valueOf(episodeNo));
        intent.putExtra("title", this.showTitle);
        intent.putExtra("castImageUrl", this.posterUrl);
        intent.putExtra("videoDate", episodeDate);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Starts the player for one episode; does nothing if recentVideo is null or no video link is
     * found for the episode.
     */
    private void playTvShow(String episodeId, String seasonNo, String episodeNo) {
        // episodeId, seasonNo and episodeNo come from the caller, while type, title, poster, date
        // and IMDb id all come from recentVideo.
        if (recentVideo == null) return;
        // resolveUrl looks up the stored link for this episode; null means none, and the player is
        // not started.
        String videoUrl = ContinueWatchingStore.resolveUrl(this, episodeId, "tvshow", seasonNo, episodeNo);
        if (videoUrl == null) return;

        Intent playerIntent = new Intent(this,  PlayerActivity.class);
        playerIntent.putExtra("type", recentVideo.getVideoType());
        playerIntent.putExtra("server", "array");
        playerIntent.putExtra("videoID", episodeId);
        playerIntent.putExtra("seasonNo", seasonNo);
        playerIntent.putExtra("episodeNo", episodeNo);
        playerIntent.putExtra("imdbID", recentVideo.getVideoIMDBId());
        playerIntent.putExtra("title", recentVideo.getVideoTitle());
        playerIntent.putExtra("url", videoUrl);
        playerIntent.putExtra("videoCType", recentVideo.getVideoType());
        playerIntent.putExtra("castImageUrl", recentVideo.getVideoPoster());
        playerIntent.putExtra("videoDate", recentVideo.getVideoDate());
        playerIntent.putExtra("fromContinueWatching", true);
        playerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(playerIntent);
    }

    /** Plays episode 1 of the first season, fetching its links first when they are not cached yet. */
    public final void playFirstEpisode() {
        Season firstSeason = getFirstSeason();
        // Nothing happens unless the first season has a number, a non-zero episode count and an
        // air date, so a tap before seasonList is filled is ignored without a message.
        if (firstSeason != null && firstSeason.getSeasonNumber() != null && firstSeason.getEpisodeCount() != null && firstSeason.getEpisodeCount() != 0 && firstSeason.getAirDate() != null) {
            final int loadSeason = firstSeason.getSeasonNumber();
            final int loadEp = 1;
            // The date mayOpenEpisode checks is the first season's air date, formatted for its
            // parser.
            final String airDate = formatDate(firstSeason.getAirDate());

            // Without direct links no links request is made here; openEpisodeWithResume leads to
            // openEpisodeLinks, which then opens LinksActivity at once.
            if (!ConstantTable.isDirectLinks) {
                openEpisodeWithResume(loadSeason, loadEp, airDate, false);
                return;
            }

            /*=============================================================================*
             * Cache hit: season+episode already loaded by a previous call                  *
             *=============================================================================*/
            if (loadSeason == linksSeason && loadEp == linksEpisode) {
                // Same season and episode as the cached key: a request still in flight gives the
                // wait toast, an empty answer the no-videos toast, and otherwise the episode
                // opens.
                if (!linksChecked) {
                    Toast.makeText(ShowDetailActivity.this, "Please wait, still loading...", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!linksAvailable) {
                    Toast.makeText(ShowDetailActivity.this,
                            "No videos found for Season " + loadSeason + " Episode " + loadEp, Toast.LENGTH_SHORT).show();
                    return;
                }
                openEpisodeWithResume(loadSeason, loadEp, airDate, false);
                return;
            }

            /*=============================================================================*
             * Cache miss: fetch the links for this episode                                 *
             *=============================================================================*/
            linksSeason = loadSeason;
            // The key is set before the request, so a second tap while it is loading hits the
            // cache and gets the wait toast instead of sending a duplicate request.
            linksEpisode = loadEp;
            linksChecked = false;
            linksAvailable = false;

            episodeLinksCall = ApiClient.getClient(this)
                    .create(TmdbApi.class)
                    .getEpisodeLinks(tvShowId, loadSeason, loadEp, ConstantTable.apiKey);

            episodeLinksCall.enqueue(new Callback<EpisodeLinks>() {
                @Override
                public void onResponse(Call<EpisodeLinks> call, Response<EpisodeLinks> response) {
                    // The answer is kept for a repeat call: whether it came, and whether it plays.
                    setLinksChecked(ShowDetailActivity.this, true);
                    if (response.isSuccessful() && response.body() != null
                            && response.body().getResults() != null) {
                        if (setLinksAvailable(ShowDetailActivity.this, !response.body().getResults().isEmpty())) {
                            callOpenEpisodeWithResume(ShowDetailActivity.this, loadSeason, loadEp, airDate, false);
                        } else {
                            Toast.makeText(ShowDetailActivity.this,
                                    "No videos found for Season " + loadSeason + " Episode " + loadEp,
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // An unsuccessful status, a null body or a null result list counts as
                        // available, so the episode still opens.
                        setLinksAvailable(ShowDetailActivity.this, true);
                        callOpenEpisodeWithResume(ShowDetailActivity.this, loadSeason, loadEp, airDate, false);
                    }
                }

                @Override
                public void onFailure(Call<EpisodeLinks> call, Throwable t) {
                    // A call that onDestroy cancelled starts nothing: the screen is gone.
                    if (call.isCanceled()) return;
                    setLinksChecked(ShowDetailActivity.this, true);
                    setLinksAvailable(ShowDetailActivity.this, true);
                    callOpenEpisodeWithResume(ShowDetailActivity.this, loadSeason, loadEp, airDate, false);
                }
            });
        }
    }

    /**
     * Without direct links LinksActivity starts at once with the same extras openLinksActivity
     * uses; with them, the cached answer or a new links request decides what happens.
     */
    public final void openEpisodeLinks(int seasonNo, int episodeNo, String episodeDate) {
        if (!ConstantTable.isDirectLinks) {
            Intent link = new Intent(ShowDetailActivity.this, LinksActivity.class);
            link.putExtra("type", "tvshow");
            link.putExtra("server", "number");
            link.putExtra("videoID", String.valueOf(tvShowId));
            link.putExtra("seasonNo", String.valueOf(seasonNo));
            link.putExtra("episodeNo", String.valueOf(episodeNo));
            link.putExtra("title", showTitle);
            link.putExtra("castImageUrl", posterUrl);
            link.putExtra("videoDate", episodeDate);
            link.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(link);
            return;
        }

        // Same episode as the last request: use its state instead of asking again
        if (seasonNo == linksSeason && episodeNo == linksEpisode) {
            if (linksChecked) {
                if (linksAvailable) {
                    openLinksActivity(seasonNo, episodeNo, episodeDate);
                } else {
                    Toast.makeText(this, "No videos found for Season " + seasonNo + " Episode " + episodeNo, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Please wait, still loading...", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Example: a tap on S2:E3 while S1:E1 is cached resets the flags to unchecked and
        // unavailable for S2:E3 before sending, so repeat taps meanwhile get the wait toast.
        linksSeason = seasonNo;
        linksEpisode = episodeNo;
        linksChecked = false;
        linksAvailable = false;
        TmdbApi apiService = ApiClient.getClient(this).create(TmdbApi.class);
        (episodeLinksCall = apiService.getEpisodeLinks(tvShowId, seasonNo, episodeNo, ConstantTable.apiKey)).enqueue(new Callback<EpisodeLinks>() {
            @Override
            public void onResponse(Call<EpisodeLinks> call, Response<EpisodeLinks> response) {
                // Unsuccessful status, null body or null results fall through to callOpenLinksActivity, as a
                // network failure does; only a present but empty result list shows the "No videos"
                // toast. The flags keep the answer for a repeat tap.
                setLinksChecked(ShowDetailActivity.this, true);
                if (response.isSuccessful() && response.body() != null && response.body().getResults() != null) {
                    if (setLinksAvailable(ShowDetailActivity.this, !response.body().getResults().isEmpty())) {
                        callOpenLinksActivity(ShowDetailActivity.this, seasonNo, episodeNo, episodeDate);
                        return;
                    }
                    Toast.makeText(ShowDetailActivity.this, "No videos found for Season " + seasonNo + " Episode " + episodeNo, Toast.LENGTH_SHORT).show();
                    return;
                }
                setLinksAvailable(ShowDetailActivity.this, true);
                callOpenLinksActivity(ShowDetailActivity.this, seasonNo, episodeNo, episodeDate);
            }

            @Override
            public void onFailure(Call<EpisodeLinks> call, Throwable t) {
                // A call that onDestroy cancelled opens nothing: the screen is gone.
                if (call.isCanceled()) return;
                setLinksChecked(ShowDetailActivity.this, true);
                setLinksAvailable(ShowDetailActivity.this, true);
                callOpenLinksActivity(ShowDetailActivity.this, seasonNo, episodeNo, episodeDate);
            }
        });
    }

    /**
     * Passes its arguments unchanged, in the same order.
     */
    public static void callOpenEpisodeWithResume(ShowDetailActivity a,int seasonNo,int episodeNo,String airDate,boolean resume){a.openEpisodeWithResume(seasonNo,episodeNo,airDate,resume);}

	/**
	 * Lets the anonymous callbacks in openEpisodeLinks reach the private openLinksActivity,
	 * passing the season, episode and date unchanged.
	 */
	public static void callOpenLinksActivity(final ShowDetailActivity activity, final int seasonNo, final int episodeNo, final String episodeDate) {
		activity.openLinksActivity(seasonNo, episodeNo, episodeDate);
	}
}
