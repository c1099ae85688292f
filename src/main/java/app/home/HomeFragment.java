/*
 * onCreateView sets loading, reads the exclusion list and builds the TMDB client. Then, row by
 * row, it attaches an adapter to an empty list and enqueues the call whose callback fills that
 * list. Replies arrive in any order, and each row appears when its own call answers. Every call
 * goes through enqueue, which records it in calls, so onDestroyView can clear loading and then
 * cancel them all. The callbacks defined here check loading first, so a reply that lands after the
 * view is gone changes nothing. ResultsCallback and FilteredResultCallback reach the fragment
 * through a shared Configurer, while the inner PanelTitlesCallback reads loading, excludedIds and
 * enqueue directly.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renleria.app.R;
import com.renleria.app.activities.ItemMovieActivity;
import com.renleria.app.activities.ItemShowsActivity;
import com.renleria.app.activities.panel.DynamicSectionActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import adapters.PosterAdapter2;
import adapters.SliderAdapter;
import app.api.ApiClient;
import app.api.TmdbApi;
import app.auth.ConstantTable;
import app.cast.FavoriteMovieAdapter;
import app.cast.GenreAdapter;
import app.cast.PosterAdapter;
import app.cast.ShowPosterAdapter;
import app.cast.TopPosterAdapter;
import app.cast.TopPosterAdapter2;
import app.cast.WatchProviderAdapter;
import app.cast.WatchProviderAdapter2;
import app.feed.FeedItem;
import app.feed.HomeMenuItemsPage;
import app.feed.MediaItem;
import app.model.MovieItem;
import app.model.MovieListResponse;
import app.model.MoviesResponse;
import app.model.Provider;
import app.model.ShowPage;
import app.model.TvShow;
import config.ApiParams;
import media.genre.Genre;
import media.genre.GenreResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import slider.SliderItem;

/**
 * The home tab: the slider of popular movies, the top 10 movies and shows, popular shows, a row for each other
 * kind of movie and show list (now playing, popular, upcoming, recently added, providers; airing today, on the air,
 * recently added, providers) and one row per TV genre, each loaded from the TMDB API (recently added from where its
 * list loads it). Rows drop items without a poster and, while
 * ConstantTable.filterEnabled is on, the ids of ConstantTable.ignoredIds. With the panel on, its home-menu sections
 * follow, each a row of its first page whose "see all" opens the section (DynamicSectionActivity).
 */
public class HomeFragment extends Fragment {
    /**
     * SLIDER_LIMIT goes to the slider adapter, TOP_LIMIT caps the two top rows, and ROW_LIMIT caps
     * every other row, including the panel rows and the panel-fed recently added rows.
     */
    public static final int SLIDER_LIMIT = 5;
    public static final int TOP_LIMIT = 10;
    public static final int ROW_LIMIT = 20;

    /** Hands the fragment to the row loaders (ResultsCallback, FilteredResultCallback). */
    public static class Configurer {
        public final HomeFragment homeFragment;

        public Configurer(HomeFragment homeFragment) {
            this.homeFragment = homeFragment;
        }
    }

    /** True while the view is shown; replies that arrive later are dropped. */
    public boolean loading;
    /**
     * Filled in onCreateView from ConstantTable.ignoredIds. The slider and the panel-fed rows
     * consult it only while ConstantTable.filterEnabled is on.
     */
    public final Set<Integer> excludedIds = new HashSet<>();
    public final List<SliderItem> sliderItems = new ArrayList<>();
    public final List<MovieItem> topMovies = new ArrayList<>();
    public final List<TvShow> topShows = new ArrayList<>();
    public final List<TvShow> popularShows = new ArrayList<>();
    public final List<Genre> genres = new ArrayList<>();
    /**
     * Holds every call that enqueue started, including those started from inside other replies, so
     * they can all be cancelled together.
     */
    public final List<Call<?>> calls = new ArrayList<>();
    public SliderAdapter sliderAdapter;
    public GenreAdapter genreAdapter;
    public TmdbApi api;

    /**
     * Static accessors let code outside the class read the fragment's state.
     */
    public static boolean isLoading(HomeFragment fragment) {
        return fragment.loading;
    }

    /** Whether the id is on the exclusion list. */
    public static boolean isExcluded(HomeFragment fragment, int id) {
        return fragment.excludedIds.contains(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Set before any call is enqueued, so no early reply is dropped.
        loading = true;
        // Entries are split on commas and trimmed, and only all-digit entries are kept; for
        // example, "12, 7a, 34" adds 12 and 34.
        for (String id : ConstantTable.ignoredIds.split(",")) {
            if (id.trim().matches("\\d+")) {
                excludedIds.add(Integer.parseInt(id.trim()));
            }
        }
        api = ApiClient.getClient(requireContext()).create(TmdbApi.class);
        // One Configurer serves every ResultsCallback and FilteredResultCallback below.
        Configurer configurer = new Configurer(this);

        sliderAdapter = new SliderAdapter(requireContext(), sliderItems, SLIDER_LIMIT, SliderAdapter.SliderType.TMDB);
        ((ViewPager) view.findViewById(R.id.slider_pager)).setAdapter(sliderAdapter);
        // sliderAdapter must be assigned before this call, because the reply calls updateItems on
        // that field.
        loadSlider();

        TopPosterAdapter topMoviesAdapter = new TopPosterAdapter(requireContext(), topMovies);
        row(view, R.id.top_movies_recycler, topMoviesAdapter);
        seeAll(view, R.id.top_movies_see_all, new Intent(requireContext(), ItemMovieActivity.class).putExtra("type_view_all_movies", 4));
        // The top movies row keeps only movies with a poster and gets TOP_LIMIT as its cap.
        // ResultsCallback's filter takes an Object, hence the cast.
        enqueue(api.getTopRatedMovies(ConstantTable.apiKey, null, 1, "vote_average.desc", 1000),
                new ResultsCallback(configurer, movie -> ((MovieItem) movie).getPosterPath() != null, TOP_LIMIT, topMovies, topMoviesAdapter));

        TopPosterAdapter2 topShowsAdapter = new TopPosterAdapter2(requireContext(), topShows);
        row(view, R.id.top_shows_recycler, topShowsAdapter);
        seeAll(view, R.id.top_shows_see_all, new Intent(requireContext(), ItemShowsActivity.class).putExtra("type_view_all_tv_shows", 4));
        enqueue(api.getTopRatedTVShows(ConstantTable.apiKey, null, 1, "vote_average.desc", 500),
                new FilteredResultCallback(configurer, show -> show.getPosterPath() != null, TOP_LIMIT, topShows, topShowsAdapter));

        ShowPosterAdapter popularShowsAdapter = new ShowPosterAdapter(requireContext(), popularShows);
        row(view, R.id.popular_shows_recycler, popularShowsAdapter);
        seeAll(view, R.id.popular_shows_see_all, new Intent(requireContext(), ItemShowsActivity.class).putExtra("type_view_all_tv_shows", 3));
        // Unlike the other rows, popular shows are kept for having a backdrop, not a poster.
        enqueue(api.getPopularTVShows(ConstantTable.apiKey, null, 1, "popularity.desc"),
                new FilteredResultCallback(configurer, show -> show.getBackdropPath() != null, ROW_LIMIT, popularShows, popularShowsAdapter));

        // Rows are appended to this container in call order, so the order of the movieRow, showRow
        // and providerRow calls below is the order on screen.
        ViewGroup lists = view.findViewById(R.id.list_rows);
        // Recently added loads from where its list (type 7) does: the panel while only latestFromOtherSource is on
        TmdbApi latest = latestFromPanel() ? ApiClient.getPanelClient(requireContext()).create(TmdbApi.class) : api;
        // The key must match the client: the panel key goes with the panel client, and the TMDB
        // key otherwise.
        String latestKey = latestFromPanel() ? ConstantTable.panelApiKey : ConstantTable.apiKey;
        movieRow(lists, R.string.now_showing_movies, 1, api.getNowShowingMovies(ConstantTable.apiKey, null, 1), configurer);
        movieRow(lists, R.string.popular_movies, 2, api.getPopularMovies(ConstantTable.apiKey, null, 1, "popularity.desc"), configurer);
        movieRow(lists, R.string.upcoming_movies, 3, api.getUpcomingMovies(ConstantTable.apiKey, null, 1), configurer);
        // Uses the same popular endpoint, sorted newest first by release date.
        movieRow(lists, R.string.title_recently_added_movies, 7, latest.getPopularMovies(latestKey, null, 1, "primary_release_date.desc"), configurer);
        // The same list goes to the adapter and to providerRow, which fills it and then notifies
        // the adapter.
        List<Provider> movieProviders = new ArrayList<>();
        providerRow(lists, R.string.movies_providers, new Intent(requireContext(), ItemMovieActivity.class).putExtra("type_view_all_movies", 5),
                new WatchProviderAdapter(requireContext(), movieProviders, false), movieProviders,
                api.getMoviesProviders(ConstantTable.apiKey, null, ApiParams.getDefaultRegion(requireContext())));
        showRow(lists, R.string.airing_today_tv_shows, 1, api.getAiringTodayTVShows(ConstantTable.apiKey, null, 1), configurer);
        showRow(lists, R.string.on_the_air_tv_shows, 2, api.getOnTheAirTVShows(ConstantTable.apiKey, null, 1), configurer);
        showRow(lists, R.string.title_recently_added_tv_shows, 7, latest.getPopularTVShows(latestKey, null, 1, "first_air_date.desc"), configurer);
        List<Provider> showProviders = new ArrayList<>();
        providerRow(lists, R.string.tv_shows_providers, new Intent(requireContext(), ItemShowsActivity.class).putExtra("type_view_all_tv_shows", 5),
                new WatchProviderAdapter2(requireContext(), showProviders, false), showProviders,
                api.getTvShowsProviders(ConstantTable.apiKey, null, ApiParams.getDefaultRegion(requireContext())));

        // A tap on a genre opens the show list for that genre, passing its id and name.
        genreAdapter = new GenreAdapter(requireContext(), genres, genre -> startActivity(new Intent(requireContext(), ItemShowsActivity.class)
                .putExtra("genre_id", genre.getGenreId()).putExtra("genre_name", genre.getGenreName())));
        RecyclerView genreRows = view.findViewById(R.id.genres_recycler);
        // The genre rows stack vertically in one list.
        genreRows.setLayoutManager(new LinearLayoutManager(requireContext()));
        genreRows.setAdapter(genreAdapter);
        // genreAdapter is assigned before this call because the reply hands that field to each
        // genre's loader and notifies it.
        loadGenres(configurer);
        if (ConstantTable.usePanelApi) {
            // Without the panel, this container stays empty.
            loadPanelSections(view.findViewById(R.id.panel_sections));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleared before cancelling: replies already on their way then see loading as false and
        // stop. Cancelled calls end in onFailure, which does nothing here.
        loading = false;
        for (Call<?> call : calls) {
            call.cancel();
        }
        super.onDestroyView();
    }

    public final void row(View view, int recyclerId, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = view.findViewById(recyclerId);
        // Each row scrolls horizontally.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    /** The row's "see all" opens the list of its kind. */
    public final void seeAll(View view, int buttonId, Intent list) {
        // The same Intent is reused for every tap.
        view.findViewById(buttonId).setOnClickListener(button -> startActivity(list));
    }

    public final <T> void enqueue(Call<T> call, Callback<T> callback) {
        // Recorded before it starts, so onDestroyView can cancel it whatever state it is in.
        calls.add(call);
        call.enqueue(callback);
    }

    /** The slider shows popular movies with a backdrop (each one opens the movie screen). */
    public final void loadSlider() {
        enqueue(api.getPopularMovies(ConstantTable.apiKey, null, 1, "popularity.desc", null), new Callback<MovieListResponse>() {
            @Override
            public void onResponse(Call<MovieListResponse> call, Response<MovieListResponse> response) {
                // Drops the reply if the view is gone, the call failed or there are no results;
                // the slider then stays empty.
                if (!loading || !response.isSuccessful() || response.body() == null || response.body().getResults() == null) {
                    return;
                }
                List<SliderItem> items = new ArrayList<>();
                for (MovieItem movie : response.body().getResults()) {
                    // A movie needs a backdrop. With filterEnabled off the exclusion list is
                    // ignored, so an id on the list is still shown.
                    if (movie.getBackdropPath() != null && (!ConstantTable.filterEnabled || !isExcluded(HomeFragment.this, movie.getId()))) {
                        // The id is passed as a string and a missing vote average as 0; the last
                        // argument marks the item as a movie.
                        items.add(new SliderItem(String.valueOf(movie.getId()), movie.getTitle(), movie.getOverview(),
                                movie.getVoteAverage() == null ? 0 : movie.getVoteAverage(), movie.getReleaseDate(),
                                movie.getBackdropPath(), movie.getPosterPath(), null, "movie"));
                    }
                }
                sliderAdapter.updateItems(items);
            }

            @Override
            public void onFailure(Call<MovieListResponse> call, Throwable t) {
            }
        });
    }

    /** One row per TV genre, each filled with the genre's popular shows. */
    public final void loadGenres(Configurer configurer) {
        enqueue(api.getTVGenresList(ConstantTable.apiKey, null), new Callback<GenreResponse>() {
            @Override
            public void onResponse(Call<GenreResponse> call, Response<GenreResponse> response) {
                if (!loading || !response.isSuccessful() || response.body() == null || response.body().getGenreResults() == null) {
                    return;
                }
                // Each genre gets its own empty show list, is added to the rows and gets its own
                // call, so N genres mean N more requests. Each reply fills its genre's list and
                // notifies the whole genre adapter.
                for (Genre genre : response.body().getGenreResults()) {
                    genre.setShows(new ArrayList<>());
                    genres.add(genre);
                    enqueue(api.getShowsByGenre(ConstantTable.apiKey, null, "popularity.desc", genre.getGenreId(), null, 1),
                            new FilteredResultCallback(configurer, show -> show.getPosterPath() != null, ROW_LIMIT, genre.getShows(), genreAdapter));
                }
                // Shows the genre rows at once, still empty, before any of their shows arrive.
                genreAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<GenreResponse> call, Throwable t) {
            }
        });
    }

    /** A row of the first page of one more list kind; its "see all" opens the whole list. */
    public final void listRow(ViewGroup container, int title, Intent list, RecyclerView.Adapter<?> adapter) {
        // The row is inflated without attaching, then added at the end of the container.
        View row = getLayoutInflater().inflate(R.layout.item_home_section, container, false);
        ((android.widget.TextView) row.findViewById(R.id.section_title)).setText(title);
        seeAll(row, R.id.section_see_all, list);
        row(row, R.id.section_recycler, adapter);
        container.addView(row);
    }

    public final void movieRow(ViewGroup container, int title, int listType, Call<MovieListResponse> call, Configurer configurer) {
        List<MovieItem> movies = new ArrayList<>();
        FavoriteMovieAdapter adapter = new FavoriteMovieAdapter(requireContext(), movies);
        listRow(container, title, new Intent(requireContext(), ItemMovieActivity.class).putExtra("type_view_all_movies", listType), adapter);
        // Only the recently added rows (type 7) take the two-step panel path, and only while
        // latestFromPanel is true; every other row filters its page directly.
        if (listType == 7 && latestFromPanel()) {
            // The panel page gives the ids and TMDB gives the details, through api. A movie
            // without a poster maps to null, so it is dropped.
            enqueue(call, new PanelTitlesCallback<>(movies, adapter, body -> body.getResults().stream().map(MovieItem::getId),
                    id -> api.getMovieDetails(id, ConstantTable.apiKey, null), movie -> movie.getPosterPath() == null ? null : MovieItem.fromMovie(movie)));
        } else {
            enqueue(call, new ResultsCallback(configurer, movie -> ((MovieItem) movie).getPosterPath() != null, ROW_LIMIT, movies, adapter));
        }
    }

    public final void showRow(ViewGroup container, int title, int listType, Call<ShowPage> call, Configurer configurer) {
        List<TvShow> shows = new ArrayList<>();
        PosterAdapter adapter = new PosterAdapter(requireContext(), shows);
        listRow(container, title, new Intent(requireContext(), ItemShowsActivity.class).putExtra("type_view_all_tv_shows", listType), adapter);
        if (listType == 7 && latestFromPanel()) {
            // As for movies: the ids come from the panel and the details from TMDB, and a show
            // without a poster gives null.
            enqueue(call, new PanelTitlesCallback<>(shows, adapter, body -> body.getResults().stream().map(TvShow::getId),
                    id -> api.getTVShowDetails(id, ConstantTable.apiKey, null), show -> show.getPosterPath() == null ? null : TvShow.fromShow(show)));
        } else {
            enqueue(call, new FilteredResultCallback(configurer, show -> show.getPosterPath() != null, ROW_LIMIT, shows, adapter));
        }
    }

    /** Whether the recently added lists come from the panel: only latestFromOtherSource is on. */
    public static boolean latestFromPanel() {
        // For example, with latestByReleaseDate on this gives false, whatever
        // latestFromOtherSource holds.
        return !ConstantTable.latestByReleaseDate && ConstantTable.latestFromOtherSource;
    }

    /**
     * A row of the panel's titles, as their list shows them: the panel gives the ids, TMDB each title's details; the row
     * shows them in the panel's order once every title has answered, less those that failed, have no poster (title gives
     * null) or are on the exclusion list.
     */
    public class PanelTitlesCallback<P, D, T> implements Callback<P> {
        public final List<T> titles;
        public final RecyclerView.Adapter<?> adapter;
        public final Function<P, Stream<Integer>> ids;
        public final IntFunction<Call<D>> details;
        /**
         * title maps a detail reply to the row's item type, or to null to drop it.
         */
        public final Function<D, T> title;

        public PanelTitlesCallback(List<T> titles, RecyclerView.Adapter<?> adapter, Function<P, Stream<Integer>> ids,
                                   IntFunction<Call<D>> details, Function<D, T> title) {
            this.titles = titles;
            this.adapter = adapter;
            this.ids = ids;
            this.details = details;
            this.title = title;
        }

        @Override
        public void onResponse(Call<P> call, Response<P> response) {
            // A failed or unusable reply leaves the row empty.
            if (!loading || !response.isSuccessful() || response.body() == null) {
                return;
            }
            // Exclusion runs before the limit, so the row can still fill: for example, 25 ids with
            // 3 excluded leave 22, and the first 20 of those are kept.
            List<Integer> found = ids.apply(response.body())
                    .filter(id -> !ConstantTable.filterEnabled || !excludedIds.contains(id)).limit(ROW_LIMIT).collect(Collectors.toList());
            // One slot per id, filled by position, keeps the panel's order whatever order the
            // details arrive in.
            List<T> slots = new ArrayList<>(Collections.nCopies(found.size(), null));
            // An array so the anonymous callbacks can increment it. Retrofit delivers callbacks on
            // the Android main thread, so the count only changes there.
            int[] answered = {0};
            for (int i = 0; i < found.size(); i++) {
                // A per-iteration copy of i for the callback to capture.
                int slot = i;
                enqueue(details.apply(found.get(i)), new Callback<D>() {
                    @Override
                    public void onResponse(Call<D> call, Response<D> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // A title that maps to null stays null in its slot and is removed
                            // later.
                            slots.set(slot, title.apply(response.body()));
                        }
                        // Failures still count, so one failed title cannot keep the row from
                        // showing.
                        answered();
                    }

                    @Override
                    public void onFailure(Call<D> call, Throwable t) {
                        answered();
                    }

                    /** The last answer shows the row. */
                    private void answered() {
                        // Only the answer that brings the count to the number of slots shows the
                        // row, for example the 20th of 20. With no ids nothing is enqueued and the
                        // row stays empty. If the view is gone by then, nothing is added.
                        if (++answered[0] == slots.size() && loading) {
                            slots.removeIf(Objects::isNull);
                            // titles is the adapter's own list, so adding to it and then notifying
                            // shows the row.
                            titles.addAll(slots);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }

        @Override
        public void onFailure(Call<P> call, Throwable t) {
        }
    }

    /** The watch providers of the region; a tap opens the provider's list. */
    public final void providerRow(ViewGroup container, int title, Intent list, RecyclerView.Adapter<?> adapter, List<Provider> providers,
                                  Call<MoviesResponse> call) {
        listRow(container, title, list, adapter);
        enqueue(call, new Callback<MoviesResponse>() {
            @Override
            public void onResponse(Call<MoviesResponse> call, Response<MoviesResponse> response) {
                if (loading && response.isSuccessful() && response.body() != null && response.body().getResults() != null) {
                    for (Provider provider : response.body().getResults()) {
                        // A provider without a name or a logo is skipped.
                        if (provider != null && provider.getProviderName() != null && provider.getLogoPath() != null) {
                            providers.add(provider);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<MoviesResponse> call, Throwable t) {
            }
        });
    }

    /** One row per home-menu section of the panel. */
    public final void loadPanelSections(ViewGroup container) {
        // Each returned section gets its own row, added in the menu's order, and its own items
        // call, so the number of sections sets the number of extra requests.
        enqueue(api.getHomeMenu(ConstantTable.apiKey), new Callback<List<FeedItem>>() {
            @Override
            public void onResponse(Call<List<FeedItem>> call, Response<List<FeedItem>> response) {
                if (!loading || !response.isSuccessful() || response.body() == null) {
                    return;
                }
                for (FeedItem section : response.body()) {
                    View row = getLayoutInflater().inflate(R.layout.item_home_section, container, false);
                    ((android.widget.TextView) row.findViewById(R.id.section_title)).setText(section.getTitle());
                    // "See all" passes the section's slug, title and subtitle to
                    // DynamicSectionActivity.
                    seeAll(row, R.id.section_see_all, new Intent(requireContext(), DynamicSectionActivity.class)
                            .putExtra("extra_slug", section.getSlug()).putExtra("extra_title", section.getTitle())
                            .putExtra("extra_subtitle", section.getSubtitle()));
                    List<MediaItem> items = new ArrayList<>();
                    // The section's type is handed to the adapter along with its items.
                    PosterAdapter2 adapter = new PosterAdapter2(requireContext(), items, section.getType());
                    row(row, R.id.section_recycler, adapter);
                    container.addView(row);
                    // Only the first page is loaded for the row.
                    enqueue(api.getHomeMenuItems(section.getSlug(), ConstantTable.apiKey, 1), new Callback<HomeMenuItemsPage>() {
                        @Override
                        public void onResponse(Call<HomeMenuItemsPage> call, Response<HomeMenuItemsPage> response) {
                            if (loading && response.isSuccessful() && response.body() != null && response.body().getResults() != null) {
                                for (MediaItem item : response.body().getResults()) {
                                    // Keeps items with a poster until ROW_LIMIT is reached; for
                                    // example, 30 items with posters give the first 20.
                                    if (item.getPosterPath() != null && items.size() < ROW_LIMIT) {
                                        items.add(item);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(Call<HomeMenuItemsPage> call, Throwable t) {
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<List<FeedItem>> call, Throwable t) {
            }
        });
    }
}
