/*
 * Checks the My list screen, ItemWishListActivity, whose two pages list favourite movies and
 * favourite TV shows in each source mode. The mode is chosen by static ConstantTable flags or by a
 * saved Trakt session. The @Before step signs a user in with token tok-fan and gives the
 * StandInServer five favourites for that token. myList reads the titles straight from both
 * fragments' lists. Two tests swap the server's dispatcher so replies wait on a latch until the
 * screen is destroyed, and the @After step clears the mode flags.
 */
package app.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renleria.app.AppRunner;
import com.renleria.app.R;
import com.renleria.app.activities.ItemWishListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.auth.ConstantTable;
import app.model.MovieItem;
import app.model.TvShow;
import app.session.SessionStore;
import models.UserModel;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    private StandInServer standIn;

    @Before
    public void signIn() throws Exception {
        standIn = StandInServer.start();
        AppRunner.nextScreen(AppRunner.launchSplash());
        // The server's favourites below are keyed by this same token, so the saved session and the
        // map entry must match.
        new SessionStore(RuntimeEnvironment.getApplication()).saveUser("tok-fan", new Gson().fromJson("{\"name\":\"Fan\"}", UserModel.class));
        List<JsonObject> favorites = new ArrayList<>();
        // Each entry is id:type, and the id fills both id and tmdb_id; movies 101, 106 and 999
        // land on the movie page, shows 201 and 202 on the show page.
        for (String favorite : new String[]{"101:movie", "106:movie", "201:tv", "999:movie", "202:tv"}) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Integer.parseInt(favorite.split(":")[0]));
            item.addProperty("tmdb_id", Integer.parseInt(favorite.split(":")[0]));
            item.addProperty("type", favorite.split(":")[1]);
            favorites.add(item);
        }
        standIn.favorites.put("tok-fan", favorites);
    }

    @After
    public void resetSource() {
        ConstantTable.isPanelModeEnabled = false;
        ConstantTable.isLinksModeEnabled = false;
    }

    /** The titles that My list's two pages show once the stand-in has answered. */
    private static List<String> myList(int expected) throws InterruptedException {
        ItemWishListActivity activity = Robolectric.buildActivity(ItemWishListActivity.class).setup().get();
        List<String> titles = new ArrayList<>();
        // The pages fill independently, so every poll gathers the titles afresh and clears them
        // first, so that no page is counted twice. Polling ends once at least expected titles are
        // present.
        AppRunner.runUntil(() -> {
            titles.clear();
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                if (page instanceof FavoriteMoviesFragment) {
                    titles.addAll(((List<MovieItem>) ((FavoriteMoviesFragment) page).getMovies()).stream().map(MovieItem::getTitle).collect(Collectors.toList()));
                } else if (page instanceof FavoriteTvShowsFragment) {
                    titles.addAll(((List<TvShow>) ((FavoriteTvShowsFragment) page).getShows()).stream().map(TvShow::getName).collect(Collectors.toList()));
                }
            }
            return titles.size() >= expected;
        });
        return titles;
    }

    @Test
    public void clientModeListsTheFavouritesOfTheTmdbClient() throws Exception {
        ConstantTable.isPanelModeEnabled = true;
        // The movie page comes first, then shows; 999 has no title, so its null in third place is
        // mapped to an empty string for the comparison.
        assertEquals(List.of("Harbor Lights", "Glass Tide", "", "Salt Road", "Office Owls"),
                myList(5).stream().map(title -> title == null ? "" : title).collect(Collectors.toList()));
    }

    @Test
    public void traktModeListsTheWatchlistInRankOrder() throws Exception {
        new SessionStore(RuntimeEnvironment.getApplication()).saveTraktSession("trakt-token-1", "cinephile", null);
        // With a Trakt session saved, the list holds three titles in the server's rank order
        // rather than the five favourites set up above.
        assertEquals(List.of("Glass Tide", "Harbor Lights", "The Ninth Gate Keeper"), myList(3));
    }

    @Test
    public void traktModeThatFailsShowsTheEmptyLayoutsWithoutSpinners() throws Exception {
        // Neither mode flag is set and no Trakt session is saved in this test.
        ItemWishListActivity activity = Robolectric.buildActivity(ItemWishListActivity.class).setup().get();
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // Polls until every page has hidden its progress bar; the loop below then checks each
        // page's state.
        AppRunner.runUntil(() -> pages.stream().allMatch(page -> page.getView().findViewById(R.id.progress_bar).getVisibility() == View.GONE));
        for (Fragment page : pages) {
            assertEquals(View.GONE, page.getView().findViewById(R.id.progress_bar).getVisibility());
            // Child 1 of each page's root is taken as the empty layout, so this check depends on
            // the child order of the page layout.
            assertEquals(View.VISIBLE, ((ViewGroup) page.getView()).getChildAt(1).getVisibility());
        }
    }

    @Test
    public void panelModeFetchesEachUntitledFavouriteAndShowsTheListWhenOneFetchFails() throws Exception {
        ConstantTable.isLinksModeEnabled = true;
        // Of the five favourites, the one whose fetch fails is left out and the other four still
        // show.
        assertEquals(List.of("Harbor Lights", "Glass Tide", "Salt Road", "Office Owls"), myList(4));
    }

    @Test
    public void panelModeAnswersThatArriveAfterMyListClosesAreIgnored() throws Exception {
        ConstantTable.isLinksModeEnabled = true;
        CountDownLatch answer = new CountDownLatch(1);
        standIn.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // MockWebServer calls dispatch on its own threads, so blocking here holds every
                // reply without stopping the test thread.
                answer.await();
                return standIn.dispatch(request);
            }
        });
        int before = standIn.server.getRequestCount();
        try {
            // Both pages ask for their favourites; the answers wait until My list has closed
            ActivityController<ItemWishListActivity> myList = Robolectric.buildActivity(ItemWishListActivity.class).setup();
            // Two new requests, one per page, show that both pages asked before the screen is
            // destroyed.
            AppRunner.runUntil(() -> standIn.server.getRequestCount() >= before + 2);
            myList.pause().stop().destroy();
        } finally {
            // Released in finally so server threads are never left blocked if the wait above
            // fails, then normal dispatching is restored.
            answer.countDown();
            standIn.server.setDispatcher(standIn);
        }
        // The one-element array lets the lambda count 25 polls, giving the late replies time to
        // arrive.
        int[] ticks = {0};
        AppRunner.runUntil(() -> ++ticks[0] > 25);
        // No page fetched the details of its untitled favourites for a screen that is gone
        assertEquals(before + 2, standIn.server.getRequestCount());
    }

    @Test
    public void detailFetchesThatFailAfterMyListClosesAreIgnored() throws Exception {
        // Links mode fetches the details through MovieDetailCallback and TvShowDetailsCallback, Trakt mode through
        // SearchCallback and ShowCallback
        ConstantTable.isLinksModeEnabled = true;
        closeMyListBeforeTheDetailsFail();
        // The links flag is cleared before the Trakt session is saved, so the second run takes the
        // Trakt path.
        ConstantTable.isLinksModeEnabled = false;
        new SessionStore(RuntimeEnvironment.getApplication()).saveTraktSession("trakt-token-1", "cinephile", null);
        closeMyListBeforeTheDetailsFail();
    }

    /** My list closes while both pages' detail requests wait; then the connection drops, and nothing throws. */
    private void closeMyListBeforeTheDetailsFail() throws Exception {
        CountDownLatch closed = new CountDownLatch(1);
        AtomicInteger movies = new AtomicInteger();
        AtomicInteger shows = new AtomicInteger();
        standIn.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Only detail requests, /3/movie/ or /3/tv/ with a numeric id and a query string,
                // are held; all others are answered normally so the list requests complete.
                if (!request.getPath().matches("/3/(movie|tv)/\\d+\\?.*")) {
                    return standIn.dispatch(request);
                }
                (request.getPath().startsWith("/3/movie/") ? movies : shows).incrementAndGet();
                closed.await();
                // DISCONNECT_AT_START drops the connection before any response, so each held
                // request fails on the client.
                return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
            }
        });
        try {
            ActivityController<ItemWishListActivity> myList = Robolectric.buildActivity(ItemWishListActivity.class).setup();
            // Waits for at least one movie and one show detail request, so both pages have a
            // failing call in flight when the screen is destroyed.
            AppRunner.runUntil(() -> movies.get() > 0 && shows.get() > 0);
            myList.pause().stop().destroy();
        } finally {
            closed.countDown();
        }
        // Gives the failure callbacks time to arrive after destruction; the test passes as long as
        // none of them throws.
        AppRunner.runFor(25);
        standIn.server.setDispatcher(standIn);
    }
}
