/*
 * Shows the user's favourite TV shows in a three-column grid, loaded asynchronously from one of
 * three backends. onCreateView builds the list, adapter and views, then calls loadFavoriteTvShows,
 * which picks a request path from the ConstantTable flags. Each path first checks for a stored
 * token and, if there is none, hides the spinner and shows the empty layout. Responses go to
 * separate callback classes that get this fragment and reach its list, adapter, spinner and empty
 * layout through the static accessors. Per-show detail requests come back in through
 * fetchShowDetails or fetchWatchlistShowDetails, carrying position, showData and totalShows.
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
import app.cast.ItemsAdapter;
import config.ApiParams;
import app.session.SessionStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class FavoriteTvShowsFragment extends Fragment {

    public RecyclerView recyclerView;
    /**
     * Raw list created in onCreateView and handed to the adapter at construction, so callbacks
     * fill this instance.
     */
    public List shows;
    public ItemsAdapter adapter;
    public CoordinatorLayout emptyLayout;
    public ProgressBar progressBar;

    // Accessors used by the response callbacks.
    public static ProgressBar getProgressBar(FavoriteTvShowsFragment fragment) {
        return fragment.progressBar;
    }

    public static CoordinatorLayout getEmptyLayout(FavoriteTvShowsFragment fragment) {
        return fragment.emptyLayout;
    }

    public static List getShows(FavoriteTvShowsFragment fragment) {
        return fragment.shows;
    }

    public static ItemsAdapter getAdapter(FavoriteTvShowsFragment fragment) {
        return fragment.adapter;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public CoordinatorLayout getEmptyLayout() {
        return emptyLayout;
    }

    public List getShows() {
        return shows;
    }

    public ItemsAdapter getAdapter() {
        return adapter;
    }

    /**
     * Starts the same detail request as fetchShowDetails, but its result goes to ShowCallback
     * instead of TvShowDetailsCallback.
     */
    public static void fetchWatchlistShowDetails(FavoriteTvShowsFragment fragment,
            int showId, int position, TreeMap showData, int totalShows) {
        fragment.loadWatchlistShowDetails(showId, position, showData, totalShows);
    }

    public static void fetchShowDetails(FavoriteTvShowsFragment fragment,
            int showId, int position, TreeMap showData, int totalShows) {
        fragment.loadShowDetails(showId, position, showData, totalShows);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite_tv_shows, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_fav_tv_shows);
        // The list is created before the adapter so the adapter is built with this instance; each
        // new view gets a fresh list and adapter.
        this.shows = new ArrayList();
        this.adapter = new ItemsAdapter(getContext(), this.shows);
        this.recyclerView.setAdapter(this.adapter);
        // Span count 3 gives three items per row.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        this.emptyLayout = (CoordinatorLayout) view.findViewById(R.id.layout_recycler_view_fav_tv_shows_empty);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // Called last because the loaders' no-token branches touch progressBar and emptyLayout,
        // which must already be assigned.
        loadFavoriteTvShows();
        return view;
    }

    public final void loadFavoritesFromPanel() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must run while attached.
        String apiToken = new SessionStore(requireActivity()).getAccessToken();
        if (apiToken == null || apiToken.isEmpty()) {
            Log.e("FavoriteTVShows", "No API token found");
            // With no token, the spinner is hidden and the empty state is shown without sending a
            // request.
            this.progressBar.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        ((TmdbApi) ApiClient.getPanelClient(getActivity()).create(TmdbApi.class))
                .getFavorites(ConstantTable.panelApiKey, apiToken, 1, 20, "tv")
                .enqueue(new FavoriteShowsCallback(this));
    }

    /**
     * Same token check as loadFavoritesFromPanel; differs only in using getClient, apiKey and
     * ShowsLoadCallback.
     */
    public final void loadFavoritesFromClient() {
        String apiToken = new SessionStore(requireActivity()).getAccessToken();
        if (apiToken == null || apiToken.isEmpty()) {
            Log.e("FavoriteTVShows", "No API token found");
            this.progressBar.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        ((TmdbApi) ApiClient.getClient(getActivity()).create(TmdbApi.class))
                .getFavorites(ConstantTable.apiKey, apiToken, 1, 20, "tv")
                .enqueue(new ShowsLoadCallback(this));
    }

    /**
     * showId, showData, position and totalShows are passed unchanged to the callback.
     */
    public final void loadShowDetails(int showId, int position, java.util.TreeMap showData, int totalShows) {
        ((TmdbApi) ApiClient.getClient(getActivity()).create(TmdbApi.class))
                .getTVShowDetails(showId, ConstantTable.apiKey, ApiParams.getLanguage(requireContext()))
                .enqueue(new TvShowDetailsCallback(this, showId, showData, position, totalShows));
    }

    /**
     * Same details request as loadShowDetails, with the language taken from ApiParams for the
     * current context.
     */
    public final void loadWatchlistShowDetails(int showId, int position, java.util.TreeMap showData, int totalShows) {
        ((TmdbApi) ApiClient.getClient(getActivity()).create(TmdbApi.class))
                .getTVShowDetails(showId, ConstantTable.apiKey, ApiParams.getLanguage(requireContext()))
                .enqueue(new ShowCallback(this, showId, showData, position, totalShows));
    }

    // Picks the favourites source from the configured backend.
    public final void loadFavoriteTvShows() {
        // isPanelModeEnabled wins when both flags are set; isLinksModeEnabled is consulted only if
        // it is false.
        if (ConstantTable.isPanelModeEnabled) {
            // With isPanelModeEnabled set, this branch runs loadFavoritesFromClient rather than
            // the panel method.
            loadFavoritesFromClient();
        } else if (ConstantTable.isLinksModeEnabled) {
            loadFavoritesFromPanel();
        } else {
            // The fallback always starts with an empty, newly created set of show ids.
            loadWatchlistShows(new HashSet());
        }
    }

    /**
     * The token comes from the session map under "access_token", and only null is rejected, so an
     * empty string still leads to a request.
     */
    private void loadWatchlistShows(Set tvShowIds) {
        SessionStore sessionStore = new SessionStore(requireActivity());
        java.util.Map sessionData = sessionStore.getSessionData();
        String accessToken = (String) sessionData.get("access_token");

        if (accessToken == null) {
            this.progressBar.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.VISIBLE);
            return;
        }

        // The token is sent as a Bearer authorization value, and tvShowIds is passed on to
        // HistoryCallback along with this fragment.
        ApiClient.getTraktClient()
                .getWatchlistTVShows("application/json", "Bearer " + accessToken, "2", "YOUR_TRAKT_CLIENT_ID")
                .enqueue(new HistoryCallback(this, tvShowIds));
    }

}
