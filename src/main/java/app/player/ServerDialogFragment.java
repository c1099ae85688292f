/*
 * Shows, in a bottom sheet, the services where a movie or TV show can be watched in the user's
 * default region. newInstance packs the id, media type, title and season/episode into the
 * arguments and shows the sheet, and onCreate reads them back into fields. onCreateView attaches
 * the RecyclerView to the shared providerItems list and, when the device is online, loadProviders
 * requests the provider data asynchronously. The reply for the region is flattened into
 * providerItems, with each entry tagged by its offer category and the region's link. When nothing
 * usable comes back, an empty-state message is shown instead.
 */
package app.player;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.TmdbApi;
import app.auth.NetworkChecker;
import app.cast.ServerAdapter;
import config.ApiParams;
import app.model.Provider;
import app.model.ProviderResponse;

import com.renleria.app.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServerDialogFragment extends BottomSheetDialogFragment {
    public RecyclerView serverRecycler;
    public ServerAdapter serverAdapter;
    /**
     * The same list instance is handed to ServerAdapter, so it is changed in place and the adapter
     * is notified rather than given a new list.
     */
    public final List<Provider> providerItems = new ArrayList<>();
    public String videoId;
    public CoordinatorLayout coordinatorLayout;
    public TextView noItemText;


    public int seasonNumber, episodeNumber;
    public String title;
    public String mediaType;

    /**
     * The keys written here must match the ones read in onCreate. getTag() is null before the
     * fragment is added, so the sheet is shown without a tag.
     */
    public static void newInstance(androidx.fragment.app.FragmentManager manager, String videoId , String mediaType, String title, int seasonNo, int episodeNo) {
        Bundle args = new Bundle();
        args.putString("videoID", videoId);
        args.putString("type", mediaType);
        args.putString("title", title);
        args.putInt("seasonNo", seasonNo);
        args.putInt("episodeNo", episodeNo);
        ServerDialogFragment fragment = new ServerDialogFragment();
        fragment.setArguments(args);
        fragment.show(manager, fragment.getTag());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before onCreateDialog builds the dialog, or the style is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.MyDialog2);
        // Without arguments the string fields stay null and the season and episode numbers stay 0.
        if (getArguments() != null) {
            videoId = getArguments().getString("videoID");
            mediaType = getArguments().getString("type");
            seasonNumber = getArguments().getInt("seasonNo");
            episodeNumber = getArguments().getInt("episodeNo");
            title = getArguments().getString("title");
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_server, null);
        dialog.setContentView(view);

        // The bottom-sheet container and the window are both made transparent, so only the
        // inflated layout's own background is drawn.
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackground(null);
        }

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        return dialog;
    }

    private void bindViews(View view) {
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt);
        noItemText = view.findViewById(R.id.tv_noitem);
        serverRecycler = view.findViewById(R.id.serverRv);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_server, container, false);
        bindViews(view);
        serverAdapter = new ServerAdapter(getContext(), providerItems);
        serverRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        serverRecycler.setAdapter(serverAdapter);
        serverRecycler.setNestedScrollingEnabled(true);

        // When offline, no request is made and the empty-state container shows the no-internet
        // text.
        if (!new NetworkChecker(getContext()).isConnected()) {
            noItemText.setText(getString(R.string.no_internet));
            coordinatorLayout.setVisibility(View.VISIBLE);
        } else {
            // Only "movie" and "tvshow", in any letter case, start a request. For any other type
            // the list stays empty and no message is set.
            if (mediaType.equalsIgnoreCase("movie")) {
                loadProviders(videoId, true);
            }
            else if (mediaType.equalsIgnoreCase("tvshow")) {
                loadProviders(videoId, false);
            }



        }

        // Keeps the window anchored to the bottom and stretched to full width and height each time
        // the view is created.
        Window window = getDialog().getWindow();
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        return view;
    }

    public final void loadProviders(String videoId, boolean isMovie) {
        TmdbApi apiService = ApiClient.getClient(getContext()).create(TmdbApi.class);

        // Picks the movie or TV endpoint and passes the API key to both. Retrofit delivers the
        // result to the callback below.
        Call<ProviderResponse> call = isMovie
                ? apiService.getMovieProviders(videoId, ApiParams.apiKey)
                : apiService.getTvShowProvider(videoId, ApiParams.apiKey);

        call.enqueue(new Callback<ProviderResponse>() {
            @Override
            public void onResponse(Call<ProviderResponse> call, Response<ProviderResponse> response) {
                // If the sheet was dismissed before the reply arrived, the views are gone and
                // requireContext would throw, so the result is dropped.
                if (!isAdded()) return;
                if (response.isSuccessful() && response.body() != null) {
                    // Only the entry for ApiParams' default region is used. A body without that
                    // region falls through to the empty state.
                    ProviderResponse.CountryProviders countryProviders =  response.body().getCountryProviders(ApiParams.getDefaultRegion(requireContext()));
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
            public void onFailure(Call<ProviderResponse> call, Throwable t) {
                if (!isAdded()) return;
                showNoProviders();
            }
        });
    }

    /**
     * This is the common empty state for an HTTP error, a network failure, a missing region, or a
     * region with no providers.
     */
    public final void showNoProviders() {
        noItemText.setText(getResources().getString(R.string.region_no_providers));
        serverRecycler.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.VISIBLE);
    }

    public final void populateProviders(ProviderResponse.CountryProviders countryProviders) {
        // Clearing first stops a repeated response from duplicating rows.
        providerItems.clear();
        String link = countryProviders.getLink();

        // The call order sets the row order. For example, a region with one flatrate provider and
        // two rent providers gives three rows: one "Subscription" row, then two "Rent" rows, all
        // sharing the region's link.
        addProviderItems(countryProviders.getFree(), "Free", link);
        addProviderItems(countryProviders.getFlatrate(), "Subscription", link);
        addProviderItems(countryProviders.getRent(), "Rent", link);
        addProviderItems(countryProviders.getBuy(), "Buy", link);

        // If all four categories are null or empty, the empty message is shown instead of a blank
        // list.
        if (providerItems.isEmpty()) {
            showNoProviders();
        } else {
            coordinatorLayout.setVisibility(View.GONE);
            serverAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null category is skipped. Each provider is labelled with the given category and the shared
     * link before it is appended. For each one a refresh is posted to the UI thread, and the
     * refresh checks isAdded again when it runs.
     */
    public final void addProviderItems(List<Provider> providers, String serviceType, String link) {
        if (providers != null) {
            for (Provider provider : providers) {
                provider.setServiceType(serviceType);
                provider.setLink(link);
                providerItems.add(provider);
                getActivity().runOnUiThread(() -> {
                    if (isAdded()) {
                        serverAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }
}
