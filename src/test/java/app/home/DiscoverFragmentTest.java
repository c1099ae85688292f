/*
 * Drives the Discover tab of MainActivity under Robolectric against a StandInServer, covering the
 * trending list, search results, retries and the search button. Each test starts the server,
 * passes the splash, selects the tab and waits for its RecyclerView. Typing in search_text
 * triggers the list: an empty box reloads trending and other text lists matching titles, so tests
 * set the text to force a reload after changing ConstantTable. ConstantTable's filter fields are
 * static, so the @After step restores them. shownTitles is shared with FilterFragment2Test to read
 * every row's title without depending on scrolling.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renleria.app.AppRunner;
import com.renleria.app.R;
import com.renleria.app.activities.MainActivity;
import com.renleria.app.activities.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.auth.ConstantTable;
import app.search.SearchAdapter;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {
    private StandInServer standIn;
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void openDiscoverTab() throws Exception {
        // The server starts before the splash runs, so the screens built next talk to it from
        // their first request.
        standIn = StandInServer.start();
        Intent next = AppRunner.nextScreen(AppRunner.launchSplash());
        main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_discover);
        // The tab's fragment is attached after the selection, so the recycler view is looked up
        // only once it exists.
        AppRunner.runUntil(() -> main.findViewById(R.id.recyclerView) != null);
        list = main.findViewById(R.id.recyclerView);
    }

    @After
    public void clearExclusions() {
        // Static fields outlive a test in the same JVM; without this reset, a test that turns the
        // filter on would leave later tests with fewer rows.
        ConstantTable.filterEnabled = false;
        ConstantTable.ignoredIds = "";
    }

    @Test
    public void defaultListLeavesOutTheIgnoredIdsWhileTheFilterIsOn() throws Exception {
        // Waiting for the full five-title list first means the later drop to three comes from the
        // filter, not from a load still in progress.
        AppRunner.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        ConstantTable.filterEnabled = true;
        // The value mixes a padded number, a non-numeric entry and an empty entry, which must be
        // skipped without stopping the parse. Only two of the five trending rows go, leaving
        // three. Emptying the box next reloads trending with the filter applied.
        ConstantTable.ignoredIds = "103, x,,105";
        ((EditText) main.findViewById(R.id.search_text)).setText("");
        AppRunner.runUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(List.of("Harbor Lights", "Iron Orchard", "Paper Moons"), shownTitles(list, R.id.text_view_name_search));
    }

    /** The title (in the view textId) that each row of the list shows, scrolled into view or not. */
    public static List<String> shownTitles(RecyclerView list, int textId) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binds a fresh holder for every adapter position instead of reading laid-out
            // children, so off-screen rows count too; view type 0 is passed for every row.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            titles.add(((TextView) row.itemView.findViewById(textId)).getText().toString());
        }
        return titles;
    }

    @Test
    public void aFailingServerIsAskedAtMostFourTimesForTheListAndForASearch() throws Exception {
        AppRunner.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // Clearing the counts after the first successful load leaves only the requests made once
        // the server starts failing.
        standIn.requestsByPath.clear();
        standIn.failStatus = 500;
        EditText box = main.findViewById(R.id.search_text);
        box.setText("");
        AppRunner.assertAskedFourTimes(standIn, "/3/trending/movie/day");
        box.setText("harbor");
        // The trending path is named again and its count is not cleared in between, so the search
        // must not add further trending requests beyond four either.
        AppRunner.assertAskedFourTimes(standIn, "/3/trending/movie/day", "/3/search/multi");
    }

    @Test
    public void aSearchPendingWhenTheTabIsLeftIsDroppedAndAnOfflineStartStillListsSearchResults() throws Exception {
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        AppRunner.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        standIn.requestsByPath.clear();
        ((EditText) main.findViewById(R.id.search_text)).setText("harbor");
        tabs.setSelectedItemId(R.id.nav_more);
        // The tab was left right after typing, so the pending search must be dropped: no search
        // request arrives during runFor(25).
        AppRunner.runFor(25);
        assertEquals(0, standIn.requests("/3/search/multi"));

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // No network is reported only while the tab is rebuilt, then restored, so the search typed
        // next runs online on a fragment that started offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tabs.setSelectedItemId(R.id.nav_discover);
        AppRunner.runUntil(() -> main.findViewById(R.id.recyclerView) != null);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        RecyclerView results = main.findViewById(R.id.recyclerView);
        ((EditText) main.findViewById(R.id.search_text)).setText("harbor");
        // The adapter switches to SearchAdapter for results; more than one child shows that rows
        // were laid out.
        AppRunner.runUntil(() -> results.getAdapter() instanceof SearchAdapter && results.getChildCount() > 1);
        assertEquals(List.of("Harbor Lights", "Harbor Patrol", "Harbor Nights", "Ada Harbor", "Lena Harbor"), shownTitles(results, R.id.text_view_name_search));
        assertTrue(results.getChildCount() > 1);
    }

    @Test
    public void emptyBoxShowsTrendingAndTypingListsTheMatchingTitles() throws Exception {
        AppRunner.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // The trending titles in the order the server returns them.
        assertEquals(List.of("Night Circuit", "Harbor Lights", "The Quiet Summit", "Iron Orchard", "Paper Moons"), shownTitles(list, R.id.text_view_name_search));
        AppRunner.assertRefreshingRowOpensNothing(main, list, R.id.card_view_search);

        ((EditText) main.findViewById(R.id.search_text)).setText("harbor");
        AppRunner.runUntil(() -> list.getAdapter() instanceof SearchAdapter && list.getChildCount() > 1);
        assertEquals(List.of("Harbor Lights", "Harbor Patrol", "Harbor Nights", "Ada Harbor", "Lena Harbor"), shownTitles(list, R.id.text_view_name_search));

        // Child 1 is the second result, Harbor Patrol, which opens the show screen with 206 as
        // tv_show_id.
        list.getChildAt(1).findViewById(R.id.card_view_search).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("com.renleria.app.activities.ShowDetailActivity", detail.getComponent().getClassName());
        assertEquals(206, detail.getIntExtra("tv_show_id", -1));
        AppRunner.assertRefreshingRowOpensNothing(main, list, R.id.card_view_search);
    }

    @Test
    public void emptyQueryShowsTheToastAndAQueryOpensOneSearchScreen() throws Exception {
        EditText box = main.findViewById(R.id.search_text);
        View searchButton = main.findViewById(R.id.btn_search);
        // With the box still empty, the button only shows the empty_search toast and starts no
        // screen.
        searchButton.performClick();
        assertEquals(main.getString(R.string.empty_search), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        box.setText("harbor");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("harbor", search.getStringExtra("query"));
        // A second null proves the editor action started exactly one screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
