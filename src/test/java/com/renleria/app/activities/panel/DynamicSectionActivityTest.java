/*
 * Robolectric tests that open DynamicSectionActivity for a section slug against the local
 * StandInServer and check what it shows once loading settles. Before each test, setup starts the
 * server and moves the app past its splash screen. Each test then builds the activity with slug,
 * title and subtitle extras, polls with AppRunner.runUntil until the activity's state settles, and
 * asserts on its fields directly.
 */
package com.renleria.app.activities.panel;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.renleria.app.AppRunner;
import com.renleria.app.R;

import java.util.List;
import java.util.stream.Collectors;

import app.model.MovieItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DynamicSectionActivityTest {
    @Before
    public void loadSettings() throws Exception {
        StandInServer.start();
        AppRunner.nextScreen(AppRunner.launchSplash());
    }

    /**
     * setup() takes the activity through create, start and resume, so its loading has begun before
     * a test starts waiting; the "Picks" title is expected to give way to the section's own.
     */
    private static DynamicSectionActivity open(String slug) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicSectionActivity.class)
                .putExtra("extra_slug", slug).putExtra("extra_title", "Picks").putExtra("extra_subtitle", "Chosen");
        return Robolectric.buildActivity(DynamicSectionActivity.class, intent).setup().get();
    }

    @Test
    public void movieSectionLoadsItsPagesIntoTheMovieGrid() throws Exception {
        // A page size of 2 makes the section's items arrive over more than one page.
        StandInServer.pageSize = 2;
        DynamicSectionActivity activity = open("weekend-picks");
        // Waiting for loading to end as well keeps page from being read while a request is still
        // running.
        AppRunner.runUntil(() -> activity.movieItems.size() >= 3 && !activity.loading);
        // The section's own title replaces the extra; Paper Moons has neither poster nor backdrop.
        assertEquals("Weekend Picks", activity.getSupportActionBar().getTitle().toString());
        assertEquals(List.of("Harbor Lights", "Iron Orchard", "Glass Tide"),
                activity.movieItems.stream().map(MovieItem::getTitle).collect(Collectors.toList()));
        assertEquals(activity.movieAdapter, activity.recyclerView.getAdapter());
        assertEquals(3, activity.page);
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
    }

    @Test
    public void sectionWithoutItemsShowsItsEmptyState() throws Exception {
        DynamicSectionActivity activity = open("coming-soon");
        // The coordinator layout turning visible is taken as the sign that the empty state is
        // showing.
        AppRunner.runUntil(() -> activity.coordinatorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
        assertEquals(activity.getString(R.string.no_items_found), activity.noItemText.getText().toString());
        assertEquals("Coming Soon", activity.getSupportActionBar().getTitle().toString());
    }
}
