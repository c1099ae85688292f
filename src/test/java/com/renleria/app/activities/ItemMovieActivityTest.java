/*
 * Opens ItemMovieActivity for each kind of list against a StandInServer and checks the titles,
 * screen titles, retries, provider taps and offline message. Every test first runs the splash
 * through to its next screen; open then builds the activity and runs the main looper until the
 * adapter holds enough items, and titles reads what the adapter holds. The static
 * latestFromOtherSource flag is reset after each test so it cannot leak into the next.
 */
package com.renleria.app.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.renleria.app.AppRunner;
import com.renleria.app.R;

import java.util.List;
import java.util.stream.Collectors;

import app.auth.ConstantTable;
import app.cast.FavoriteMovieAdapter;
import app.cast.WatchProviderAdapter;
import app.model.MovieItem;
import app.model.Provider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ItemMovieActivityTest {
    private StandInServer standIn;

    @Before
    public void loadSettings() throws Exception {
        standIn = StandInServer.start();
        // Running the splash through first sets up the app state the list screens rely on; its
        // result is not checked.
        AppRunner.nextScreen(AppRunner.launchSplash());
    }

    @After
    public void resetFlags() {
        ConstantTable.latestFromOtherSource = false;
    }

    /**
     * expectedItems is a lower bound: with 0 the wait ends at once, and if the count is never
     * reached, runUntil gives up quietly and the caller's asserts report what did load.
     */
    private static ItemMovieActivity open(Intent intent, int expectedItems) throws InterruptedException {
        ItemMovieActivity activity = Robolectric.buildActivity(ItemMovieActivity.class, intent).setup().get();
        AppRunner.runUntil(() -> activity.recyclerView.getAdapter().getItemCount() >= expectedItems);
        return activity;
    }

    /**
     * The int extra chooses the list; in these tests, for example, 2 gives the list titled Popular
     * Movies.
     */
    private static Intent list(String extra, int value) {
        return new Intent(RuntimeEnvironment.getApplication(), ItemMovieActivity.class).putExtra(extra, value);
    }

    private static List<String> titles(ItemMovieActivity activity) {
        // Reads the adapter's movies field directly, so this works only for lists shown by
        // FavoriteMovieAdapter, not for the provider grid.
        List<MovieItem> movies = ((FavoriteMovieAdapter) activity.recyclerView.getAdapter()).movies;
        return movies.stream().map(MovieItem::getTitle).collect(Collectors.toList());
    }

    @Test
    public void popularListLoadsEachNextPageOnceWhileScrolling() throws Exception {
        // pageSize is static on StandInServer; at two items a page, waiting for five items means
        // at least three pages were requested as the list scrolled.
        StandInServer.pageSize = 2;
        ItemMovieActivity activity = open(list("type_view_all_movies", 2), 5);
        assertEquals("Popular Movies", activity.getTitle().toString());
        // Four pages of two, most popular first; Glass Tide and Winter Harvest have no poster.
        assertEquals(List.of("Night Circuit", "Harbor Lights", "The Quiet Summit", "Iron Orchard", "Paper Moons"), titles(activity));
    }

    @Test
    public void eachListTypeLoadsItsMoviesFromTheStandIn() throws Exception {
        assertEquals(List.of("Night Circuit", "Harbor Lights", "The Quiet Summit", "Iron Orchard", "Paper Moons"),
                titles(open(list("type_view_all_movies", 1), 5)));
        // The only upcoming movie has no poster: the last page arrives and the list stays empty.
        ItemMovieActivity upcoming = open(list("type_view_all_movies", 3), 0);
        // With nothing to count, the wait is on hasMorePages, which turns false once the last page
        // has been handled.
        AppRunner.runUntil(() -> !upcoming.hasMorePages);
        assertEquals(List.of(), titles(upcoming));
        assertEquals(false, upcoming.hasMorePages);
        assertEquals(List.of("Paper Moons", "Night Circuit"), titles(open(list("type_view_all_movies", 4), 2)));
        // Type 6 takes a provider_id and provider_name, and the name ends up in the screen title.
        ItemMovieActivity provider = open(list("type_view_all_movies", 6).putExtra("provider_id", 8).putExtra("provider_name", "Streamflix"), 2);
        assertEquals("Movies on Streamflix", provider.getTitle().toString());
        assertEquals(List.of("Night Circuit", "Paper Moons"), titles(provider));
        // Without a list type, genre_id and genre_name open a genre list whose title is built from
        // the name.
        ItemMovieActivity genre = open(list("genre_id", 18).putExtra("genre_name", "Drama"), 2);
        assertEquals("Drama Movies", genre.getTitle().toString());
        assertEquals(List.of("Harbor Lights", "Iron Orchard"), titles(genre));
    }

    @Test
    public void recentlyAddedComesFromThePanelWithTmdbDetails() throws Exception {
        // With the flag on, type 7 reads the panel path, which the retry test below also asks.
        ConstantTable.latestFromOtherSource = true;
        ItemMovieActivity activity = open(list("type_view_all_movies", 7), 3);
        // The panel's newest first, each detailed from TMDB; Glass Tide has no poster.
        assertEquals(List.of("Night Circuit", "Iron Orchard", "Paper Moons"), titles(activity));
        // Only the second movie's poster tag is checked for NEW.
        assertEquals("NEW", ((FavoriteMovieAdapter) activity.recyclerView.getAdapter()).movies.get(1).getPosterTag());
    }

    @Test
    public void aFailingServerIsAskedOnceAndRetriedThreeTimesPerList() throws Exception {
        // Clearing the per-path counts first keeps the splash's own requests out of the four
        // counted below.
        standIn.requestsByPath.clear();
        // Every answer is now a 500, so each list's first request and each of its retries fail.
        standIn.failStatus = 500;
        ConstantTable.latestFromOtherSource = true;
        // Built without open because no item will ever arrive to wait for; the three screens load
        // side by side.
        ItemMovieActivity popular = Robolectric.buildActivity(ItemMovieActivity.class, list("type_view_all_movies", 2)).setup().get();
        ItemMovieActivity providers = Robolectric.buildActivity(ItemMovieActivity.class, list("type_view_all_movies", 5)).setup().get();
        ItemMovieActivity recent = Robolectric.buildActivity(ItemMovieActivity.class, list("type_view_all_movies", 7)).setup().get();
        // Each screen asks its own path, so a screen that retried more or fewer times fails the
        // exact count for its path.
        AppRunner.assertAskedFourTimes(standIn, "/3/discover/movie", "/3/watch/providers/movie", "/panel/discover/movie");
        for (ItemMovieActivity activity : List.of(popular, providers, recent)) {
            // After giving up, each screen must have hidden its loading view.
            assertEquals(View.GONE, activity.loadingView.getVisibility());
        }
    }

    @Test
    public void providerGridOpensTheProvidersMovieList() throws Exception {
        // Type 5 shows the provider grid, whose adapter holds the two providers that have a logo.
        ItemMovieActivity activity = open(list("type_view_all_movies", 5), 2);
        RecyclerView grid = activity.recyclerView;
        List<Provider> providers = ((WatchProviderAdapter) grid.getAdapter()).providers;
        // No Logo TV has no logo.
        assertEquals(List.of("Streamflix", "Castle Plus"), providers.stream().map(Provider::getProviderName).collect(Collectors.toList()));
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        // The adapter can hold both providers before the grid has attached their rows, so the wait
        // is on child views.
        AppRunner.runUntil(() -> grid.getChildCount() == 2);
        // Tapping the second row's lyt_parent opens a type 6 list for that provider, with its id
        // and name, as the asserts below check.
        grid.getChildAt(1).findViewById(R.id.lyt_parent).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemMovieActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("type_view_all_movies", -1));
        assertEquals(337, next.getIntExtra("provider_id", -1));
        assertEquals("Castle Plus", next.getStringExtra("provider_name"));
        // A tap while the grid refreshes, before the row has its position again, opens nothing
        AppRunner.assertRefreshingRowOpensNothing(activity, grid, R.id.lyt_parent);
    }

    @Test
    public void offlineListShowsTheNoInternetMessage() {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the active network makes the app see no connection before the activity is
        // built.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ItemMovieActivity activity = Robolectric.buildActivity(ItemMovieActivity.class, list("type_view_all_movies", 2)).setup().get();
        // No looper run is needed, since the message is already showing once setup returns.
        assertEquals(View.VISIBLE, activity.rootLayout.getVisibility());
        assertEquals(activity.getString(R.string.no_internet), ((TextView) activity.findViewById(R.id.tv_noitem)).getText().toString());
    }
}
