/*
 * Shows a store list of addons: saved addons from SessionStore appear first, then a remote config
 * supplies the ordered addon entries. Each entry whose manifest is not yet saved is fetched over
 * HTTP with bounded retries, parsed into an Addon, saved, and inserted into the visible list in
 * remote-entry order. The addons list backing the adapter, the addonsByUrl map keyed by normalized
 * URL, the pendingRequests counter and the isLoading flag are shared by all steps. Control runs
 * loadAddons, fetchAddonList, setAddons, fetchAddon, then loadAddon or retryFetch, and ends in
 * finishLoading once the counter reaches zero.
 */
package app.addons.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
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
import com.renleria.app.activities.AddonsActivity;

import app.addon.RemoteConfigService;
import app.addons.AddonAdapter;
import app.api.AddonApi;
import app.api.ApiClient;
import app.auth.ConstantTable;
import app.auth.NetworkChecker;
import app.auth.SpacingItemDecoration;

import model.Addon;

import app.session.SessionStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import catalog.AddonEntry;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddonStoreFragment extends Fragment {
    public RecyclerView recyclerView;
    public CoordinatorLayout coordinatorLayout;
    public TextView noItemText;
    public ProgressBar progressBar;
    /**
     * Same instance the adapter was built with, so it is always changed in place (clear, addAll,
     * add) and never reassigned.
     */
    public List<Addon> addons;
    /**
     * Remote entries in display order; null until setAddons runs, which restoreFromCache checks
     * for.
     */
    public List<AddonEntry> allAddons;
    public AddonAdapter adapter;
    public SessionStore addonRepository;
    public RemoteConfigService remoteConfigService;
    public AddonApi stremioClient;
    /**
     * Set to the number of manifests to fetch; each one decrements it once, whether it succeeds,
     * finally fails or fails to parse.
     */
    public AtomicInteger pendingRequests = new AtomicInteger(0);
    /**
     * Counts final failures per normalized URL; an entry is removed when that URL later loads.
     */
    public ConcurrentHashMap<String, Integer> retryCounts = new ConcurrentHashMap<>();
    /**
     * Parsed addons keyed by normalizeUrl output, filled from the saved cache and from fetched
     * manifests.
     */
    public Map<String, Addon> addonsByUrl = new HashMap<>();
    /**
     * Blocks overlapping loadAddons runs; cleared by finishLoading or by the offline branch.
     */
    public boolean isLoading = false;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_store, viewGroup, false);
        // bindViews must run first because loadAddons reads addonRepository and the adapter.
        bindViews(viewInflate);
        // Created before loadAddons because fetchAddonList calls it.
        this.remoteConfigService = new RemoteConfigService(requireContext());
        loadAddons();
        return viewInflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while a load started in onCreateView or an earlier resume is still running;
        // after an offline load the flag is already false, so resuming retries.
        if (!isLoading) {
            loadAddons();
        }
    }

    private void bindViews(View view) {
        this.noItemText = (TextView) view.findViewById(R.id.tv_noitem);
        this.coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinator_lyt);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressLine);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_view_all);
        this.addonRepository = new SessionStore(getContext());
        this.addons = new ArrayList<>(); // Initialize addons list
        AddonApi api = (AddonApi) ApiClient.getStremioClient()
                .create(AddonApi.class);
        this.stremioClient = api;
        AddonAdapter addonAdapter = new AddonAdapter(this.addons, this.addonRepository, this);
        this.adapter = addonAdapter;
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setNestedScrollingEnabled(true);
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(12));
    }

    private void showNoInternet() {
        this.noItemText.setText(getString(R.string.no_internet));
        this.coordinatorLayout.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
    }

    private void showProgressBar() {
        View view = this.progressBar;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgressBar() {
        View view = this.progressBar;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Gives 2^i seconds plus 0–999 ms of random jitter: i=0 yields 1000–1999 ms, and i=1 yields
     * 2000–2999 ms.
     */
    public final long backoffDelay(int i) {
        return (long) Math.pow(2.0d, i) * 1000L + ((long) (Math.random() * 1000.0d));
    }

    public final void onRequestFinished() {
        // Only the call that takes the atomic counter to exactly zero ends loading.
        if (this.pendingRequests.decrementAndGet() == 0) {
            finishLoading();
        }
    }

    public final void incrementRetryCount(final String normalizedUrl) {
        // Inserts 1 for an absent key, otherwise adds one.
        this.retryCounts.compute(normalizedUrl, (key, v) -> v == null ? 1 : v + 1);
    }

    public final void finishLoading() {
        this.isLoading = false;
        hideProgressBar();
        updateEmptyState();
    }

    /**
     * Two steps run in order, fetch and then activate, before ConstantTable.addonEntries is read.
     * Every failure or empty result path calls finishLoading so that isLoading is reset.
     */
    public final void fetchAddonList() {
        // Hidden again by finishLoading, which every callback path below reaches.
        showProgressBar();
        this.remoteConfigService.fetch(new RemoteConfigService.RequestCallback() {
            @Override
            public void onRemoteConfigReady() {
                remoteConfigService.activate(new RemoteConfigService.RequestCallback() {
                    @Override
                    public void onRemoteConfigReady() {
                        List<AddonEntry> addonUrls = ConstantTable.addonEntries;
                        // A null or empty entry list ends loading and leaves any cached addons on
                        // screen.
                        if (addonUrls != null && !addonUrls.isEmpty()) {
                            setAddons(addonUrls);
                            return;
                        }
                        finishLoading();
                    }

                    @Override
                    public void onFetchFailed(String str) {
                        Log.e("AddonStoreFrag", "Firebase config values failed: " + str);
                        finishLoading();
                    }
                });
            }

            @Override
            public void onFetchFailed(String str) {
                Log.e("AddonStoreFrag", "Firebase config fetch failed: " + str);
                finishLoading();
            }
        });
    }

    private String normalizeUrl(String url) {
        String strNormalized = url;
        while (strNormalized.endsWith("/")) {
            strNormalized = strNormalized.substring(0, strNormalized.length() - 1);
        }
        if (strNormalized.startsWith("stremio://")) {
            strNormalized = "http://" + strNormalized.substring(10);
        }
        if (!strNormalized.endsWith("/manifest.json")) {
            return strNormalized + "/manifest.json";
        }
        return strNormalized;
    }

    public final void fetchAddon(final String str, final int retry) {
        final String normalized = normalizeUrl(str);
        // retry counts attempts already made; at 2 no request is sent, the URL is recorded as
        // failed and its pending slot released.
        if (retry >= 2) {
            incrementRetryCount(normalized);
            onRequestFinished();
            return;
        }
        // The request uses the normalized URL, while callbacks pass the raw str on, so retries and
        // loadAddon normalize it again.
        this.stremioClient.getAddonDetails(normalized).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        AddonStoreFragment.this.loadAddon(response.body(), str);
                        return;
                    } catch (Exception e) {
                        Log.e("AddonStoreFrag", "Error processing response: " + e.getMessage());
                        AddonStoreFragment.this.retryFetch(str, retry);
                        return;
                    }
                }
                // A non-success status or empty body is handled like a network failure.
                AddonStoreFragment.this.retryFetch(str, retry);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable th) {
                Log.e("AddonStoreFrag", "Request failed for " + str + ": " + th.getMessage());
                AddonStoreFragment.this.retryFetch(str, retry);
            }
        });
    }

    /**
     * Trace for one URL: attempt 0 fails, so attempt 1 is posted after 1000–1999 ms; if that
     * fails, fetchAddon(str, 2) is posted after 2000–2999 ms and stops without a request, so at
     * most two requests are made.
     */
    public final void retryFetch(String str, int i) {
        if (i < 2) {
            long jBackoffDelay = backoffDelay(i);
            // Posts to the main looper so the retry starts after the delay without blocking the
            // callback.
            new Handler(Looper.getMainLooper()).postDelayed(() -> fetchAddon(str, i + 1), jBackoffDelay);
        } else {
            incrementRetryCount(normalizeUrl(str));
            onRequestFinished();
        }
    }

    public final void loadAddon(JsonObject jsonObject, String str) {
        try {
            Addon addonParseAddon = parseAddon(jsonObject, str);
            String strNormalizeUrl = normalizeUrl(str);
            // Stored and its failure count cleared before the position lookup, so the map holds
            // the addon even if it is not in allAddons.
            this.addonsByUrl.put(strNormalizeUrl, addonParseAddon);
            this.retryCounts.remove(strNormalizeUrl);
            int i = -1;
            int i2 = 0;
            while (true) {
                if (i2 >= this.allAddons.size()) break;
                if (normalizeUrl(this.allAddons.get(i2).getUrl()).equals(strNormalizeUrl)) {
                    i = i2;
                    break;
                }
                i2++;
            }
            // An addon whose URL is not among the remote entries is kept in the map but neither
            // saved nor shown.
            if (i >= 0) {
                this.addonRepository.saveAddon(addonParseAddon, i);
                getActivity().runOnUiThread(() -> {
                    this.addons.add(addonParseAddon);
                    // Re-sorting after each add keeps remote-entry order even though responses
                    // arrive in any order.
                    this.addons.sort((a1, a2) -> Integer.compare(indexOfAddon(a1.getUrl()), indexOfAddon(a2.getUrl())));
                    this.adapter.notifyDataSetChanged();
                });
            }
            // Called on both success and failure paths so each fetched URL releases exactly one
            // pending slot.
            onRequestFinished();
        } catch (Exception e) {
            Log.e("AddonStoreFrag", "Error processing addon: " + e.getMessage());
            incrementRetryCount(normalizeUrl(str));
            onRequestFinished();
        }
    }

    /**
     * Returns the position in allAddons, or Integer.MAX_VALUE so unknown URLs sort after every
     * known one; Integer.compare in the sort avoids subtraction overflow.
     */
    public final int indexOfAddon(String str) {
        String strNormalizeUrl = normalizeUrl(str);
        int i = 0;
        while (i < this.allAddons.size()) {
            if (normalizeUrl(this.allAddons.get(i).getUrl()).equals(strNormalizeUrl)) {
                return i;
            }
            i++;
        }
        return Integer.MAX_VALUE;
    }

    private Addon parseAddon(JsonObject jsonObject, String str) {
        // Missing fields fall back to fixed defaults, so partial manifests still produce an Addon.
        String name = jsonObject.has("name")
                ? jsonObject.get("name").getAsString()
                : "Unknown Addon";
        String description = jsonObject.has("description")
                ? jsonObject.get("description").getAsString()
                : "No description available";
        String logo = jsonObject.has("logo")
                ? jsonObject.get("logo").getAsString()
                : "";
        String background = jsonObject.has("background")
                ? jsonObject.get("background").getAsString()
                : "";
        String version = jsonObject.has("version")
                ? jsonObject.get("version").getAsString()
                : "Unknown Version";
        // True only when behaviorHints exists, has configurable, and that value is true.
        boolean configurable = jsonObject.has("behaviorHints")
                && jsonObject.getAsJsonObject("behaviorHints")
                        .has("configurable")
                && jsonObject.getAsJsonObject("behaviorHints")
                        .get("configurable")
                        .getAsBoolean();
        String configureUrl = configurable ? str.replace("manifest.json", "configure") : "";
        return new Addon(name, version, str, logo, description, background, configureUrl, configurable);
    }

    public final void setAddons(List<AddonEntry> list) {
        this.allAddons = list;
        // Shows already-known addons in remote order before any network work starts.
        restoreFromCache();
        Set<String> setNewHashSet = new HashSet<>();
        Iterator<Addon> it = this.addonRepository.getSavedAddons().iterator();
        while (it.hasNext()) {
            setNewHashSet.add(normalizeUrl(it.next().getUrl()));
        }
        ArrayList<AddonEntry> arrayList = new ArrayList<>();
        for (AddonEntry addonEntry : list) {
            // Only entries not yet saved are fetched; for 5 entries with 3 saved, two requests
            // start and the counter is set to 2.
            if (!setNewHashSet.contains(normalizeUrl(addonEntry.getUrl()))) {
                arrayList.add(addonEntry);
            }
        }
        if (arrayList.isEmpty()) {
            finishLoading();
            return;
        }
        // Set before the first fetch so an early completion cannot drive the counter to zero while
        // others are still being started.
        this.pendingRequests.set(arrayList.size());
        for (AddonEntry addonEntry2 : arrayList) {
            fetchAddon(addonEntry2.getUrl(), 0);
        }
    }

    public final void loadAddons() {
        if (this.isLoading) {
            return; // Prevent multiple calls
        }
        this.isLoading = true;

        // First, load cached addons
        List<Addon> cachedAddons = this.addonRepository.getSavedAddons();
        if (!cachedAddons.isEmpty()) {
            // Cached addons are shown immediately and placed in addonsByUrl so restoreFromCache
            // can reorder them once remote entries arrive.
            replaceAddons(cachedAddons);
            // Cache all addons data for quick lookup
            for (Addon addon : cachedAddons) {
                this.addonsByUrl.put(normalizeUrl(addon.getUrl()), addon);
            }
        }

        // Then check network and fetch new data if needed
        NetworkChecker networkChecker = new NetworkChecker(getContext());
        if (networkChecker.isConnected()) {
            fetchAddonList();
        } else {
            // Resets the flag directly instead of calling finishLoading, and shows the no-internet
            // text only when nothing cached is visible.
            isLoading = false;
            hideProgressBar();
            if (this.addons.isEmpty()) {
                showNoInternet();
            }
        }
    }

    public final void replaceAddons(List<Addon> list) {
        this.addons.clear();
        this.addons.addAll(list);
        this.adapter.notifyDataSetChanged();
        // Toggles the empty-state container to match the new list.
        updateEmptyState();
    }

    /**
     * Populate the visible list from the in-memory addonsByUrl map,
     * preserving the ordering from allAddons.
     */
    public final void restoreFromCache() {
        if (this.allAddons == null) return;
        List<Addon> ordered = new ArrayList<>();
        for (AddonEntry entry : this.allAddons) {
            String normalized = normalizeUrl(entry.getUrl());
            Addon cached = this.addonsByUrl.get(normalized);
            if (cached != null) {
                ordered.add(cached);
            }
        }
        // When any cached addon matches a remote entry, the list is replaced, which drops cached
        // addons absent from allAddons; with no match, the list is left as it was.
        if (!ordered.isEmpty()) {
            this.addons.clear();
            this.addons.addAll(ordered);
            this.adapter.notifyDataSetChanged();
            updateEmptyState();
        }
    }

    public final void updateEmptyState() {
        boolean empty = this.addons.isEmpty();
        // coordinatorLayout acts as the empty-state container and is shown only when the list is
        // empty.
        this.coordinatorLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        this.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public void openAddon(String addonUrl) {
        // Does nothing unless the host activity is an AddonsActivity.
        if (getActivity() instanceof AddonsActivity) {
            ((AddonsActivity) getActivity()).openAddon(addonUrl);
        }
    }

    public void notifyAddonsChanged() {
        // Skipped when the fragment is detached; otherwise the refresh runs on the UI thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> this.adapter.notifyDataSetChanged());
        }
    }
}
