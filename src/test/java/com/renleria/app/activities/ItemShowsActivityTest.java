/*
 * Drives ItemShowsActivity under Robolectric with list-type extras and checks, against
 * StandInServer, each list's title and order, paging, retries when the server fails, and taps that
 * open the next screen. Every test starts the server and steps past the splash in loadSettings, so
 * the settings are loaded before a list screen is built. open builds a screen and waits until its
 * adapter holds enough rows, and names reads the shows back. resetFlags clears the static
 * ConstantTable.latestFromOtherSource after each test, because some tests switch it on.
 */
package com.renleria.app.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.AppRunner;
import com.renleria.app.R;

import java.util.List;
import java.util.stream.Collectors;

import app.auth.ConstantTable;
import app.cast.ItemsAdapter;
import app.model.Provider;
import app.model.TvShow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ItemShowsActivityTest {
    /**
     * Set up anew before each test; tests use it to clear the recorded requests and to make every
     * response fail.
     */
    private StandInServer standIn;

    @Before
    public void loadSettings() throws Exception {
        // The server must be running before the splash, because the splash loads the settings the
        // list screens later read.
        standIn = StandInServer.start();
        AppRunner.nextScreen(AppRunner.launchSplash());
    }

    @After
    public void resetFlags() {
        // The flag is static, so a test that sets it to true would otherwise change which source
        // later tests in the same run read from.
        ConstantTable.latestFromOtherSource = false;
    }

    /**
     * Runs the activity to resumed and waits until the adapter holds at least expectedItems rows.
     * Because the check is >= rather than ==, a longer list also ends the wait, so each caller
     * asserts the exact contents itself.
     */
    private static ItemShowsActivity open(Intent intent, int expectedItems) throws InterruptedException {
        ItemShowsActivity activity = Robolectric.buildActivity(ItemShowsActivity.class, intent).setup().get();
        AppRunner.runUntil(() -> activity.recyclerView.getAdapter().getItemCount() >= expectedItems);
        return activity;
    }

    /**
     * Returns an intent for the list screen with one int extra; callers chain further extras, such
     * as provider or genre, onto the result.
     */
    private static Intent list(String extra, int value) {
        return new Intent(RuntimeEnvironment.getApplication(), ItemShowsActivity.class).putExtra(extra, value);
    }

    private static List<String> names(ItemShowsActivity activity) {
        // Casts the adapter to ItemsAdapter, so this only works for screens whose list is an
        // ItemsAdapter; any other adapter throws ClassCastException.
        return ((ItemsAdapter) activity.recyclerView.getAdapter()).shows.stream().map(TvShow::getName).collect(Collectors.toList());
    }

    @Test
    public void popularListLoadsEachNextPageOnceWhileScrolling() throws Exception {
        // With four shows per page, the ten expected names span three pages. The wait in open can
        // therefore end only after two further pages have arrived.
        StandInServer.pageSize = 4;
        ItemShowsActivity activity = open(list("type_view_all_tv_shows", 3), 10);
        assertEquals("Popular TV Shows", activity.getTitle().toString());
        // Three pages of four, most popular first; The Ninth Gate Keeper has no poster.
        assertEquals(List.of("Orbit Nine", "Salt Road", "Office Owls", "Little Kitchen", "Harbor Patrol", "Midnight Bakery",
                "The Rivers", "Star Courier", "Kitchen Wars", "Harbor Nights"), names(activity));
    }

    @Test
    public void eachListTypeLoadsItsShowsFromTheStandIn() throws Exception {
        // Types 1, 2 and 4 each give their own selection and order. The count passed to open
        // equals each list's length, so the wait ends once the whole list is in.
        assertEquals(List.of("Salt Road"), names(open(list("type_view_all_tv_shows", 1), 1)));
        assertEquals(List.of("Orbit Nine", "Salt Road"), names(open(list("type_view_all_tv_shows", 2), 2)));
        assertEquals(List.of("Salt Road", "Orbit Nine", "Office Owls"), names(open(list("type_view_all_tv_shows", 4), 3)));
        // Type 6 plus a provider id lists that provider's shows and takes its title from
        // provider_name. This is the same intent that a tap in the provider grid sends.
        ItemShowsActivity provider = open(list("type_view_all_tv_shows", 6).putExtra("provider_id", 8).putExtra("provider_name", "Streamflix"), 5);
        assertEquals("TV Shows on Streamflix", provider.getTitle().toString());
        assertEquals(List.of("Salt Road", "Office Owls", "Harbor Patrol", "The Rivers", "Harbor Nights"), names(provider));
        // A genre_id with no list type opens the genre list, titled from genre_name.
        ItemShowsActivity genre = open(list("genre_id", 35).putExtra("genre_name", "Comedy"), 2);
        assertEquals("Comedy TV Shows", genre.getTitle().toString());
        assertEquals(List.of("Office Owls", "Little Kitchen"), names(genre));
    }

    @Test
    public void recentlyAddedComesFromThePanelWithTmdbDetails() throws Exception {
        // With the flag on, type 7 reads from the panel path, which is the path the failing-server
        // test counts for it. The list still keeps the panel's poster tag, and a tap opens the
        // show by its own id.
        ConstantTable.latestFromOtherSource = true;
        ItemShowsActivity activity = open(list("type_view_all_tv_shows", 7), 2);
        assertEquals(List.of("Office Owls", "Orbit Nine"), names(activity));
        assertEquals("NEW", ((ItemsAdapter) activity.recyclerView.getAdapter()).shows.get(0).getPosterTag());
        // A tap needs laid-out child views, not just adapter items, so this waits for two children
        // before clicking the second.
        AppRunner.runUntil(() -> activity.recyclerView.getChildCount() == 2);
        activity.recyclerView.getChildAt(1).performClick();
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowDetailActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(203, show.getIntExtra("tv_show_id", -1));
    }

    @Test
    public void aFailingServerIsAskedOnceAndRetriedThreeTimesPerList() throws Exception {
        // Cleared after the splash, so the counts below hold only the requests made by the three
        // list screens.
        standIn.requestsByPath.clear();
        standIn.failStatus = 500;
        ConstantTable.latestFromOtherSource = true;
        // These screens are only set up rather than opened, because their lists never fill while
        // every request fails.
        ItemShowsActivity popular = Robolectric.buildActivity(ItemShowsActivity.class, list("type_view_all_tv_shows", 3)).setup().get();
        ItemShowsActivity providers = Robolectric.buildActivity(ItemShowsActivity.class, list("type_view_all_tv_shows", 5)).setup().get();
        ItemShowsActivity recent = Robolectric.buildActivity(ItemShowsActivity.class, list("type_view_all_tv_shows", 7)).setup().get();
        // Each list's path is asked once and then retried three times, making four requests per
        // path.
        AppRunner.assertAskedFourTimes(standIn, "/3/discover/tv", "/3/watch/providers/tv", "/panel/discover/tv");
        for (ItemShowsActivity activity : List.of(popular, providers, recent)) {
            // Once the retries are exhausted, the header stays hidden on all three screens.
            assertEquals(View.GONE, activity.headerView.getVisibility());
        }
    }

    @Test
    public void theRegionPickedInRegionAndLanguageChoosesTheProviders() throws Exception {
        // The region is picked on the settings screen's spinner. Idling the main looper lets the
        // posted selection callback run before the list screen opens.
        RegionLangActivity settings = Robolectric.buildActivity(RegionLangActivity.class).setup().get();
        ((Spinner) settings.findViewById(R.id.regionSpinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // In the second region the provider grid (type 5) lists two providers instead of the
        // default three, keeping their order.
        ItemShowsActivity activity = open(list("type_view_all_tv_shows", 5), 2);
        // In the United Kingdom; Castle Plus streams in the US alone
        assertEquals(List.of("Streamflix", "Lumen TV"), activity.providers.stream().map(Provider::getProviderName).collect(Collectors.toList()));
    }

    @Test
    public void providerGridOpensTheProvidersShowList() throws Exception {
        ItemShowsActivity activity = open(list("type_view_all_tv_shows", 5), 2);
        RecyclerView grid = activity.recyclerView;
        // With no region picked, the grid lists three providers in this order, and the header
        // stays hidden.
        assertEquals(List.of("Streamflix", "Lumen TV", "Castle Plus"), activity.providers.stream().map(Provider::getProviderName).collect(Collectors.toList()));
        assertEquals(View.GONE, activity.headerView.getVisibility());
        // Waits for three laid-out children, so the first provider's row exists to tap.
        AppRunner.runUntil(() -> grid.getChildCount() == 3);
        // Tapping the first provider opens this list screen again as type 6 with that provider's
        // id and name, which is the intent eachListTypeLoadsItsShowsFromTheStandIn builds by hand.
        grid.getChildAt(0).findViewById(R.id.lyt_parent).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemShowsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("type_view_all_tv_shows", -1));
        assertEquals(8, next.getIntExtra("provider_id", -1));
        assertEquals("Streamflix", next.getStringExtra("provider_name"));
        // A tap while the grid refreshes, before the row has its position again, opens nothing
        AppRunner.assertRefreshingRowOpensNothing(activity, grid, R.id.lyt_parent);
    }
}
