/*
 * Exercises the TV shows tab's discover grid and its filter panel against a StandInServer.
 * openShowsTab sets the server's static page size, builds the main screen and selects the tab.
 * lastDiscoverRequest drains the server's recorded requests and keeps the latest /3/discover/tv
 * address, and awaitDiscover polls it together with the grid's item count. filter drives one
 * picker through the panel and returns the request it caused, so tests check both the parameter
 * sent and the titles shown against UNFILTERED, the grid with no filter.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renleria.app.AppRunner;
import com.renleria.app.R;
import com.renleria.app.activities.MainActivity;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FilterFragment2Test {
    private static final List<String> UNFILTERED = List.of("Orbit Nine", "Salt Road", "Office Owls", "Little Kitchen", "Harbor Patrol",
            "Midnight Bakery", "The Rivers", "Star Courier", "Kitchen Wars", "Harbor Nights");
    private StandInServer standIn;
    private MainActivity main;
    private RecyclerView grid;

    private void openShowsTab(int pageSize) throws Exception {
        standIn = StandInServer.start();
        Intent next = AppRunner.nextScreen(AppRunner.launchSplash());
        // Static, so it is set before MainActivity is built for the tab's first discover request
        // to use it.
        StandInServer.pageSize = pageSize;
        main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_tv_shows);
        AppRunner.runUntil(() -> main.findViewById(R.id.recyclerView) != null);
        grid = main.findViewById(R.id.recyclerView);
    }

    private List<String> shows() {
        return DiscoverFragmentTest.shownTitles(grid, R.id.text_view_title);
    }

    /** The last discover request that the stand-in received since the previous call, or null. */
    private HttpUrl lastDiscoverRequest() {
        HttpUrl last = null;
        try {
            // takeRequest with a zero timeout returns null once the queue is empty, so this drains
            // every request recorded so far; drained requests are gone for later calls.
            for (RecordedRequest request; (request = standIn.server.takeRequest(0, TimeUnit.SECONDS)) != null; ) {
                if (request.getRequestUrl().encodedPath().equals("/3/discover/tv")) {
                    last = request.getRequestUrl();
                }
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return last;
    }

    /** Waits for a new discover request and for the grid to show count shows; returns the request's address. */
    private HttpUrl awaitDiscover(int count) throws InterruptedException {
        HttpUrl[] seen = new HttpUrl[1];
        AppRunner.runUntil(() -> {
            HttpUrl last = lastDiscoverRequest();
            // Each call drains the queue, so a request found on an earlier poll is kept in seen[0]
            // and not lost when a later poll finds nothing new.
            seen[0] = last != null ? last : seen[0];
            return seen[0] != null && grid.getAdapter().getItemCount() == count;
        });
        return seen[0];
    }

    @Test
    public void tabListsPopularShowsWithPostersAndPagesOnScroll() throws Exception {
        openShowsTab(2);
        // Scrolls on every poll to load the next page; ten titles at two per page fill five pages,
        // and the last request checked below asks for page 6, one past them.
        AppRunner.runUntil(() -> {
            grid.scrollBy(0, 100);
            return grid.getAdapter().getItemCount() == UNFILTERED.size();
        });
        assertEquals(UNFILTERED, shows());
        assertEquals("6", lastDiscoverRequest().queryParameter("page"));
    }

    @Test
    public void aFailingServerIsAskedAtMostFourTimesForEachListAndTheSpinnerStops() throws Exception {
        standIn = StandInServer.start();
        Intent next = AppRunner.nextScreen(AppRunner.launchSplash());
        main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        // Lets the home tab's loading finish before the counts are cleared, so only the shows
        // tab's requests are counted.
        AppRunner.runFor(25);
        standIn.requestsByPath.clear();
        standIn.failStatus = 500;
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_tv_shows);
        // Every source the tab loads is checked: countries, languages, the grid, genres and
        // providers.
        List<String> paths = List.of("/3/configuration/countries", "/3/configuration/languages", "/3/discover/tv", "/3/genre/tv/list", "/3/watch/providers/tv");
        AppRunner.assertAskedFourTimes(standIn, paths.toArray(new String[0]));
        // After the retries stop, the progress bar is hidden rather than spinning on.
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
    }

    /** Opens the picker of the row, chooses the row's entry, applies, and waits for the list; returns the request's address. */
    private HttpUrl filter(int pickerRow, int entry, int expectedCount) throws Exception {
        main.findViewById(R.id.filter_btn).performClick();
        main.findViewById(pickerRow).performClick();
        AlertDialog[] picker = new AlertDialog[1];
        // The picker dialog appears after the click; it is captured only once it is showing.
        AppRunner.runUntil(() -> (picker[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && picker[0].isShowing());
        shadowOf(picker[0]).clickOnItem(entry);
        // Forgetting this dialog makes the next call to filter wait for its own picker instead of
        // finding this one.
        ShadowAlertDialog.reset();
        main.findViewById(R.id.btn_apply).performClick();
        return awaitDiscover(expectedCount);
    }

    @Test
    public void eachFilterReachesTheRequestAndNarrowsTheListAndResetRestoresIt() throws Exception {
        openShowsTab(20);
        awaitDiscover(UNFILTERED.size());
        // Entry 1 is taken as the current year and later entries as earlier years, so 2022 sits at
        // 1 + (current year − 2022); two years after 2022 that is entry 3.
        int yearEntry = 1 + Calendar.getInstance().get(Calendar.YEAR) - 2022;
        // Each row gives the picker row, the entry to choose, the query parameter, its expected
        // value and the titles expected after filtering.
        Object[][] filters = {
                {R.id.genreLayout, 2, "with_genres", "35", List.of("Office Owls", "Little Kitchen")},
                {R.id.yearLayout, yearEntry, "first_air_date_year", "2022", List.of("Salt Road", "Harbor Patrol")},
                {R.id.sortLayout, 2, "sort_by", "first_air_date.asc", List.of("Harbor Nights", "Office Owls", "Midnight Bakery", "Little Kitchen",
                        "Kitchen Wars", "Salt Road", "Harbor Patrol", "The Rivers", "Orbit Nine", "Star Courier")},
                {R.id.regionLayout, 1, "with_origin_country", "FR", List.of("Little Kitchen", "The Rivers")},
                {R.id.languageLayout, 2, "with_original_language", "fr", List.of("Little Kitchen", "The Rivers")},
                {R.id.channelLayout, 3, "with_watch_providers", "8", List.of("Salt Road", "Office Owls", "Harbor Patrol", "The Rivers", "Harbor Nights")},
        };
        for (Object[] f : filters) {
            String parameter = (String) f[2];
            List<String> expected = (List<String>) f[4];
            // The parameter name is the assertion message, so a failure names the filter under
            // test.
            assertEquals(parameter, f[3], filter((int) f[0], (int) f[1], expected.size()).queryParameter(parameter));
            assertEquals(expected, shows());

            // Reset asks for confirmation, and only the positive button of that dialog applies it.
            main.findViewById(R.id.btn_reset).performClick();
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            HttpUrl unfiltered = awaitDiscover(UNFILTERED.size());
            // After reset, sort_by returns to popularity.desc, while every other filter parameter
            // is absent from the request.
            assertEquals(parameter, parameter.equals("sort_by") ? "popularity.desc" : null, unfiltered.queryParameter(parameter));
            assertEquals(UNFILTERED, shows());
        }
    }
}
