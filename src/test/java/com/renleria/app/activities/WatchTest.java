package com.renleria.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.AppRunner;
import com.renleria.app.R;
import com.renleria.app.videoplayer.PlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.auth.AuthManager;
import app.player.ServerDialogFragment;
import app.session.SessionStore;
import models.UserModel;
import org.robolectric.RuntimeEnvironment;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WatchTest {

    @Before
    public void loadSettings() throws Exception {
        StandInServer.start();
        AppRunner.nextScreen(AppRunner.launchSplash());
    }

    private static MovieDetailActivity openMovie(int movieId) throws InterruptedException {
        MovieDetailActivity screen = Robolectric.buildActivity(MovieDetailActivity.class,
                new Intent().putExtra("movie_id", movieId)).setup().get();
        AppRunner.runUntil(() -> screen.movieTitle != null && screen.isSubscribed);
        return screen;
    }

    private static RecyclerView list(android.app.Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    @Test
    public void aMovieOpensItsLinksWhereItsProvidersAreListed() throws Exception {
        MovieDetailActivity movie = openMovie(101);
        assertEquals("Play", ((TextView) movie.findViewById(R.id.playButtonText)).getText().toString());
        movie.findViewById(R.id.play_btn).performClick();
        Intent links = shadowOf(movie).getNextStartedActivity();
        assertEquals(LinksActivity.class.getName(), links.getComponent().getClassName());
        assertEquals("movie", links.getStringExtra("type"));
        assertEquals("101", links.getStringExtra("videoID"));
        assertEquals("tt0101101", links.getStringExtra("imdbID"));
        assertEquals("Harbor Lights", links.getStringExtra("title"));
        assertEquals("2023-06-14", links.getStringExtra("videoDate"));

        LinksActivity screen = Robolectric.buildActivity(LinksActivity.class, links).setup().get();
        AppRunner.runUntil(() -> list(screen, R.id.serversWP).getChildCount() == 2);
        RecyclerView providers = list(screen, R.id.serversWP);
        assertEquals("Streamflix", ((TextView) providers.getChildAt(0).findViewById(R.id.serverTxt)).getText().toString());
        assertEquals("Rent", ((TextView) providers.getChildAt(1).findViewById(R.id.hostTxt)).getText().toString());
        providers.getChildAt(0).performClick();
        assertEquals("https://providers.example/movie/101", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void aMovieNotReleasedYetIsRefused() throws Exception {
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
        player.get().videoView.seekTo(42000);
        player.pause().stop().destroy();

        MovieDetailActivity movie = openMovie(101);
        assertEquals("Resume watching", ((TextView) movie.findViewById(R.id.playButtonText)).getText().toString());
        movie.findViewById(R.id.play_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent resume = shadowOf(movie).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("https://video.example/harbor.mp4", resume.getStringExtra("url"));
        assertTrue(resume.getBooleanExtra("fromContinueWatching", false));

        PlayerActivity resumed = Robolectric.buildActivity(PlayerActivity.class, resume).setup().get();
        assertEquals(42000, resumed.videoView.getCurrentPosition());
    }

    @Test
    public void anEpisodeOpensItsLinksWithSeasonAndEpisode() throws Exception {
        ShowDetailActivity show = Robolectric.buildActivity(ShowDetailActivity.class, new Intent().putExtra("tv_show_id", 201)).setup().get();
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
    public void anEpisodeOfTheSeasonListOpensItsLinks() throws Exception {
        EpisodeActivity season = Robolectric.buildActivity(EpisodeActivity.class, new Intent().putExtra("tvId", 201)
                .putExtra("seasonNo", 1).putExtra("title", "Salt Road")).setup().get();
        AppRunner.runUntil(() -> ((RecyclerView) season.findViewById(R.id.recycler_view_episodes)).getAdapter().getItemCount() > 1);
        list(season, R.id.recycler_view_episodes).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent links = shadowOf(season).getNextStartedActivity();
        assertEquals(LinksActivity.class.getName(), links.getComponent().getClassName());
        assertEquals("201", links.getStringExtra("videoID"));
        assertEquals("2", links.getStringExtra("episodeNo"));
    }

    @Test
    public void aSignedInUserPicksWhereToWatchInTheServerPicker() throws Exception {
        new SessionStore(RuntimeEnvironment.getApplication()).saveUser("user-token", new UserModel());
        AuthManager.instance = null;
        AuthManager.getInstance(RuntimeEnvironment.getApplication());
        try {
            MovieDetailActivity movie = openMovie(101);
            movie.findViewById(R.id.play_btn).performClick();
            AppRunner.runUntil(() -> movie.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ServerDialogFragment
                    && ((ServerDialogFragment) f).serverAdapter.getItemCount() == 2));
            ServerDialogFragment picker = (ServerDialogFragment) movie.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof ServerDialogFragment).findFirst().get();
            assertEquals("Harbor Lights", picker.title);
            assertEquals(2, picker.serverAdapter.getItemCount());
            assertNull(shadowOf(movie).getNextStartedActivity());
        } finally {
            AuthManager.instance = null;
        }
    }
}
