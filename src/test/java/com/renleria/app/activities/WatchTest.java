/*
 * Robolectric tests of the watch flow: a movie or episode screen passes its identity to
 * LinksActivity in Intent extras, and the provider, addon-stream and server rows there start a
 * player, an external app or a toast when tapped. Each test gets a freshly started StandInServer
 * and passes the splash screen, then builds activities with Robolectric controllers. Because
 * answers arrive asynchronously, tests poll with AppRunner.runUntil before asserting on views,
 * started intents and toasts. Tests that change static state (ConstantTable.isDirectLinks,
 * AuthManager.instance) put it back in a finally block so later tests start from the default.
 */
package com.renleria.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.renleria.app.AppRunner;
import com.renleria.app.R;
import com.renleria.app.videoplayer.PlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;
import app.auth.AuthManager;
import app.auth.ConstantTable;
import app.cast.ServerAdapter2;
import app.player.ServerDialogFragment;
import app.session.SessionStore;
import c9.PrimeWareLink;
import models.UserModel;
import okhttp3.OkHttpClient;
import org.robolectric.RuntimeEnvironment;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WatchTest {

    /**
     * Runs before every test, so each test begins with StandInServer started and the screen after
     * the splash already reached through AppRunner.nextScreen.
     */
    @Before
    public void loadSettings() throws Exception {
        StandInServer.start();
        AppRunner.nextScreen(AppRunner.launchSplash());
    }

    /**
     * setup() drives create, start and resume. The wait then requires both the release date and
     * the links check, so the play button's label and click behaviour are settled before a test
     * uses them.
     */
    private static MovieDetailActivity openMovie(int movieId) throws InterruptedException {
        MovieDetailActivity screen = Robolectric.buildActivity(MovieDetailActivity.class,
                new Intent().putExtra("movie_id", movieId)).setup().get();
        AppRunner.runUntil(() -> screen.releaseDate != null && screen.linksChecked);
        return screen;
    }

    /**
     * Measures with a zero spec and lays the list out in a 1000 by 1000 box so that rows are bound
     * as child views that getChildAt can return. Callers run it again on each poll so that rows
     * from items that arrived late are bound too.
     */
    private static RecyclerView list(android.app.Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    @Test
    public void aMovieOpensItsLinksWhereItsProvidersAreListed() throws Exception {
        // Movie 101 is released and has no saved position, so its button offers a plain play.
        MovieDetailActivity movie = openMovie(101);
        assertEquals("Play", ((TextView) movie.findViewById(R.id.playButtonText)).getText().toString());
        // With no user signed in, play goes straight to LinksActivity; the signed-in test at the
        // end expects a server picker instead.
        movie.findViewById(R.id.play_btn).performClick();
        Intent links = shadowOf(movie).getNextStartedActivity();
        assertEquals(LinksActivity.class.getName(), links.getComponent().getClassName());
        assertEquals("movie", links.getStringExtra("type"));
        assertEquals("101", links.getStringExtra("videoID"));
        assertEquals("tt0101101", links.getStringExtra("imdbID"));
        assertEquals("Harbor Lights", links.getStringExtra("title"));
        assertEquals("2023-06-14", links.getStringExtra("videoDate"));

        // Page 2 of the pager is the providers page; switching to it is what makes the test wait
        // for the two provider rows.
        LinksActivity screen = Robolectric.buildActivity(LinksActivity.class, links).setup().get();
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(2);
        AppRunner.runUntil(() -> list(screen, R.id.serversWP).getChildCount() == 2);
        RecyclerView providers = list(screen, R.id.serversWP);
        assertEquals("Streamflix", ((TextView) providers.getChildAt(0).findViewById(R.id.serverTxt)).getText().toString());
        assertEquals("Rent", ((TextView) providers.getChildAt(1).findViewById(R.id.hostTxt)).getText().toString());
        providers.getChildAt(0).performClick();
        // A provider row opens its link as the data URI of the started intent, not as an extra.
        assertEquals("https://providers.example/movie/101", shadowOf(screen).getNextStartedActivity().getDataString());
        // With no app installed that opens the provider's link, the row says so
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // From here on Robolectric throws ActivityNotFoundException for intents that no registered
        // activity handles. This click therefore takes the failure path, and the test expects it
        // to end in a toast.
        providers.getChildAt(1).performClick();
        assertEquals("Link not available", ShadowToast.getTextOfLatestToast());
    }

    /** Runs the main looper until the TMDB client has no request in flight, so every answer has been delivered. */
    private static void answerAll() throws InterruptedException {
        // Reaches the OkHttp dispatcher through the client's call factory. The cast only holds
        // while ApiClient builds its client on an OkHttpClient.
        okhttp3.Dispatcher calls = ((OkHttpClient) ApiClient.getClient(RuntimeEnvironment.getApplication()).callFactory()).dispatcher();
        // Both counts must reach zero: a call can sit queued after the running ones finish.
        AppRunner.runUntil(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        // Finished calls post their callbacks to the main looper, so idling it delivers them
        // before the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void providersAnsweredAfterTheLinksScreenClosedAreDropped() throws Exception {
        // The test passes if destroying the screen before its answers arrive leads to no exception
        // once answerAll delivers them; it has no assertion of its own.
        ActivityController<LinksActivity> links = Robolectric.buildActivity(LinksActivity.class, movieLinks()).setup();
        ((ViewPager) links.get().findViewById(R.id.view_pager)).setCurrentItem(2);
        // The screen is destroyed while the provider requests started by the page switch are still
        // in flight.
        links.pause().stop().destroy();
        answerAll();
    }

    /**
     * Carries the same extras that the first test sees MovieDetailActivity send, so other tests
     * can open LinksActivity for movie 101 directly.
     */
    private static Intent movieLinks() {
        return new Intent().putExtra("type", "movie").putExtra("videoID", "101").putExtra("imdbID", "tt0101101")
                .putExtra("title", "Harbor Lights").putExtra("videoDate", "2023-06-14");
    }

    /**
     * Waits until exactly count stream rows are bound, then returns the list after a fresh layout.
     */
    private static RecyclerView streams(LinksActivity screen, int count) throws InterruptedException {
        AppRunner.runUntil(() -> list(screen, R.id.serverRv).getChildCount() == count);
        return list(screen, R.id.serverRv);
    }

    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /**
     * Reads every label the latest chooser dialog offers and clicks the one named. The name must
     * be in the list; the labels come back in order so callers can assert which players were
     * offered.
     */
    private static List<String> pickPlayer(String name) {
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView players = chooser.getListView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < players.getAdapter().getCount(); i++) {
            names.add(players.getAdapter().getItem(i).toString());
        }
        shadowOf(players).performItemClick(names.indexOf(name));
        // The item click's handling runs on the main looper and must finish before the caller
        // checks for a started intent.
        shadowOf(Looper.getMainLooper()).idle();
        return names;
    }

    @Test
    public void theAddonStreamsOfAMovieAreListedDirectLinksFirstAndPlayWithTheirReferer() throws Exception {
        LinksActivity screen = Robolectric.buildActivity(LinksActivity.class, movieLinks()).setup().get();
        // Two addon streams are expected: the direct 720p link and a magnet link.
        RecyclerView streams = streams(screen, 2);
        // The 720p row comes before the 1080p row: the test expects direct links listed first.
        assertEquals("Harbor Lights 720p", row(streams, 0, R.id.stream_title));
        assertEquals("Harbor Lights 1080p", row(streams, 1, R.id.stream_title));
        // Waiting for the progress line to hide means every addon has answered, so no late row can
        // shift positions before the click.
        AppRunner.runUntil(() -> screen.findViewById(R.id.progressLine).getVisibility() == View.GONE);

        streams.getChildAt(0).performClick();
        // A direct link offers the in-app player as well as the external and device choices.
        assertEquals(List.of("Renleria", "VLC", "Device apps"), pickPlayer("Renleria"));
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // The in-app player receives the stream address, the addon's referer and the content type
        // as string extras.
        assertEquals("https://cdn.openreels.example/harbor-lights-720.mp4", play.getStringExtra("url"));
        assertEquals("https://openreels.example/", play.getStringExtra("referer"));
        assertEquals("movie", play.getStringExtra("videoCType"));
    }

    @Test
    public void aMagnetLinkGoesOnlyToTheExternalPlayerOrTheDeviceApps() throws Exception {
        LinksActivity screen = Robolectric.buildActivity(LinksActivity.class, movieLinks()).setup().get();
        RecyclerView streams = streams(screen, 2);
        streams.getChildAt(1).performClick();
        // A magnet link is not offered to the in-app player; choosing VLC targets that package
        // with the magnet link as data.
        assertEquals(List.of("VLC", "Device apps"), pickPlayer("VLC"));
        Intent external = shadowOf(screen).getNextStartedActivity();
        assertEquals("org.videolan.vlc", external.getPackage());
        assertEquals("magnet:?xt=urn:btih:a1b2c3d4e5&fileIdx=2", external.getDataString());

        // A second tap on the same row reopens the chooser.
        streams.getChildAt(1).performClick();
        pickPlayer("Device apps");
        // Choosing the device apps for the magnet link ends in the no-compatible-player toast, not
        // in a started intent.
        assertEquals(screen.getString(R.string.error_no_compatible_video_players), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAddonStreamsOfAnEpisodeAreFoundByTheShowsImdbId() throws Exception {
        LinksActivity screen = Robolectric.buildActivity(LinksActivity.class, new Intent().putExtra("type", "tvshow")
                .putExtra("videoID", "201").putExtra("seasonNo", "1").putExtra("episodeNo", "1").putExtra("title", "Salt Road")).setup().get();
        assertEquals("Salt Road S1E1", row(streams(screen, 1), 0, R.id.stream_title));
    }

    @Test
    public void whenEveryAddonFailsTheSpinnerStopsAndSaysNoStreams() throws Exception {
        // The failStatus is set on the instance start() returns, so every answer fails with 500
        // for the rest of the test.
        StandInServer.start().failStatus = 500;
        LinksActivity screen = Robolectric.buildActivity(LinksActivity.class, movieLinks()).setup().get();
        // The spinner must stop even though no addon succeeds.
        AppRunner.runUntil(() -> screen.findViewById(R.id.progressLine).getVisibility() == View.GONE);
        assertEquals(screen.getString(R.string.no_streams_found), ((TextView) screen.findViewById(R.id.tv_noitem)).getText().toString());
        // The layout holding the message stays visible, so the empty message can be seen.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.coordinator_lyt).getVisibility());
    }

    @Test
    public void withNoAddonsTheLinksScreenOffersToInstallOne() throws Exception {
        // Uninstalling every addon before the screen is built leaves it nothing to query, so it
        // shows the no-addons message.
        SessionStore store = new SessionStore(RuntimeEnvironment.getApplication());
        store.getInstalledAddons().forEach(store::uninstallAddon);
        LinksActivity screen = Robolectric.buildActivity(LinksActivity.class, movieLinks()).setup().get();
        assertEquals(screen.getString(R.string.no_addons_installed), ((TextView) screen.findViewById(R.id.tv_noitem)).getText().toString());
        // The install button leads to AddonsActivity.
        screen.findViewById(R.id.install_addon_button).performClick();
        assertEquals(AddonsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theServersPageListsTheEnabledServersByPriorityAndPlaysTheirAddress() throws Exception {
        LinksActivity screen = Robolectric.buildActivity(LinksActivity.class, movieLinks()).setup().get();
        // Page 1 of the pager is the servers page.
        assertEquals("Servers", ((ViewPager) screen.findViewById(R.id.view_pager)).getAdapter().getPageTitle(1).toString());
        // Two enabled servers are expected, with the first by priority shown first.
        RecyclerView servers = servers(screen, 2);
        assertEquals("Orbit", row(servers, 0, R.id.hostTxt));
        assertEquals("Nova", row(servers, 1, R.id.hostTxt));
        // A server's link button starts an activity whose url extra is the server's address filled
        // in with the movie's IMDb id.
        servers.getChildAt(0).findViewById(R.id.link_btn).performClick();
        assertEquals("https://orbit.example/embed/tt0101101", shadowOf(screen).getNextStartedActivity().getStringExtra("url"));
        // A PrimeWare row whose quality has nothing after its underscore shows nothing there
        RecyclerView primeWare = new RecyclerView(screen);
        primeWare.setLayoutManager(new LinearLayoutManager(screen));
        primeWare.setAdapter(new ServerAdapter2(screen, new ArrayList<>(), new ArrayList<>(),
                List.of(new Gson().fromJson("{\"serverName\": \"Prime\", \"quality\": \"hd_\"}", PrimeWareLink.class)), new ArrayList<>()));
        primeWare.measure(0, 0);
        primeWare.layout(0, 0, 1000, 1000);
        assertEquals("Prime", row(primeWare, 0, R.id.hostTxt));
        // With "hd_" as the quality, the quality field ends up empty.
        assertEquals("", row(primeWare, 0, R.id.qualityTxt));

        // An episode's address takes the show's IMDb id from TMDB
        LinksActivity episode = Robolectric.buildActivity(LinksActivity.class, new Intent().putExtra("type", "tvshow")
                .putExtra("videoID", "201").putExtra("seasonNo", "1").putExtra("episodeNo", "2").putExtra("title", "Salt Road")).setup().get();
        // Episodes get one server, and its address takes the show id, the show's IMDb id, the
        // season and the episode.
        servers(episode, 1).getChildAt(0).findViewById(R.id.link_btn).performClick();
        assertEquals("https://nova.example/tv/201/tt0201201/1/2", shadowOf(episode).getNextStartedActivity().getStringExtra("url"));
    }

    /**
     * Finds the ServersFragment, whose view is the list itself. It waits on the adapter's item
     * count rather than on bound children, since nothing is laid out yet. The final check confirms
     * that the layout bound every item. get() throws if the fragment is missing.
     */
    private static RecyclerView servers(LinksActivity screen, int count) throws InterruptedException {
        RecyclerView servers = (RecyclerView) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LinksActivity.ServersFragment).findFirst().get().getView();
        AppRunner.runUntil(() -> servers.getAdapter().getItemCount() == count);
        servers.measure(0, 0);
        servers.layout(0, 0, 1000, 1000);
        assertEquals(count, servers.getChildCount());
        return servers;
    }

    @Test
    public void aMovieNotReleasedYetIsRefused() throws Exception {
        // Movie 107 has a future release date, so play shows a toast and opens nothing.
        MovieDetailActivity movie = openMovie(107);
        movie.findViewById(R.id.play_btn).performClick();
        assertEquals(movie.getString(R.string.movie_not_published), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(movie).getNextStartedActivity());
    }

    @Test
    public void continueWatchingResumesTheMovieWhereThePlayerStopped() throws Exception {
        Intent play = new Intent().putExtra("type", "movie").putExtra("videoID", "101").putExtra("title", "Harbor Lights")
                .putExtra("videoDate", "2023-06-14").putExtra("url", "https://video.example/harbor.mp4");
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, play).setup();
        // Seeking before destroy sets the position that the player's teardown records.
        player.get().videoView.seekTo(42000);
        player.pause().stop().destroy();

        MovieDetailActivity movie = openMovie(101);
        // The saved position turns the button label into a resume prompt.
        assertEquals("Resume watching", ((TextView) movie.findViewById(R.id.playButtonText)).getText().toString());
        movie.findViewById(R.id.play_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent resume = shadowOf(movie).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("https://video.example/harbor.mp4", resume.getStringExtra("url"));
        // The started intent is flagged as coming from continue watching.
        assertTrue(resume.getBooleanExtra("fromContinueWatching", false));

        PlayerActivity resumed = Robolectric.buildActivity(PlayerActivity.class, resume).setup().get();
        // The new player starts at the same 42000 ms it was stopped at.
        assertEquals(42000, resumed.videoView.getCurrentPosition());
    }

    @Test
    public void anEpisodeOpensItsLinksWithSeasonAndEpisode() throws Exception {
        // The show is opened by its int id, but the intent it sends carries the id, season and
        // episode as strings.
        ShowDetailActivity show = Robolectric.buildActivity(ShowDetailActivity.class, new Intent().putExtra("tv_show_id", 201)).setup().get();
        // The wait requires more than one episode so that position 0 is a real episode row.
        AppRunner.runUntil(() -> ((RecyclerView) show.findViewById(R.id.seasonEpisodesRecyclerView)).getAdapter().getItemCount() > 1);
        list(show, R.id.seasonEpisodesRecyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent links = shadowOf(show).getNextStartedActivity();
        assertEquals(LinksActivity.class.getName(), links.getComponent().getClassName());
        assertEquals("tvshow", links.getStringExtra("type"));
        assertEquals("201", links.getStringExtra("videoID"));
        assertEquals("1", links.getStringExtra("seasonNo"));
        assertEquals("1", links.getStringExtra("episodeNo"));
        assertEquals("Salt Road", links.getStringExtra("title"));
    }

    @Test
    public void withDirectLinksARepeatTapOnAnEpisodeActsOnTheFirstAnswer() throws Exception {
        // Direct links make an episode tap ask for its links first and open LinksActivity only if
        // some exist. The flag is static, so finally puts it back.
        ConstantTable.isDirectLinks = true;
        try {
            ShowDetailActivity show = Robolectric.buildActivity(ShowDetailActivity.class, new Intent().putExtra("tv_show_id", 201)).setup().get();
            // The show's first links check has answered
            AppRunner.runUntil(() -> ((RecyclerView) show.findViewById(R.id.seasonEpisodesRecyclerView)).getAdapter().getItemCount() > 1 && show.linksChecked);
            RecyclerView episodes = show.findViewById(R.id.seasonEpisodesRecyclerView);
            // Episode 2 has no links, episode 1 has one
            for (int tap = 0; tap < 2; tap++) {
                // Clearing toasts before each tap makes the wait below see this tap's toast, not
                // the one left by the previous tap.
                ShadowToast.reset();
                // Scrolling and laying out again make sure the row at position 1 has a view holder
                // to click.
                episodes.scrollToPosition(1);
                list(show, R.id.seasonEpisodesRecyclerView).findViewHolderForAdapterPosition(1).itemView.performClick();
                AppRunner.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
                assertEquals("No videos found for Season 1 Episode 2", ShadowToast.getTextOfLatestToast());
            }
            for (int tap = 0; tap < 2; tap++) {
                ShadowToast.reset();
                episodes.scrollToPosition(0);
                list(show, R.id.seasonEpisodesRecyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
                Intent[] links = new Intent[1];
                // The intent is stored in a one-element array because the lambda cannot assign a
                // local. The wait ends on either an intent or a toast, so a wrongly shown toast
                // fails the assertions at once instead of timing out.
                AppRunner.runUntil(() -> (links[0] = shadowOf(show).getNextStartedActivity()) != null || ShadowToast.getTextOfLatestToast() != null);
                // The repeat tap on episode 1 must act on its links, with no toast.
                assertNull(ShadowToast.getTextOfLatestToast());
                assertEquals(LinksActivity.class.getName(), links[0].getComponent().getClassName());
                assertEquals("1", links[0].getStringExtra("episodeNo"));
            }

            // Leaving while episode 2's links are asked for opens nothing
            ActivityController<ShowDetailActivity> controller = Robolectric.buildActivity(ShowDetailActivity.class, new Intent().putExtra("tv_show_id", 201)).setup();
            // A second screen is built through its controller so that it can be destroyed while a
            // request is in flight.
            ShowDetailActivity left = controller.get();
            AppRunner.runUntil(() -> ((RecyclerView) left.findViewById(R.id.seasonEpisodesRecyclerView)).getAdapter().getItemCount() > 1 && left.linksChecked);
            ((RecyclerView) left.findViewById(R.id.seasonEpisodesRecyclerView)).scrollToPosition(1);
            // Taps episode 2, whose links answer arrives only after the screen is gone.
            list(left, R.id.seasonEpisodesRecyclerView).findViewHolderForAdapterPosition(1).itemView.performClick();
            controller.pause().stop().destroy();
            // Gives the late answer time to be delivered after destruction.
            AppRunner.runFor(10);
            // Once the screen is gone, the answer must start nothing.
            assertNull(shadowOf(left).getNextStartedActivity());
        } finally {
            // Restored even when an assertion fails.
            ConstantTable.isDirectLinks = false;
        }
    }

    @Test
    public void anEpisodeOfTheSeasonListOpensItsLinks() throws Exception {
        // Unlike the show screen, the season screen takes its show id and season number as int
        // extras.
        EpisodeActivity season = Robolectric.buildActivity(EpisodeActivity.class, new Intent().putExtra("tvId", 201)
                .putExtra("seasonNo", 1).putExtra("title", "Salt Road")).setup().get();
        AppRunner.runUntil(() -> ((RecyclerView) season.findViewById(R.id.recycler_view_episodes)).getAdapter().getItemCount() > 1);
        RecyclerView episodes = list(season, R.id.recycler_view_episodes);
        // Position 1 is the second episode, so the started intent carries episodeNo "2".
        episodes.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent links = shadowOf(season).getNextStartedActivity();
        assertEquals(LinksActivity.class.getName(), links.getComponent().getClassName());
        assertEquals("201", links.getStringExtra("videoID"));
        assertEquals("2", links.getStringExtra("episodeNo"));
        // The last episode airs in 2099
        episodes.scrollToPosition(11);
        // Position 11 is the twelfth row. Tapping it gives the not-published toast and no intent.
        list(season, R.id.recycler_view_episodes).findViewHolderForAdapterPosition(11).itemView.performClick();
        assertEquals(season.getString(R.string.episode_not_published), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(season).getNextStartedActivity());
    }

    @Test
    public void aSignedInUserPicksWhereToWatchInTheServerPicker() throws Exception {
        // Signed in before this start: only the stored session knows
        new SessionStore(RuntimeEnvironment.getApplication()).saveUser("user-token", new UserModel());
        AuthManager.instance = null;
        try {
            // With a user signed in, play opens the server picker instead of going to
            // LinksActivity.
            MovieDetailActivity movie = openMovie(101);
            movie.findViewById(R.id.play_btn).performClick();
            // The picker is found among the movie's fragments once its adapter holds both
            // providers.
            AppRunner.runUntil(() -> movie.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ServerDialogFragment
                    && ((ServerDialogFragment) f).serverAdapter.getItemCount() == 2));
            ServerDialogFragment picker = (ServerDialogFragment) movie.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof ServerDialogFragment).findFirst().get();
            assertEquals("Harbor Lights", picker.title);
            assertEquals(2, picker.serverAdapter.getItemCount());
            // No activity is started while the picker is open.
            assertNull(shadowOf(movie).getNextStartedActivity());

            // The picker closed before its providers arrive, then before its error arrives
            for (int status : new int[] {0, 500}) {
                // Each pass restarts StandInServer with that pass's failStatus before play is
                // tapped again.
                StandInServer.start().failStatus = status;
                movie.findViewById(R.id.play_btn).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // Removes the new picker, not the first one, at once with commitNow, so its answer
                // arrives after it is gone.
                movie.getSupportFragmentManager().beginTransaction().remove(movie.getSupportFragmentManager().getFragments().stream()
                        .filter(f -> f instanceof ServerDialogFragment && f != picker).findFirst().get()).commitNow();
                // The pass passes if delivering the late answer or error to the removed picker
                // throws nothing.
                answerAll();
            }
        } finally {
            // Clears the instance again so that the signed-in state loaded here is not carried
            // into later tests.
            AuthManager.instance = null;
        }
    }
}
