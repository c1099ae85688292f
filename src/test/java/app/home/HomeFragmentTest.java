/*
 * Checks the home tab of MainActivity, HomeFragment, against a StandInServer. It covers the top,
 * popular and genre rows, the slider, the list rows whose See all opens a list screen, the panel
 * sections, and what each tap opens. openHome starts the server, passes the splash and polls until
 * every row the tests read is filled. texts, titles and rowSize read what the views hold, and
 * assertOpened takes the next started Intent and checks its screen and id extra. The last test
 * calls FilteredResultCallback and ResultsCallback directly to trace which items a row loader
 * keeps.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.renleria.app.AppRunner;
import com.renleria.app.R;
import com.renleria.app.activities.ItemMovieActivity;
import com.renleria.app.activities.ItemShowsActivity;
import com.renleria.app.activities.MainActivity;
import com.renleria.app.activities.MovieDetailActivity;
import com.renleria.app.activities.ShowDetailActivity;
import com.renleria.app.activities.panel.DynamicSectionActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import adapters.SliderAdapter;
import app.auth.ConstantTable;
import app.cast.FavoriteMovieAdapter;
import app.cast.PosterAdapter;
import app.cast.ShowPosterAdapter;
import app.feed.MediaItem;
import app.model.MovieItem;
import app.model.MovieListResponse;
import app.model.ShowPage;
import app.model.TvShow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import slider.SliderItem;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @After
    public void clearExclusions() {
        ConstantTable.filterEnabled = false;
        ConstantTable.ignoredIds = "";
        ConstantTable.usePanelApi = false;
        ConstantTable.latestFromOtherSource = false;
    }

    /** The splash opens the main screen, whose home tab loads its rows from the stand-in. */
    private static MainActivity openHome() throws Exception {
        StandInServer.start();
        Intent next = AppRunner.nextScreen(AppRunner.launchSplash());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Waits for every row the tests read: genre headers and titles, a slider page, two top
        // movies, three top shows and some popular shows. Checking fewer rows would let a test
        // read rows still loading.
        AppRunner.runUntil(() -> texts(main.findViewById(R.id.genres_recycler)).contains("Sci-Fi & Fantasy TV Shows")
                && texts(main.findViewById(R.id.genres_recycler)).contains("Orbit Nine")
                && texts(main.findViewById(R.id.genres_recycler)).contains("Office Owls")
                && ((ViewPager) main.findViewById(R.id.slider_pager)).getChildCount() > 0
                && titles(main, R.id.top_movies_recycler).size() == 2 && titles(main, R.id.top_shows_recycler).size() == 3
                && titles(main, R.id.popular_shows_recycler).size() > 0);
        return main;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Collects depth first, each view before its children, keeping only visible non-empty
        // TextViews; the visibility of ancestors is not checked.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static int rowSize(ViewGroup rows, int row) {
        return ((RecyclerView) rows.getChildAt(row).findViewById(R.id.section_recycler)).getAdapter().getItemCount();
    }

    private static List<String> titles(MainActivity main, int recyclerId) {
        List<String> titles = new ArrayList<>();
        RecyclerView recyclerView = main.findViewById(recyclerId);
        // Reads only laid-out children, unlike DiscoverFragmentTest.shownTitles, so it sees only
        // the cards the row has placed.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            titles.add(((TextView) recyclerView.getChildAt(i).findViewById(R.id.text_view_title_show_card)).getText().toString());
        }
        return titles;
    }

    @Test
    public void homeTabShowsTheRowsOfTheStandIn() throws Exception {
        MainActivity main = openHome();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof HomeFragment);
        // Top rated with 1000+ votes, best first; Glass Tide has no poster.
        assertEquals(List.of("Paper Moons", "Night Circuit"), titles(main, R.id.top_movies_recycler));
        // 500+ votes; The Ninth Gate Keeper has no poster.
        assertEquals(List.of("Salt Road", "Orbit Nine", "Office Owls"), titles(main, R.id.top_shows_recycler));
        // Most popular first; Little Kitchen has no backdrop for its large card (one card fills the screen).
        List<TvShow> popular = ((ShowPosterAdapter) ((RecyclerView) main.findViewById(R.id.popular_shows_recycler)).getAdapter()).items;
        // The popular row's adapter items are read rather than its children, since with one card
        // filling the screen only the first would be laid out.
        assertEquals(List.of("Orbit Nine", "Salt Road", "The Ninth Gate Keeper", "Office Owls", "Harbor Patrol", "Midnight Bakery",
                "The Rivers", "Star Courier", "Kitchen Wars", "Harbor Nights"),
                popular.stream().map(TvShow::getName).collect(Collectors.toList()));
        // Waits for all 15 texts: nine headers and titles plus six dates, which the filter below
        // removes.
        AppRunner.runUntil(() -> texts(main.findViewById(R.id.genres_recycler)).size() == 15);
        assertEquals(List.of("Drama TV Shows", "Orbit Nine", "Salt Road", "Little Kitchen", "Comedy TV Shows", "Office Owls",
                "Little Kitchen", "Sci-Fi & Fantasy TV Shows", "Orbit Nine"), texts(main.findViewById(R.id.genres_recycler)).stream()
                .filter(text -> !text.matches("\\d{4}-\\d{2}-\\d{2}")).collect(Collectors.toList()));
        // Popular movies with a backdrop, five at most; the first page shows the most popular.
        ViewPager slider = main.findViewById(R.id.slider_pager);
        // Five pages, the most the slider takes from the popular movies with a backdrop.
        assertEquals(5, slider.getAdapter().getCount());
        assertTrue(texts(slider).contains("A courier is chased across a neon city."));
    }

    @Test
    public void tapsOpenTheDetailScreenOfTheMovieOrShow() throws Exception {
        MainActivity main = openHome();
        ViewPager slider = main.findViewById(R.id.slider_pager);
        slider.getChildAt(0).findViewById(R.id.lyt_parent).performClick();
        assertOpened(main, MovieDetailActivity.class, "movie_id", 103);
        // A show in the slider opens the show screen
        View show = (View) new SliderAdapter(main, List.of(new SliderItem("201", "Salt Road", "", 8.2, "2021-01-01", "/salt_b.jpg", null, null, "tv")),
                0, SliderAdapter.SliderType.TMDB).instantiateItem(new FrameLayout(main), 0);
        // The slider built just above holds one tv item, so its page, taken from instantiateItem,
        // covers the show branch that the loaded slider does not reach.
        show.findViewById(R.id.lyt_parent).performClick();
        assertOpened(main, ShowDetailActivity.class, "tv_show_id", 201);
        // A poster card opens its title, and a tap while its list refreshes, before it has its position again, opens nothing
        RecyclerView cards = new RecyclerView(main);
        cards.setLayoutManager(new LinearLayoutManager(main));
        // adapters.PosterAdapter is written in full because app.cast.PosterAdapter is imported
        // under the same simple name.
        cards.setAdapter(new adapters.PosterAdapter(main, List.of(new Gson().fromJson("{\"id\": 201, \"media_type\": \"tv\"}", MediaItem.class)), "poster"));
        // Measuring and laying out the detached RecyclerView makes it create its child views, so
        // getChildAt(0) exists.
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 1000);
        cards.getChildAt(0).findViewById(R.id.card_view_show_card).performClick();
        assertOpened(main, ShowDetailActivity.class, "tv_show_id", 201);
        AppRunner.assertRefreshingRowOpensNothing(main, cards, R.id.card_view_show_card);
        ((RecyclerView) main.findViewById(R.id.top_movies_recycler)).getChildAt(1).findViewById(R.id.card_view_show_card).performClick();
        assertOpened(main, MovieDetailActivity.class, "movie_id", 103);
        ((RecyclerView) main.findViewById(R.id.top_shows_recycler)).getChildAt(0).findViewById(R.id.card_view_show_card).performClick();
        assertOpened(main, ShowDetailActivity.class, "tv_show_id", 201);
        ((RecyclerView) main.findViewById(R.id.popular_shows_recycler)).getChildAt(0).findViewById(R.id.card_view_show_card).performClick();
        assertOpened(main, ShowDetailActivity.class, "tv_show_id", 203);
        // Child 1 of the genre list is the Comedy row, whose second card opens show 204 and whose
        // header later opens genre 35.
        RecyclerView comedy = ((RecyclerView) main.findViewById(R.id.genres_recycler)).getChildAt(1).findViewById(R.id.recycler_view_content);
        comedy.getChildAt(1).findViewById(R.id.card_view_show_card).performClick();
        assertOpened(main, ShowDetailActivity.class, "tv_show_id", 204);
        for (RecyclerView row : List.<RecyclerView>of(main.findViewById(R.id.top_movies_recycler), main.findViewById(R.id.top_shows_recycler),
                main.findViewById(R.id.popular_shows_recycler), comedy)) {
            AppRunner.assertRefreshingRowOpensNothing(main, row, R.id.card_view_show_card);
        }
        // "See all" and a genre's header open the list of their kind.
        main.findViewById(R.id.top_movies_see_all).performClick();
        assertOpened(main, ItemMovieActivity.class, "type_view_all_movies", 4);
        main.findViewById(R.id.popular_shows_see_all).performClick();
        assertOpened(main, ItemShowsActivity.class, "type_view_all_tv_shows", 3);
        ((RecyclerView) main.findViewById(R.id.genres_recycler)).getChildAt(1).findViewById(R.id.headerLl).performClick();
        assertOpened(main, ItemShowsActivity.class, "genre_id", 35);
    }

    @Test
    public void theOtherListKindsHaveARowWhoseSeeAllOpensTheirList() throws Exception {
        MainActivity main = openHome();
        ViewGroup lists = main.findViewById(R.id.list_rows);
        // Rows 0 and 4 are the first and last movie rows, and rows 5 and 8 the first and last show
        // rows.
        AppRunner.runUntil(() -> rowSize(lists, 0) > 0 && rowSize(lists, 4) > 0 && rowSize(lists, 5) > 0 && rowSize(lists, 8) > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < lists.getChildCount(); i++) {
            titles.add(((TextView) lists.getChildAt(i).findViewById(R.id.section_title)).getText().toString());
        }
        assertEquals(List.of("Now Playing", "Popular Movies", "Upcoming Movies", "Recently Added Movies", "Movies by Provider",
                "Airing Today", "On The Air", "Recently Added TV Shows", "TV Shows by Provider"), titles);
        // The first five rows are movie lists and the other four are show lists; for example, row
        // 7 checks showKinds[7 − 5], which is showKinds[2], or 7.
        int[] movieKinds = {1, 2, 3, 7, 5};
        int[] showKinds = {1, 2, 7, 5};
        for (int i = 0; i < lists.getChildCount(); i++) {
            lists.getChildAt(i).findViewById(R.id.section_see_all).performClick();
            if (i < movieKinds.length) {
                assertOpened(main, ItemMovieActivity.class, "type_view_all_movies", movieKinds[i]);
            } else {
                assertOpened(main, ItemShowsActivity.class, "type_view_all_tv_shows", showKinds[i - movieKinds.length]);
            }
        }
    }

    @Test
    public void recentlyAddedRowsLoadFromThePanelAsTheirListsDoAndATapOpensTheMovie() throws Exception {
        // Set before openHome, so the recently added rows load from the panel from their first
        // request.
        ConstantTable.latestFromOtherSource = true;
        MainActivity main = openHome();
        ViewGroup lists = main.findViewById(R.id.list_rows);
        // Rows 3 and 7 are Recently Added Movies and Recently Added TV Shows, in the title order
        // checked by the test above.
        AppRunner.runUntil(() -> rowSize(lists, 3) > 0 && rowSize(lists, 7) > 0);
        RecyclerView movies = lists.getChildAt(3).findViewById(R.id.section_recycler);
        // The panel's newest first, each detailed from TMDB; Glass Tide has no poster.
        assertEquals(List.of("Night Circuit", "Iron Orchard", "Paper Moons"),
                ((FavoriteMovieAdapter) movies.getAdapter()).movies.stream().map(MovieItem::getTitle).collect(Collectors.toList()));
        assertEquals(List.of("Office Owls", "Orbit Nine"), ((List<TvShow>) ((PosterAdapter) ((RecyclerView) lists.getChildAt(7)
                .findViewById(R.id.section_recycler)).getAdapter()).items).stream().map(TvShow::getName).collect(Collectors.toList()));
        movies.measure(0, 0);
        movies.layout(0, 0, 1000, 1000);
        // performClick returns true only when a click listener ran, so this also proves that the
        // card has one.
        assertTrue(movies.findViewHolderForAdapterPosition(0).itemView.performClick());
        assertOpened(main, MovieDetailActivity.class, "movie_id", 103);
    }

    @Test
    public void panelSectionsShowTheirFirstItemsAndSeeAllOpensTheSection() throws Exception {
        StandInServer.start();
        Intent next = AppRunner.nextScreen(AppRunner.launchSplash());
        // Set after the splash but before MainActivity is built, so the home tab is created in
        // panel mode.
        ConstantTable.usePanelApi = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewGroup sections = main.findViewById(R.id.panel_sections);
        // Waits for an item of the first section and the title of the second before reading all
        // texts, which include the HD label and the dates.
        AppRunner.runUntil(() -> texts(sections).contains("Iron Orchard") && texts(sections).contains("Coming Soon"));
        // Items without a poster stay out of the row.
        assertEquals(List.of("Weekend Picks", "See all", "HD", "Harbor Lights", "2023-06-14", "Iron Orchard", "2021-09-03",
                "Coming Soon", "See all"), texts(sections));
        RecyclerView picks = sections.getChildAt(0).findViewById(R.id.section_recycler);
        picks.getChildAt(0).findViewById(R.id.card_view_show_card).performClick();
        assertOpened(main, MovieDetailActivity.class, "movie_id", 101);
        sections.getChildAt(1).findViewById(R.id.section_see_all).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DynamicSectionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("coming-soon", intent.getStringExtra("extra_slug"));
        assertEquals("Coming Soon", intent.getStringExtra("extra_title"));
        assertEquals("Nothing here yet", intent.getStringExtra("extra_subtitle"));
    }

    private static void assertOpened(MainActivity main, Class<?> screen, String extra, int id) {
        // Consumes the next started Intent; if none was started it is null, and the line below
        // throws.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getIntExtra(extra, -1));
    }

    @Test
    public void rowLoadersDropMissingPostersExcludedIdsAndItemsPastTheLimit() {
        HomeFragment fragment = new HomeFragment();
        // Replies are applied only while loading is true, as the last step shows, so it is set as
        // if a load were under way.
        fragment.loading = true;
        fragment.excludedIds.add(3);
        ConstantTable.filterEnabled = true;
        HomeFragment.Configurer configurer = new HomeFragment.Configurer(fragment);
        String json = "{\"results\": [{\"id\": 1, \"poster_path\": \"/1.jpg\"}, {\"id\": 2}, {\"id\": 3, \"poster_path\": \"/3.jpg\"},"
                + " null, {\"id\": 4, \"poster_path\": \"/4.jpg\"}, {\"id\": 5, \"poster_path\": \"/5.jpg\"}]}";

        List<TvShow> shows = new ArrayList<>();
        // Limit 2 with the filter on: id 1 is kept, 2 lacks a poster, 3 is excluded, the null is
        // skipped, and 4 is kept and fills the limit, so 5 is dropped.
        new FilteredResultCallback(configurer, show -> show.getPosterPath() != null, 2, shows, null)
                .onResponse(null, Response.success(new Gson().fromJson(json, ShowPage.class)));
        assertEquals(List.of(1, 4), shows.stream().map(TvShow::getId).collect(Collectors.toList()));

        List<app.model.MovieItem> movies = new ArrayList<>();
        ResultsCallback movieRow = new ResultsCallback(configurer, movie -> ((app.model.MovieItem) movie).getPosterPath() != null, 5, movies, null);
        // The filter is turned off after the callback is built but before its reply, so its state
        // at reply time counts: only 2 and the null go, giving four of the limit of five.
        ConstantTable.filterEnabled = false;
        movieRow.onResponse(null, Response.success(new Gson().fromJson(json, MovieListResponse.class)));
        assertEquals(List.of(1, 3, 4, 5), movies.stream().map(app.model.MovieItem::getId).collect(Collectors.toList()));

        // A reply that arrives once the view is gone changes nothing.
        fragment.loading = false;
        movieRow.onResponse(null, Response.success(new Gson().fromJson(json, MovieListResponse.class)));
        // Still four, not eight, because the reply after loading ended was ignored.
        assertEquals(4, movies.size());
    }
}
