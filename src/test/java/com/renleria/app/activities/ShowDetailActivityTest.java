/*
 * Checks ShowDetailActivity under Robolectric against StandInServer. It covers the show's fields,
 * logo, season selector and episode preview, the cast, trailers, similar shows and share text,
 * retries when the server fails, and picking a season in the bottom sheet. It also covers the
 * see-all hand-off to EpisodeActivity, the favourite in the local store and on the server, the VPN
 * block, and the exit when no id is given. loadSettings starts the server and passes the splash
 * before every test, and open builds a screen and waits until its similar list and episodes are
 * in. signIn saves a user through SessionStore under the token that the server's favorites map is
 * keyed by.
 */
package com.renleria.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.AppRunner;
import com.renleria.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import app.auth.ConstantTable;
import app.auth.ImageUrls;
import app.session.SessionStore;
import i8.FavoritesStore;
import models.UserModel;
import sheets.SeasonBottomSheet;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ShowDetailActivityTest {
    private StandInServer standIn;

    @Before
    public void loadSettings() throws Exception {
        standIn = StandInServer.start();
        AppRunner.nextScreen(AppRunner.launchSplash());
    }

    private static ShowDetailActivity open(int showId) throws InterruptedException {
        ShowDetailActivity screen = Robolectric.buildActivity(ShowDetailActivity.class,
                new Intent().putExtra("tv_show_id", showId)).setup().get();
        // Only similarList and episodes are waited for here; a test that needs the cast, trailers
        // or logo waits for them itself.
        AppRunner.runUntil(() -> screen.similarList.size() > 0 && screen.episodes.size() > 0);
        return screen;
    }

    private static void signIn() {
        new SessionStore(RuntimeEnvironment.getApplication()).saveUser("user-token", new UserModel());
    }

    private static String text(ShowDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheShowsDetailsSeasonsCastTrailersAndSimilarShows() throws Exception {
        ShowDetailActivity screen = open(201);
        // The cast, trailers and logo load on their own, so this test waits for them before
        // reading the fields.
        AppRunner.runUntil(() -> screen.castList.size() > 0 && screen.trailers.size() > 0 && screen.logoImage.getVisibility() == View.VISIBLE);
        assertEquals("Salt Road", text(screen, R.id.text_view_title_movie_detail));
        // The English logo stands in place of the title.
        assertEquals(View.GONE, screen.findViewById(R.id.text_view_title_movie_detail).getVisibility());
        // detailsLang shows the raw language code, and the subtitle joins genre, year, season
        // count and rating with bullets.
        assertEquals("en", text(screen, R.id.detailsLang));
        assertEquals("Ended", text(screen, R.id.showStatus));
        assertEquals("https://saltroad.invalid", text(screen, R.id.movieLink));
        assertEquals("Drama", text(screen, R.id.contentGenre));
        assertEquals("Drama • 2022 • 2 Seasons • ★ 8.2", text(screen, R.id.text_view_subtitle_movie_detail));
        // The specials hold no episode, so the selector opens on season 1, ten of its twelve episodes listed.
        assertEquals("Season 1", text(screen, R.id.seasonText));
        // The preview lists fewer rows than the season has episodes, which is why the see-all link
        // is visible.
        assertEquals(10, ((RecyclerView) screen.findViewById(R.id.seasonEpisodesRecyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.seeAllTextView).getVisibility());
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.castRv)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.trailerRv)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.relatedRv)).getAdapter().getItemCount());

        screen.findViewById(R.id.image_button_share_movie_detail).performClick();
        // The share button starts a chooser, and the send intent is the chooser's EXTRA_INTENT;
        // here the name filled in twice comes from app_name.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(screen.getString(R.string.share_tv_show_message, "Salt Road", screen.getString(R.string.app_name),
                screen.getString(R.string.app_name), screen.getString(R.string.app_website)), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aFailingServerIsAskedOnceAndRetriedThreeTimesThenTheErrorShows() throws Exception {
        // Cleared after the splash, so the counts hold only this screen's requests.
        standIn.requestsByPath.clear();
        standIn.failStatus = 500;
        ShowDetailActivity failing = Robolectric.buildActivity(ShowDetailActivity.class,
                new Intent().putExtra("tv_show_id", 201)).setup().get();
        // The detail path gets one attempt and three retries; then the loading spinner is hidden
        // and the generic error toast is the latest.
        AppRunner.assertAskedFourTimes(standIn, "/3/tv/201");
        assertEquals(View.GONE, failing.loadingProgress.getVisibility());
        assertEquals(failing.getString(R.string.error_network_generic), ShadowToast.getTextOfLatestToast());

        // The details come; the credits, videos, similar shows and the season's episodes keep failing.
        standIn.failOnly = "/3/tv/201/(credits|videos|similar|season/1)";
        standIn.requestsByPath.clear();
        ShowDetailActivity screen = Robolectric.buildActivity(ShowDetailActivity.class,
                new Intent().putExtra("tv_show_id", 201)).setup().get();
        // Each of the four dependent paths gets four attempts, and the episode spinner is hidden
        // once the season request gives up.
        AppRunner.assertAskedFourTimes(standIn, "/3/tv/201/credits", "/3/tv/201/videos", "/3/tv/201/similar", "/3/tv/201/season/1");
        assertEquals(View.GONE, screen.episodesProgress.getVisibility());
    }

    @Test
    public void pickingASeasonInTheSheetListsItsEpisodes() throws Exception {
        ShowDetailActivity screen = open(201);
        // Tapping the season label adds a SeasonBottomSheet tagged seasons, whose view is a
        // RecyclerView of seasons.
        screen.findViewById(R.id.seasonText).performClick();
        AppRunner.runUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("seasons") != null);
        RecyclerView seasons = (RecyclerView) ((SeasonBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("seasons")).getView();
        // Laid out so that row 1 has a holder to tap; that row leads to Season 2, as the
        // assertions check.
        seasons.measure(0, 0);
        seasons.layout(0, 0, 1000, 1000);
        seasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Season 2 has three episodes, and with that few the see-all link is hidden.
        AppRunner.runUntil(() -> screen.episodes.size() == 3);
        assertEquals("Season 2", text(screen, R.id.seasonText));
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.seasonEpisodesRecyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.seeAllTextView).getVisibility());
    }

    @Test
    public void seeAllOpensTheSeasonsEpisodes() throws Exception {
        ShowDetailActivity screen = open(201);
        // See-all passes the show title, the season title and number, the show id, and image URLs
        // built by prefixing the paths with ImageUrls.IMAGE_BASE_URL.
        screen.findViewById(R.id.seeAllTextView).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EpisodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Salt Road", next.getStringExtra("title"));
        assertEquals("Season 1", next.getStringExtra("seasonTitle"));
        assertEquals(1, next.getIntExtra("seasonNo", 0));
        assertEquals(201, next.getIntExtra("tvId", 0));
        assertEquals(ImageUrls.IMAGE_BASE_URL + "/salt_b.jpg", next.getStringExtra("backDrop"));
        assertEquals(ImageUrls.IMAGE_BASE_URL + "/salt.jpg", next.getStringExtra("poster"));

        // The started intent is fed straight to EpisodeActivity, which then lists all twelve
        // episodes of season 1.
        EpisodeActivity episodes = Robolectric.buildActivity(EpisodeActivity.class, next).setup().get();
        RecyclerView list = episodes.findViewById(R.id.recycler_view_episodes);
        AppRunner.runUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void theFavouriteTogglesBothWaysInTheLocalStoreOnceSignedIn() throws Exception {
        ShowDetailActivity screen = open(202);
        View favourite = screen.findViewById(R.id.image_button_fav_movie_detail);
        // While signed out, a tap only shows the login toast and stores nothing.
        favourite.performClick();
        assertEquals(screen.getString(R.string.login_now), ShadowToast.getTextOfLatestToast());
        assertFalse(FavoritesStore.isFavorite(screen, 202));

        signIn();
        // Once signed in, each tap flips the local store and shows the matching toast.
        favourite.performClick();
        assertTrue(FavoritesStore.isFavorite(screen, 202));
        assertEquals(screen.getString(R.string.added_watchlist), ShadowToast.getTextOfLatestToast());
        favourite.performClick();
        assertFalse(FavoritesStore.isFavorite(screen, 202));
        assertEquals(screen.getString(R.string.removed_watchlist), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFavouriteTogglesBothWaysOnTheServer() throws Exception {
        signIn();
        // Panel mode is a static flag, so it is reset in finally even when an assertion fails,
        // which keeps later tests on the local path.
        ConstantTable.isPanelModeEnabled = true;
        try {
            ShowDetailActivity screen = open(202);
            View favourite = screen.findViewById(R.id.image_button_fav_movie_detail);
            favourite.performClick();
            // The local mark appears only after the server has saved one entry; the second tap
            // empties the server list and clears the mark.
            AppRunner.runUntil(() -> FavoritesStore.isFavorite(screen, 202));
            assertEquals(1, standIn.favorites.get("user-token").size());
            favourite.performClick();
            AppRunner.runUntil(() -> !FavoritesStore.isFavorite(screen, 202));
            assertEquals(0, standIn.favorites.get("user-token").size());
            assertEquals(screen.getString(R.string.removed_watchlist), ShadowToast.getTextOfLatestToast());
        } finally {
            ConstantTable.isPanelModeEnabled = false;
        }
    }

    @Test
    public void aVpnSendsTheUserToTheForbiddenScreen() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The network is marked as a VPN before the screen is built, so setup alone starts the
        // forbidden screen with flags that clear the task.
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), vpn);
        ShowDetailActivity screen = Robolectric.buildActivity(ShowDetailActivity.class, new Intent().putExtra("tv_show_id", 201)).setup().get();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ForbiddenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void aMissingShowIdClosesTheScreenWithoutARequest() {
        // Comparing the request count before and after shows that a screen with no tv_show_id
        // finishes during setup without contacting the server.
        int requests = standIn.server.getRequestCount();
        ShowDetailActivity screen = Robolectric.buildActivity(ShowDetailActivity.class, new Intent()).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(requests, standIn.server.getRequestCount());
    }
}
