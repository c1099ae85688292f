package com.renleria.app.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renleria.app.AppRunner;
import com.renleria.app.R;

import java.util.List;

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
    private static final List<Class<?>> TAB_FRAGMENTS = List.of(SearchResultFragment.class, SearchResultFragment2.class, SearchResultsFragment.class);

    @Test
    public void tabsListPeopleShowsAndMoviesAndPageOnScroll() throws Exception {
        StandInServer.start();
        AppRunner.nextScreen(AppRunner.launchSplash());
        StandInServer.pageSize = 1;
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("query", "o")).setup().visible().get();
        ViewPager pager = search.findViewById(R.id.view_pager);
        List<List<String>> expected = List.of(List.of("Ada Harbor", "Marco Vell", "Lena Harbor", "Tomas Reyne"),
                List.of("Salt Road", "Office Owls", "Orbit Nine", "Harbor Patrol", "Star Courier", "Harbor Nights"),
                List.of("Harbor Lights", "Iron Orchard", "Paper Moons"));
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab);
            RecyclerView[] grid = new RecyclerView[1];
            Class<?> shown = TAB_FRAGMENTS.get(tab);
            int shownTab = tab;
            AppRunner.runUntil(() -> {
                for (Fragment fragment : search.getSupportFragmentManager().getFragments()) {
                    if (fragment.getClass() == shown && fragment.getView() != null) {
                        grid[0] = fragment.getView().findViewById(R.id.recycler_view_search);
                        grid[0].scrollBy(0, 100);
                    }
                }
                return grid[0] != null && grid[0].getAdapter().getItemCount() == expected.get(shownTab).size();
            });
            assertEquals(expected.get(tab), DiscoverFragmentTest.shownTitles(grid[0], R.id.text_view_name_search));
        }
    }
}
