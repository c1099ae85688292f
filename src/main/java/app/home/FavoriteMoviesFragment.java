/*
 * Shows the user's favourite movies in a three-column grid, loading them asynchronously from one
 * of three sources chosen by global flags in ConstantTable. onCreateView builds the views, the
 * movies list and its adapter, then calls checkTokenAndLoad. Each loader reads a token from
 * SessionStore and, when it is absent, hides the progress bar and shows the empty layout instead
 * of sending a request. Requests are enqueued with callback objects that receive this fragment and
 * reach its views, list and adapter through the static accessors and bridge methods.
 */
package app.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.R;

import app.api.ApiClient;
import app.api.TmdbApi;
import app.auth.ConstantTable;
import app.cast.FavoriteMovieAdapter;
import config.ApiParams;
import app.session.SessionStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class FavoriteMoviesFragment extends Fragment {

    public RecyclerView recyclerView;

    /**
     * Raw list that the adapter is constructed with, so callbacks reaching it through getMovies
     * work on the same instance the adapter was given.
     */
    public List movies;

    public FavoriteMovieAdapter adapter;

    public CoordinatorLayout emptyLayout;

    public ProgressBar progressBar;

    // Accessors used by the response callbacks, in the static and the instance form they call.
    public static ProgressBar getProgressBar(FavoriteMoviesFragment fragment) {
        return fragment.progressBar;
    }

    public static CoordinatorLayout getEmptyLayout(FavoriteMoviesFragment fragment) {
        return fragment.emptyLayout;
    }

    public static List getMovies(FavoriteMoviesFragment fragment) {
        return fragment.movies;
    }

    public static FavoriteMovieAdapter getAdapter(FavoriteMoviesFragment fragment) {
        return fragment.adapter;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public CoordinatorLayout getEmptyLayout() {
        return emptyLayout;
    }

    public List getMovies() {
        return movies;
    }

    public FavoriteMovieAdapter getAdapter() {
        return adapter;
    }

    /** Bridges for the callbacks to start per-movie detail requests on this fragment. */
    public static void fetchMovieDetails(FavoriteMoviesFragment fragment, int movieId, int position, TreeMap detailsMap, int total) {
        // Starts a per-movie detail request whose response goes to MovieDetailCallback, carrying
        // the position, the shared TreeMap and the total into that callback.
        fragment.loadMovieDetailsWithClient(movieId, position, detailsMap, total);
    }

    /**
     * Same request as fetchMovieDetails, but the response goes to SearchCallback instead.
     */
    public static void fetchWatchlistMovieDetails(FavoriteMoviesFragment fragment, int movieId, int position, TreeMap detailsMap, int total) {
        fragment.loadWatchlistMovieDetails(movieId, position, detailsMap, total);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favourite_movies, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_fav_movies);

        // Created before the adapter because the adapter takes this list in its constructor.
        movies = new ArrayList<>();

        adapter = new FavoriteMovieAdapter(getContext(), movies);

        recyclerView.setAdapter(adapter);

        // Three items per row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(mLayoutManager);

        // empty layout
        emptyLayout = (CoordinatorLayout) rootView.findViewById(R.id.layout_recycler_view_fav_movies_empty);

        progressBar = rootView.findViewById(R.id.progress_bar);

        // Runs last because a missing token makes the loaders change progressBar and emptyLayout
        // at once, so both must already be assigned.
        checkTokenAndLoad();

        return rootView;
    }

    // Loads the favourites from TMDB, from the panel or from the Trakt watchlist, depending on the configuration
    public final void checkTokenAndLoad() {
        // The panel flag is checked first and wins when both flags are set; with neither set, the
        // Trakt watchlist is loaded with a fresh empty set.
        if (ConstantTable.isPanelModeEnabled) {
            loadFavoritesFromClient();
        } else if (ConstantTable.isLinksModeEnabled) {
            loadFavoritesFromPanel();
        } else {
            loadWatchlist(new HashSet<>());
        }
    }

    public final void loadFavoritesFromClient() {
        SessionStore sessionStore = new SessionStore(requireActivity());

        String access_token = sessionStore.getAccessToken();

        // A null token and an empty token are handled the same way: nothing is requested and the
        // empty layout is shown.
        if (access_token == null || access_token.isEmpty()) {
            Log.e("FavoriteMovies", "No API token found");
            progressBar.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }

        // Uses the main client and apiKey; the response is handled by FavoritesCallback with this
        // fragment.
        ApiClient.getClient(getActivity())
                .create(TmdbApi.class)
                .getFavorites(ConstantTable.apiKey, access_token, 1, 20, "movie")
                .enqueue(new FavoritesCallback(this));
    }

    public final void loadFavoritesFromPanel() {
        SessionStore sessionStore = new SessionStore(requireActivity());

        String access_token = sessionStore.getAccessToken();

        if (access_token == null || access_token.isEmpty()) {
            Log.e("FavoriteMovies", "No API token found");
            progressBar.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }

        // Same request as loadFavoritesFromClient, but through the panel client with panelApiKey,
        // and the response goes to LinksCallback.
        ApiClient.getPanelClient(getActivity())
                .create(TmdbApi.class)
                .getFavorites(ConstantTable.panelApiKey, access_token, 1, 20, "movie")
                .enqueue(new LinksCallback(this));
    }

    public final void loadMovieDetailsWithClient(int movieId, int position, TreeMap detailsMap, int total) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when a
        // callback triggers this request.
        ApiClient.getClient(getActivity())
                .create(TmdbApi.class)
                .getMovieDetails(movieId,
                        ConstantTable.apiKey,
                        ApiParams.getLanguage(requireContext()))
                .enqueue(new MovieDetailCallback(this, movieId, detailsMap, position, total));
    }

    /**
     * Identical request to loadMovieDetailsWithClient; only the callback type differs.
     */
    public final void loadWatchlistMovieDetails(int movieId, int position, TreeMap detailsMap, int total) {
        ApiClient.getClient(getActivity())
                .create(TmdbApi.class)
                .getMovieDetails(movieId,
                        ConstantTable.apiKey,
                        ApiParams.getLanguage(requireContext()))
                .enqueue(new SearchCallback(this, movieId, detailsMap, position, total));
    }

    /**
     * The set is not read here; it is passed unchanged to WatchedMoviesCallback.
     */
    public final void loadWatchlist(Set set) {
        // The credentials value is cast to String, so a non-string value under that key would
        // throw ClassCastException.
        String traktToken = (String) new SessionStore(requireActivity())
                .getTraktCredentials()
                .get("access_token");

        // Only a null token is caught here. It hides the spinner, shows the empty layout and sends no request.
        if (traktToken == null) {
            progressBar.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }

        // The token is sent as a Bearer authorization value; the result is handled by
        // WatchedMoviesCallback together with the given set.
        ApiClient.getTraktClient()
                .getWatchlistMovies("application/json", "Bearer " + traktToken, "2",
                        "YOUR_TRAKT_CLIENT_ID")
                .enqueue(new WatchedMoviesCallback(this, set));
    }
}
