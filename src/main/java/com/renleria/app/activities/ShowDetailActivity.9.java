package com.renleria.app.activities;

import android.content.Intent;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;

import com.renleria.app.R;
import com.renleria.app.videoplayer.PlayerActivity;

import app.api.ApiClient;
import app.api.TmdbApi;
import app.auth.ConstantTable;
import app.auth.UserSession;
import app.cast.DialogCallbacks;
import app.home.VideoPlayerCallbacks;
import app.player.ServerDialogFragment;
import base.BaseActivity;
import i8.EventLogger;
import model.Episode;
import model.EpisodeLinks;
import model.Season;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The play flow of the show screen: its members join ShowDetailActivity with the Watch issue. */
public class ShowDetailActivity extends BaseActivity implements VideoPlayerCallbacks.OnVideoEventListener, DialogCallbacks.EpisodeClickListener {

    /** The play card's label and click, taken out of onCreate and setupShareButton. */
    public final void bindPlayButton() {
        // The returned flag is stored in isLoading and only decides, further down, whether a
        // resume position is looked up for this show.
        isLoading = EventLogger.logEvent(this, String.valueOf(pageIndex), "tvshow");
        // The resume label needs both a true result from logEvent and a stored last-watched entry.
        // Any other case falls back to the first-episode label.
        if (isLoading) {
            recentVideo = EventLogger.getLastWatched(this, String.valueOf(pageIndex), "tvshow");
            if (recentVideo != null) {
                // For example, season 2, episode 5 gives "Resume S2:E5".
                String text = "Resume S" + recentVideo.getVideoSeasonNo() + ":E" + recentVideo.getVideoEpisodeNo();
                overviewText.setText(text);
            } else {
                overviewText.setText(getString(R.string.play_first_episode));
            }
        } else {
            overviewText.setText(getString(R.string.play_first_episode));
        }
        // Plays the loaded episode when one is available, otherwise loads it again
        infoCard.setOnClickListener(v -> {
            if (isLoading && recentVideo != null) {
                playTvShow(recentVideo.getVideoTitle(), recentVideo.getVideoId(), recentVideo.getVideoIMDBId());
            } else {
                loadEpisodeLinks2();
            }
        });
    }

    private void openEpisodeWithResume(int i, int i2, String str, boolean z) {
        // Signed-in, non-debug users go straight to the server picker, skipping the publish-date
        // check and the resume prompt.
        if (UserSession.isLoggedIn() && !ConstantTable.DEBUG) {
            ServerDialogFragment.showDialog(getSupportFragmentManager(), String.valueOf(this.pageIndex), "tvshow", this.showTitle, i, i2);
            return;
        }
        Date date;
        try {
            // Month names are parsed in the device locale, so the string must use that locale's
            // month names. If parsing fails, the method returns without any message.
            date = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }
        // Episodes dated after the current moment are blocked with a toast.
        if (date.after(new Date())) {
            Toast.makeText(this, R.string.episode_not_published, Toast.LENGTH_SHORT).show();
            return;
        }
        if (z) {
            ShowDetailActivity showDetailActivity = this;
            new AlertDialog.Builder(showDetailActivity, R.style.MyAlertDialogTheme)
                .setTitle(R.string.continue_watching_title)
                .setMessage(R.string.continue_watching_message)
                .setPositiveButton(R.string.continue_watching_yes, (dialog, which) -> {
                    showDetailActivity.getClass();
                    dialog.dismiss();
                    showDetailActivity.playTvShow(String.valueOf(showDetailActivity.pageIndex), String.valueOf(i), String.valueOf(i2));
                })
                .setNegativeButton(R.string.pick_new, (dialog, which) -> {
                    showDetailActivity.getClass();
                    dialog.dismiss();
                    showDetailActivity.openEpisodeLinks(i, i2, str);
                })
                .show();
            return;
        }
        openEpisodeLinks(i, i2, str);
    }

    private void openLinksActivity(int i, int i2, String str) {
        Intent intent = new Intent(this, LinksActivity.class);
        intent.putExtra("type", "tvshow");
        intent.putExtra("server", "number");
        intent.putExtra("videoID", String.valueOf(this.pageIndex));
        intent.putExtra("seasonNo", String.valueOf(i));
        intent.putExtra("episodeNo", String.valueOf(i2));
        intent.putExtra("title", this.showTitle);
        intent.putExtra("castImageUrl", this.posterUrl);
        intent.putExtra("videoDate", str);
        // NEW_TASK | CLEAR_TOP: an existing LinksActivity above this one is reused rather than
        // stacked again.
        intent.setFlags(335544320);
        startActivity(intent);
    }

    /**
     * Starts the player for one episode; does nothing if apiClient is null or no video link is
     * found for the episode.
     */
    private void playTvShow(String episodeId, String seasonNo, String episodeNo) {
        if (recentVideo == null) return;
        String videoUrl = EventLogger.getTvShowVideoLink(this, episodeId, "tvshow", seasonNo, episodeNo);
        if (videoUrl == null) return;

        Intent playerIntent = new Intent(this,  PlayerActivity.class);
        // The same access key is passed as both "type" and "videoCType".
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
        // CLEAR_TOP closes any activities above an existing PlayerActivity in the task instead of
        // stacking a second one.
        playerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(playerIntent);
    }

    /** Plays episode 1 of the first season, fetching its links first when they are not cached yet. */
    public final void loadEpisodeLinks2() {
        Season firstEpisode = getFirstEpisode();
        // All five fields must be present and the episode count non-zero; otherwise the method
        // does nothing and shows no message.
        if (firstEpisode != null && firstEpisode.getSeasonNumber() != null && firstEpisode.getEpisodeCount() != null && firstEpisode.getEpisodeCount() != 0 && firstEpisode.getAirDate() != null) {
            final int loadSeason = firstEpisode.getSeasonNumber();
            final int loadEp = 1;
            final String airDate = formatDate(firstEpisode.getAirDate());

            // With the check disabled, the cache keys and the network fetch are skipped entirely
            // and the episode opens at once.
            if (!ConstantTable.AIR_DATE_CHECK_ENABLED) {
                openEpisodeWithResume(loadSeason, loadEp, airDate, false);
                return;
            }

            /*=============================================================================*
             * Cache hit: season+episode already loaded by a previous call                  *
             *=============================================================================*/
            if (loadSeason == currentPage && loadEp == pageSize) {
                // A cache hit needs both keys to match; for example, a second call for season 2
                // after one for season 2 lands here.
                if (!isRefreshing) {
                    Toast.makeText(ShowDetailActivity.this, "Please wait, still loading...", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!hasError) {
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
            currentPage = loadSeason;
            // The keys are stored before the request, so a repeat call during the fetch takes the
            // cache-hit branch and shows the wait message instead of sending a second request.
            pageSize    = loadEp;
            isRefreshing = false;
            hasError     = false;

            downloadRequest = ApiClient.getClient(this)
                    .create(TmdbApi.class)
                    .getEpisodeLinks(pageIndex, loadSeason, loadEp, ConstantTable.apiKey);

            // Retrofit delivers these callbacks on the Android main thread, so showing a Toast
            // here is allowed.
            downloadRequest.enqueue(new Callback<EpisodeLinks>() {
                @Override
                public void onResponse(Call<EpisodeLinks> call, Response<EpisodeLinks> response) {
                    // Only a successful response with an empty results list blocks playback.
                    if (response.isSuccessful() && response.body() != null
                            && response.body().getResults() != null) {
                        if (!response.body().getResults().isEmpty()) {
                            startPlayback(ShowDetailActivity.this, loadSeason, loadEp, airDate, false);
                        } else {
                            Toast.makeText(ShowDetailActivity.this,
                                    "No videos found for Season " + loadSeason + " Episode " + loadEp,
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // An error status, a null body or null results still starts playback.
                        startPlayback(ShowDetailActivity.this, loadSeason, loadEp, airDate, false);
                    }
                }

                @Override
                public void onFailure(Call<EpisodeLinks> call, Throwable t) {
                    // A network failure also falls back to starting playback.
                    startPlayback(ShowDetailActivity.this, loadSeason, loadEp, airDate, false);
                }
            });
        }
    }

    public final void openEpisodeLinks(int seasonNo, int episodeNo, String episodeDate) {
        if (!ConstantTable.isLoggedIn) {
            Intent link = new Intent(ShowDetailActivity.this, LinksActivity.class);
            link.putExtra("type", "tvshow");
            link.putExtra("server", "number");
            link.putExtra("videoID", String.valueOf(pageIndex));
            link.putExtra("seasonNo", String.valueOf(seasonNo));
            link.putExtra("episodeNo", String.valueOf(episodeNo));
            link.putExtra("title", showTitle);
            link.putExtra("castImageUrl", posterUrl);
            link.putExtra("videoDate", episodeDate);
            // CLEAR_TOP reuses a LinksActivity already on the back stack and finishes whatever
            // sits above it.
            link.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(link);
            return;
        }

        // Same episode as the last request: use its state instead of asking again
        if (seasonNo == currentPage && episodeNo == pageSize) {
            // A repeat tap uses the flags of the earlier request and never calls the API.
            if (isRefreshing) {
                if (hasError) {
                    openLinksActivity(seasonNo, episodeNo, episodeDate);
                } else {
                    Toast.makeText(this, "No videos found for Season " + seasonNo + " Episode " + episodeNo, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Please wait, still loading...", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // The season and episode are stored and both flags cleared before enqueueing, so tapping
        // the same episode again while the call is in flight reaches the repeat branch and shows
        // "still loading" instead of sending a second request.
        currentPage = seasonNo;
        pageSize = episodeNo;
        isRefreshing = false;
        hasError = false;
        TmdbApi apiService = ApiClient.getClient(this).create(TmdbApi.class);
        (downloadRequest = apiService.getEpisodeLinks(pageIndex, seasonNo, episodeNo, ConstantTable.apiKey)).enqueue(new Callback<EpisodeLinks>() {
            @Override
            public void onResponse(Call<EpisodeLinks> call, Response<EpisodeLinks> response) {
                // Unsuccessful status, null body or null results fall through to showNotice, as a
                // network failure does; only a present but empty result list shows the "No videos"
                // toast.
                if (response.isSuccessful() && response.body() != null && response.body().getResults() != null) {
                    if (!response.body().getResults().isEmpty()) {
                        showNotice(ShowDetailActivity.this, seasonNo, episodeNo, episodeDate);
                        return;
                    }
                    Toast.makeText(ShowDetailActivity.this, "No videos found for Season " + seasonNo + " Episode " + episodeNo, Toast.LENGTH_SHORT).show();
                    return;
                }
                showNotice(ShowDetailActivity.this, seasonNo, episodeNo, episodeDate);
            }

            @Override
            public void onFailure(Call<EpisodeLinks> call, Throwable t) {
                showNotice(ShowDetailActivity.this, seasonNo, episodeNo, episodeDate);
            }
        });
    }

    @Override
    public void playEpisode(Episode episode, boolean startOver) {
        String airDate = formatDate(episode.getAirDate());
        openEpisodeWithResume(episode.getSeasonNumber(), episode.getEpisodeNumber(), airDate, startOver);
    }

    /**
     * Passes s, e, u and b unchanged, in the same order.
     */
    public static void startPlayback(ShowDetailActivity a,int s,int e,String u,boolean b){a.openEpisodeWithResume(s,e,u,b);}

	public static void showNotice(final ShowDetailActivity activity, final int titleRes, final int messageRes, final String okText) {
		activity.openLinksActivity(titleRes, messageRes, okText);
	}
}
