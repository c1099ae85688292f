/*
 * Drives MovieDetailActivity under Robolectric against StandInServer. It covers the detail fields,
 * the logo, the cast, trailer and similar rows and their taps, retries when the server fails, and
 * the favourite toggle both locally and on the panel. It also covers the banner flag, the exit
 * when no id is given, the shortened overview, sharing and the VPN block. startApp starts the
 * server for each test, and open then passes the splash and waits for all three adapters and the
 * logo. Tests steer the server through failStatus, failOnly, remoteConfig and favorites, and read
 * its per-path counts from requestsByPath.
 */
package com.renleria.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renleria.app.AppRunner;
import com.renleria.app.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import i8.FavoritesStore;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailActivityTest {
    private StandInServer standIn;

    @Before
    public void startApp() throws Exception {
        standIn = StandInServer.start();
    }

    /** The splash loads the settings as it does at every start; then the movie screen opens as the lists open it, and runs until its rows and logo show. */
    private MovieDetailActivity open(int movieId) throws Exception {
        AppRunner.nextScreen(AppRunner.launchSplash());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailActivity.class).putExtra("movie_id", movieId);
        MovieDetailActivity activity = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        // The details, cast, similar movies, videos and logo each load on their own. Returning
        // earlier could leave rows empty or the title still showing in place of the logo.
        AppRunner.runUntil(() -> activity.relatedAdapter.getItemCount() > 0 && activity.castAdapter.getItemCount() > 0
                && activity.adapter.getItemCount() > 0 && activity.findViewById(R.id.image_view_logo_movie_detail).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static void signIn(String token) {
        // Writes the token straight into the session preferences. commit, unlike apply, writes
        // synchronously, so the next click already sees the user as signed in.
        RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("access_token", token).commit();
    }

    private static String text(MovieDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates no view holders until it is measured and laid out. The 1000 by
        // 1000 box gives the first rows room, and findViewHolderForAdapterPosition returns null
        // for a row that was not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsTheMovieWithItsCastTrailersAndSimilarMovies() throws Exception {
        MovieDetailActivity activity = open(101);

        assertEquals("Harbor Lights", text(activity, R.id.text_view_title_movie_detail));
        // The subtitle joins genre, year, runtime and rating with bullets; for example, the
        // runtime reads 2 hr 15 min.
        assertEquals("Drama • 2023 • 2 hr 15 min • ★ 7.4", text(activity, R.id.contentGenre));
        // firstEpiDate shows a dollar amount with grouping commas, and lastEpiDate shows N/A for
        // this movie.
        assertEquals("$150,000,000", text(activity, R.id.firstEpiDate));
        assertEquals("N/A", text(activity, R.id.lastEpiDate));
        assertEquals("https://harbor-lights.example", text(activity, R.id.movieLink));
        assertEquals("2023", text(activity, R.id.showStatus));
        // The English logo stands in place of the title
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_view_logo_movie_detail).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.text_view_title_movie_detail).getVisibility());
        // Only YouTube trailers are listed; similar movies share a genre
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("Official Trailer", ((TextView) row(activity.trailerList, 0).findViewById(R.id.text_view_video_name)).getText());
        assertEquals(1, activity.relatedAdapter.getItemCount());

        // Tapping a cast photo opens the person screen, passing the cast member's id as person_id.
        row(activity.castRecycler, 0).findViewById(R.id.image_view_cast).performClick();
        Intent person = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonDetailActivity.class.getName(), person.getComponent().getClassName());
        assertEquals(501, person.getIntExtra("person_id", -1));

        // Tapping a similar movie's card starts a screen carrying that movie's id as movie_id.
        row(activity.similarMoviesRecycler, 0).findViewById(R.id.card_view_show_card).performClick();
        assertEquals(102, shadowOf(activity).getNextStartedActivity().getIntExtra("movie_id", -1));
        // The same refreshing-tap check runs on each list's own tap target: the cast photo and the
        // trailer card.
        AppRunner.assertRefreshingRowOpensNothing(activity, activity.castRecycler, R.id.image_view_cast);
        AppRunner.assertRefreshingRowOpensNothing(activity, activity.trailerList, R.id.card_view_video);
    }

    @Test
    public void aFailingServerIsAskedOnceAndRetriedThreeTimesThenTheErrorShows() throws Exception {
        // The splash runs before the counts are cleared and the failure is switched on, so its own
        // requests neither fail nor count.
        AppRunner.nextScreen(AppRunner.launchSplash());
        standIn.requestsByPath.clear();
        standIn.failStatus = 500;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailActivity.class).putExtra("movie_id", 101);
        MovieDetailActivity failing = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        // The detail path gets one attempt and three retries; afterwards the spinner is hidden and
        // the generic network error toast is the latest.
        AppRunner.assertAskedFourTimes(standIn, "/3/movie/101");
        assertEquals(View.GONE, failing.progressBar.getVisibility());
        assertEquals(failing.getString(R.string.error_network_generic), ShadowToast.getTextOfLatestToast());

        // The details come; the credits, similar movies, videos and logo keep failing.
        standIn.failOnly = "/3/movie/101/(credits|similar|videos|images)";
        standIn.requestsByPath.clear();
        // A second screen is only set up; the test checks just its request counts.
        Robolectric.buildActivity(MovieDetailActivity.class, intent).setup();
        AppRunner.assertAskedFourTimes(standIn, "/3/movie/101/credits", "/3/movie/101/similar", "/3/movie/101/videos", "/3/movie/101/images");
    }

    @Test
    public void favouriteTogglesInTheLocalStore() throws Exception {
        MovieDetailActivity activity = open(101);
        View favourite = activity.findViewById(R.id.image_button_fav_movie_detail);

        // While signed out, a tap only shows the login toast and leaves the local store untouched.
        favourite.performClick();
        assertEquals(activity.getString(R.string.login_now), ShadowToast.getTextOfLatestToast());
        assertFalse(FavoritesStore.isFavorite(activity, 101));

        signIn("user-token");
        // With a token saved, each tap flips the local store and shows its own toast; after
        // adding, the button is left enabled.
        favourite.performClick();
        assertTrue(FavoritesStore.isFavorite(activity, 101));
        assertEquals(activity.getString(R.string.added_watchlist), ShadowToast.getTextOfLatestToast());
        assertTrue(favourite.isEnabled());

        favourite.performClick();
        assertFalse(FavoritesStore.isFavorite(activity, 101));
        assertEquals(activity.getString(R.string.removed_watchlist), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteTogglesOnThePanelWhoseListSyncsTheLocalStore() throws Exception {
        // Setting isLinksModeEnabled sends favourites through the panel. The server's saved list
        // for this token is seeded with the movie before the screen opens.
        standIn.remoteConfig.put("isLinksModeEnabled", "true");
        signIn("user-token");
        JsonObject saved = new JsonObject();
        saved.addProperty("id", 101);
        saved.addProperty("type", "movie");
        List<JsonObject> list = new ArrayList<>();
        list.add(saved);
        standIn.favorites.put("user-token", list);

        MovieDetailActivity activity = open(101);
        // The screen copies the panel's saved list into the local store, so the wait ends once the
        // movie is marked locally.
        AppRunner.runUntil(() -> FavoritesStore.isFavorite(activity, 101));
        assertTrue(FavoritesStore.isFavorite(activity, 101));

        View favourite = activity.findViewById(R.id.image_button_fav_movie_detail);
        favourite.performClick();
        // Waiting until the button is enabled again lets the removal finish before the server list
        // and the local store are checked.
        AppRunner.runUntil(favourite::isEnabled);
        assertTrue(standIn.favorites.get("user-token").isEmpty());
        assertFalse(FavoritesStore.isFavorite(activity, 101));
        assertEquals(activity.getString(R.string.removed_watchlist), ShadowToast.getTextOfLatestToast());

        favourite.performClick();
        AppRunner.runUntil(favourite::isEnabled);
        // Tapping again puts the movie back as the first entry of the server list, by id, and
        // marks it locally.
        assertEquals(101, standIn.favorites.get("user-token").get(0).get("id").getAsInt());
        assertTrue(FavoritesStore.isFavorite(activity, 101));
    }

    @Test
    public void bannerShowsByItsFlagAndNoIdClosesTheScreen() throws Exception {
        // With the banner flag on in the remote config, the ad container ends up holding one child
        // view.
        standIn.remoteConfig.put("admobBannerEnabled", "true");
        MovieDetailActivity activity = open(101);
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.adView)).getChildCount());

        // The count is taken before building a screen with no intent extras. The sleep gives any
        // background request time to arrive, and the equal count shows that none was made while
        // the screen finished.
        int requests = standIn.server.getRequestCount();
        MovieDetailActivity noId = Robolectric.buildActivity(MovieDetailActivity.class).setup().get();
        Thread.sleep(300);
        assertTrue(noId.isFinishing());
        assertEquals(requests, standIn.server.getRequestCount());
    }

    /** Lines break as a device breaks them only with the native graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLongOverviewEndsInMoreWhoseTapShowsTheFullText() throws Exception {
        MovieDetailActivity activity = open(101);
        // With native graphics the overview is cut to fit and ends with a more link, leaving the
        // shown text under 400 characters.
        AppRunner.runUntil(() -> text(activity, R.id.contentDesc).endsWith("...  more"));
        Spanned overview = (Spanned) activity.overviewText.getText();
        assertTrue(overview.length() < 400);
        // Invoking the first ClickableSpan directly stands for the tap on more. The dialog it
        // opens holds the whole overview, from its first sentence to its last.
        overview.getSpans(0, overview.length(), ClickableSpan.class)[0].onClick(activity.overviewText);
        AppRunner.runUntil(() -> AppRunner.dialogMessage() != null);
        assertTrue(AppRunner.dialogMessage().startsWith("A lighthouse keeper finds a message in a bottle."));
        assertTrue(AppRunner.dialogMessage().endsWith("how much of the story is hers to tell."));
    }

    @Test
    public void shareSendsTheMovieMessage() throws Exception {
        MovieDetailActivity activity = open(101);
        // The share button starts a chooser. The send intent is the chooser's EXTRA_INTENT, whose
        // text fills share_movie_message with the title, the literal name twice and the
        // app_website string.
        activity.findViewById(R.id.image_button_share_movie_detail).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_movie_message, "Harbor Lights", "Renleria", "Renleria",
                activity.getString(R.string.app_website)), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aVpnSendsTheUserToTheForbiddenScreen() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The shadow marks the active network as a VPN before the splash runs, so setup alone is
        // enough to redirect.
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), vpn);

        AppRunner.nextScreen(AppRunner.launchSplash());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailActivity.class).putExtra("movie_id", 101);
        MovieDetailActivity activity = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForbiddenActivity.class.getName(), next.getComponent().getClassName());
        // NEW_TASK together with CLEAR_TASK replaces the whole task, so back cannot return to the
        // movie screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }
}
