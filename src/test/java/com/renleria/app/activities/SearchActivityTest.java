/*
 * Drives SearchActivity with the query o under Robolectric and checks its three pager tabs, each
 * backed by its own fragment class and search path. showTab moves the pager and polls the fragment
 * manager for that tab's fragment, scrolling its grid on each round so the next page is asked for,
 * until the grid holds the given count. StandInServer.pageSize is 1, so every item is its own page
 * and a full list means every page was fetched in turn. The tests cover lists that fill again when
 * a tab's view returns, failing second pages with retries, and a failing first page that shows the
 * error.
 */
package com.renleria.app.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renleria.app.AppRunner;
import com.renleria.app.R;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.DiscoverFragmentTest;
import app.search2.SearchResultFragment;
import app.search2.SearchResultFragment2;
import app.search2.SearchResultsFragment;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * The three lists line up by index: tab i uses fragment class TAB_FRAGMENTS[i], requests
     * TAB_PATHS[i], and must show EXPECTED[i] in that order.
     */
    private static final List<Class<?>> TAB_FRAGMENTS = List.of(SearchResultFragment.class, SearchResultFragment2.class, SearchResultsFragment.class);
    private static final List<String> TAB_PATHS = List.of("/3/search/person", "/3/search/tv", "/3/search/movie");
    private static final List<List<String>> EXPECTED = List.of(List.of("Ada Harbor", "Marco Vell", "Lena Harbor", "Tomas Reyne"),
            List.of("Salt Road", "Office Owls", "Orbit Nine", "Harbor Patrol", "Star Courier", "Harbor Nights"),
            List.of("Harbor Lights", "Iron Orchard", "Paper Moons"));

    private SearchActivity search;
    private ViewPager pager;

    private void openSearch() throws Exception {
        AppRunner.nextScreen(AppRunner.launchSplash());
        // One item per page, so a list fills only by scrolling page after page.
        StandInServer.pageSize = 1;
        // visible() attaches the window, so the pager and its grids can lay out and scroll.
        search = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("query", "o")).setup().visible().get();
        pager = search.findViewById(R.id.view_pager);
    }

    /** Shows the tab and returns its grid's fragment view once the grid holds count items, scrolling it meanwhile. */
    private View showTab(int tab, int count) throws InterruptedException {
        pager.setCurrentItem(tab);
        // The lambda cannot assign a local variable, so the one-slot array carries the found view
        // back out.
        View[] page = new View[1];
        AppRunner.runUntil(() -> {
            for (Fragment fragment : search.getSupportFragmentManager().getFragments()) {
                // Only a fragment that still has a view counts. A tab whose view was destroyed
                // keeps its fragment, but getView returns null for it.
                if (fragment.getClass() == TAB_FRAGMENTS.get(tab) && fragment.getView() != null) {
                    page[0] = fragment.getView();
                    ((RecyclerView) page[0].findViewById(R.id.recycler_view_search)).scrollBy(0, 100);
                }
            }
            // The wait ends only on an exact count, so a list that overshoots the expected size
            // never ends it.
            return page[0] != null && ((RecyclerView) page[0].findViewById(R.id.recycler_view_search)).getAdapter().getItemCount() == count;
        });
        return page[0];
    }

    @Test
    public void tabsListPeopleShowsAndMoviesPageOnScrollAndListAgainWhenTheirViewReturns() throws Exception {
        StandInServer.start();
        openSearch();
        // The pager keeps one page beside the current one: the people and movie tabs lose their views in turn
        for (int tab : new int[]{0, 1, 2, 0, 2}) {
            // Visiting 0, 1, 2, then 0 and 2 again makes the people and movie tabs rebuild their
            // views, and each must list the same names in the same order again.
            RecyclerView grid = showTab(tab, EXPECTED.get(tab).size()).findViewById(R.id.recycler_view_search);
            assertEquals(EXPECTED.get(tab), DiscoverFragmentTest.shownTitles(grid, R.id.text_view_name_search));
        }
        AppRunner.assertRefreshingRowOpensNothing(search, showTab(2, EXPECTED.get(2).size()).findViewById(R.id.recycler_view_search), View.NO_ID);
    }

    @Test
    public void aFailingPageIsSentFourTimesAndAskedForAgainOnTheNextScroll() throws Exception {
        StandInServer standIn = StandInServer.start();
        // Each tab's second page fails until the tab is checked
        Set<String> failing = ConcurrentHashMap.newKeySet();
        failing.addAll(TAB_PATHS);
        Map<String, Integer> secondPages = new ConcurrentHashMap<>();
        // This dispatcher counts the second-page requests for each search path and answers 500
        // while the path is in failing. Every other request goes to the server's own dispatch.
        standIn.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("2".equals(request.getRequestUrl().queryParameter("page")) && TAB_PATHS.contains(path)) {
                    secondPages.merge(path, 1, Integer::sum);
                    if (failing.contains(path)) {
                        return new MockResponse().setResponseCode(500).setBody("{\"status_message\":\"Internal error.\"}");
                    }
                }
                return standIn.dispatch(request);
            }
        });
        try {
            openSearch();
            for (int tab = 0; tab < 3; tab++) {
                String path = TAB_PATHS.get(tab);
                View page = showTab(tab, 1);
                RecyclerView grid = page.findViewById(R.id.recycler_view_search);
                // After four second-page requests, the test runs a little longer so that a fifth
                // request would make the exact check fail.
                AppRunner.runUntil(() -> secondPages.getOrDefault(path, 0) >= 4);
                AppRunner.runFor(25);
                // The first request and ApiClient.MAX_RETRIES more
                assertEquals(path, 4, (int) secondPages.get(path));
                // After its retries fail, the grid still holds only its first page.
                assertEquals(1, grid.getAdapter().getItemCount());

                // A grid shorter than one row, so that a scroll moves it
                grid.getLayoutParams().height = 10;
                grid.requestLayout();
                // Once the path leaves failing, the next scroll's request succeeds, and showTab's
                // scrolling then fills the whole list.
                failing.remove(path);
                showTab(tab, EXPECTED.get(tab).size());
                assertEquals(EXPECTED.get(tab), DiscoverFragmentTest.shownTitles(grid, R.id.text_view_name_search));
            }
        } finally {
            // Put back in finally, so this counting dispatcher is gone even when an assertion
            // fails.
            standIn.server.setDispatcher(standIn);
        }
    }

    @Test
    public void aFirstPageThatKeepsFailingShowsTheErrorOnEachTab() throws Exception {
        StandInServer standIn = StandInServer.start();
        AppRunner.nextScreen(AppRunner.launchSplash());
        // Failure is switched on only after the splash, so only the search requests fail.
        standIn.failStatus = 500;
        search = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("query", "o")).setup().visible().get();
        pager = search.findViewById(R.id.view_pager);
        for (int tab = 0; tab < 3; tab++) {
            // A count of 0 ends the wait as soon as the tab's view exists, so the error panel is
            // waited for separately.
            View page = showTab(tab, 0);
            AppRunner.runUntil(() -> page.findViewById(R.id.coordinator_lyt).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, page.findViewById(R.id.coordinator_lyt).getVisibility());
            assertEquals(search.getString(R.string.error_network_generic), ((TextView) page.findViewById(R.id.tv_noitem)).getText().toString());
        }
    }
}
