/*
 * Shows where a movie or TV show can be watched in the user's default region. onCreate reads the
 * id and type from the arguments, and onCreateView binds the views, wires a RecyclerView to a
 * ServerAdapter over the shared items list and, when online, starts an asynchronous providers
 * request. The callback picks the default region's entry, tags each provider with its category and
 * the region link, and fills items; any other outcome shows a message in the coordinator layout.
 * The views must be bound before a callback runs, and each callback returns early once the
 * fragment is no longer added.
 */
package app.player;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.R;

import app.api.ApiClient;
import app.api.TmdbApi;
import app.auth.NetworkChecker;
import app.auth.SpacingItemDecoration;
import app.cast.ServerAdapter;
import config.ApiParams;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.model.Provider;
import app.model.ProviderResponse;

public class WatchProvidersFragment extends Fragment {
    private static final String ARG_VIDEO_ID = "videoID";
    private static final String ARG_TYPE = "type";

    public String videoId;
    public String type;
    public CoordinatorLayout coordinatorLayout;
    public TextView emptyText;
    public ServerAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    /**
     * The adapter holds this same list, so it is cleared and refilled in place and then announced
     * with notifyDataSetChanged instead of being replaced.
     */
    public final List<Provider> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, videoId and type stay null, and onCreateView then starts no request.
        if (getArguments() != null) {
            videoId = getArguments().getString(ARG_VIDEO_ID);
            type = getArguments().getString(ARG_TYPE);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_watch_providers, container, false);

        bindViews(view);
        adapter = new ServerAdapter(getContext(), items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.addItemDecoration(new SpacingItemDecoration(15));

        boolean isConnected = new NetworkChecker(getContext()).isConnected();
        if (isConnected) {
            progressBar.setVisibility(View.VISIBLE);
            // Only "movie" and "tvshow" (in any letter case) start a request; any other type
            // leaves the progress bar visible with no request and no message.
            if (type != null && type.equalsIgnoreCase("movie")) {
                loadProviders(videoId, true);
            } else if (type != null && type.equalsIgnoreCase("tvshow")) {
                loadProviders(videoId, false);
            }
        } else {
            emptyText.setText(getString(R.string.no_internet));
            coordinatorLayout.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * isMovie picks the movie or the TV endpoint; both take the same id and API key and return a
     * ProviderResponse.
     */
    private void loadProviders(String videoID, boolean isMovie){
        TmdbApi api = ApiClient.getClient(getContext()).create(TmdbApi.class);
        Call<ProviderResponse> providersCall;

        if (isMovie) {
            providersCall = api.getMovieProviders(videoID, ApiParams.apiKey);
        } else {
            providersCall = api.getTvShowProvider(videoID, ApiParams.apiKey);
        }
        providersCall.enqueue(new Callback<ProviderResponse>() {
            @Override
            public void onResponse(Call<ProviderResponse> call,
                                   Response<ProviderResponse> response) {
                // The reply can arrive after the fragment is detached, when requireContext and
                // getResources would throw, so it is dropped.
                if (!isAdded()) return;

                progressBar.setVisibility(View.GONE);

                if (response.isSuccessful() && response.body() != null) {
                    // Only the default region is read: if it has no entry, the "no providers"
                    // message is shown even when other regions have providers.
                    String countryCode = ApiParams.getDefaultRegion(requireContext());
                    ProviderResponse.CountryProviders countryProviders =
                            response.body().getCountryProviders(countryCode);

                    if (countryProviders != null) {
                        populateProviders(countryProviders);
                    } else {
                        showNoProviders();
                    }
                } else {
                    showNoProviders();
                }
            }

            @Override
            public void onFailure(Call<ProviderResponse> call,
                                  Throwable t) {
                if (!isAdded()) return;
                showNoProviders();
            }

        });
    }

    /**
     * The call order fixes the list order: free, subscription, rent, then buy, and every item gets
     * the same region link.
     */
    private void populateProviders(ProviderResponse.CountryProviders providers){
        items.clear();
        String link = providers.getLink();

        // Add providers from each category
        addProviders(providers.getFree(), "Free", link);
        addProviders(providers.getFlatrate(), "Subscription", link);
        addProviders(providers.getRent(), "Rent", link);
        addProviders(providers.getBuy(), "Buy", link);

        // When all four category lists are null or empty, nothing was added and the empty message
        // is shown.
        if (items.isEmpty()) {
            showNoProviders();
        } else {
            coordinatorLayout.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    private void addProviders(java.util.List<Provider> providerList, String serviceType, String link) {
        if (providerList != null) {
            for (Provider provider : providerList) {
                provider.setServiceType(serviceType);
                provider.setLink(link);
                items.add(provider);
                // Each added provider posts its own refresh and a 2000 ms delayed hide of the
                // progress bar, so three providers queue three refreshes and three hides; the
                // isAdded checks skip them if the fragment has left.
                getActivity().runOnUiThread(() -> {
                    if (isAdded()){
                        adapter.notifyDataSetChanged();
                        new Handler().postDelayed(() -> {
                            if (isAdded()) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }, 2000);
                    }
                });
            }
        }
    }

    private void showNoProviders() {
        emptyText.setText(getResources().getString(R.string.region_no_providers));
        progressBar.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * These ids come from fragment_watch_providers, and this must run before onCreateView touches
     * any view field.
     */
    private void bindViews(View view) {
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt);
        emptyText = view.findViewById(R.id.tv_noitem);
        recyclerView = view.findViewById(R.id.serversWP);
        progressBar = view.findViewById(R.id.progressLine);
    }
}
