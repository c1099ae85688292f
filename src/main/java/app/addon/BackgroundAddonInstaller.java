/*
 * Installs the default add-ons from `ConstantTable.addonEntries` in the background. `startInstall`
 * checks the network and loads remote config, then picks each entry flagged installed that is
 * neither in the session store nor recorded in the installer's preferences. It fetches each picked
 * manifest asynchronously and inserts the parsed add-on at the entry's table position. Each fetch
 * is tried at most twice. The shared `pendingCount` counts down once per finished add-on, and
 * reaches the callback's `onResult` only when all are done.
 */
package app.addon;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.api.AddonApi;
import app.api.ApiClient;
import app.auth.ConstantTable;
import app.auth.NetworkChecker;

import catalog.AddonEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import model.Addon;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.gson.JsonObject;

import app.session.SessionStore;

public class BackgroundAddonInstaller {
    public final Context appContext;
    public final RemoteConfigService remoteConfigService;
    public final SessionStore storage;
    public final SharedPreferences installerPrefs;
    public final AddonApi stremioClient;
    /**
     * Holds the fetches still outstanding for the current run; it is instance-wide, so the run
     * sets it before any fetch starts.
     */
    public AtomicInteger pendingCount = new AtomicInteger(0);
    /**
     * Receives the totals once, when the last add-on succeeds or gives up, or straight away with
     * zeros when nothing needs installing.
     */
    public interface InstallCallback {
        void onResult(int installed, int failed);
        void onError(String message);
    }
    // Exponential backoff: 2s for the first attempt, doubling afterwards
    public final long getRetryDelayMs(int attempt) {
        // Attempt 0 gives 2000 ms and attempt 1 would give 4000 ms; only attempt 0 reaches here.
        return (long) Math.pow(2, attempt) * 2000L;
    }
    public final void checkCompletion(AtomicInteger installedCount, AtomicInteger failedCount, InstallCallback callback) {
        // Decrements even with a null callback, so the count stays correct whether or not anyone
        // listens.
        if (pendingCount.decrementAndGet() == 0 && callback != null) {
            callback.onResult(installedCount.get(), failedCount.get());
        }
    }
    public BackgroundAddonInstaller(Context context) {
        // Keeps only the application context, so the installer does not hold onto an activity
        // across asynchronous calls.
        this.appContext = context.getApplicationContext();
        this.storage = new SessionStore(context);
        this.stremioClient = ApiClient.getStremioClient().create(AddonApi.class);
        this.remoteConfigService = new RemoteConfigService(context);
        this.installerPrefs = context.getSharedPreferences("BackgroundAddonInstaller", Context.MODE_PRIVATE);
    }

    public void startInstall(final InstallCallback callback) {
        NetworkChecker networkChecker = new NetworkChecker(appContext);
        // Fails fast through onError, without loading config or touching the counters.
        if (!networkChecker.isNetworkAvailable()) {
            if (callback != null) callback.onError("No network available");
            return;
        }

        remoteConfigService.loadConfig(new RemoteConfigService.FetchCallback() {
            @Override
            public void onFetchConfig() {
                // Not needed here
            }

            @Override
            public void onConfigFetched() {
                // Installation waits for the config load to finish.
                installMissingAddons(callback);
            }

            @Override
            public void onConfigFetchError(String error) {
                if (callback != null) callback.onError("Config fetch failed: " + error);
            }
        });
    }

    public final int indexOfAddon(String url) {
        // Both sides are normalized, so trailing slashes, the stremio scheme and a missing
        // manifest suffix do not break a match.
        String targetNormalized = normalizeUrl(url);
        List<AddonEntry> tableEntries = ConstantTable.addonEntries;
        if (tableEntries != null) {
            for (int i = 0; i < tableEntries.size(); i++) {
                String entryNormalized = normalizeUrl(tableEntries.get(i).getUrl());
                if (entryNormalized.equals(targetNormalized)) {
                    return i;
                }
            }
        }
        // An unknown URL or a null table yields Integer.MAX_VALUE, the largest index `insertAddon`
        // is passed.
        return Integer.MAX_VALUE;
    }

    public final String normalizeUrl(String url) {
        // A null URL becomes an empty string without the manifest suffix.
        if (url == null) return "";

        // Remove trailing slashes
        String normalized = url;
        while (normalized.endsWith("/")) {
            normalized = normalized.substring(0, normalized.length() - 1);
        }

        // Replace stremio:// with http://
        if (normalized.startsWith("stremio://")) {
            normalized = "http://" + normalized.substring("stremio://".length());
        }

        // Ensure manifest.json is appended
        if (!normalized.endsWith("/manifest.json")) {
            // An input already ending in "/manifest.json" after slash stripping is left as is.
            normalized = normalized + "/manifest.json";
        }

        return normalized;
    }

    public final void installMissingAddons(InstallCallback callback) {
        List<AddonEntry> tableEntries = ConstantTable.addonEntries;

        // An empty or missing table reports 0 installed and 0 failed without any network call.
        if (tableEntries == null || tableEntries.isEmpty()) {
            if (callback != null) callback.onResult(0, 0);
            return;
        }

        Set<String> installed = new HashSet<>();
        for (Addon a : storage.getInstalledAddons()) {
            installed.add(normalizeUrl(a.getUrl()));
        }
        // A default that was installed once is the user's to keep or remove
        installed.addAll(installerPrefs.getStringSet("installed", new HashSet<>()));

        // Counts the same set the second loop fetches; if the two conditions differed,
        // `pendingCount` would never reach zero, or would reach it early.
        int toInstall = 0;
        for (AddonEntry entry : tableEntries) {
            String normalizedUrl = normalizeUrl(entry.getUrl());
            if (entry.isInstalled()) {
                if (!installed.contains(normalizedUrl) && !storage.isInstalled(normalizedUrl)) {
                    toInstall++;
                } else if (!storage.isInstalled(normalizedUrl)) {
                    installed.contains(normalizedUrl);
                }
            }
        }

        if (toInstall == 0) {
            if (callback != null) callback.onResult(0, 0);
            return;
        }

        // Set before the first fetch is enqueued, so a quick response cannot drive the counter to
        // zero too soon.
        pendingCount.set(toInstall);
        AtomicInteger installedCount = new AtomicInteger(0);
        AtomicInteger failedCount = new AtomicInteger(0);

        for (AddonEntry entry : tableEntries) {
            String normalizedUrl = normalizeUrl(entry.getUrl());
            if (entry.isInstalled() && !installed.contains(normalizedUrl) && !storage.isInstalled(normalizedUrl)) {
                // Passes the raw entry URL; `fetchAddon` normalizes it for the request and keeps
                // the raw form for the stored add-on.
                fetchAddon(entry.getUrl(), 0, installedCount, failedCount, callback);
            }
        }
    }

    public final void fetchAddon(String url, int attempt, AtomicInteger installedCount, AtomicInteger failedCount, InstallCallback callback) {
        String normalizedUrl = normalizeUrl(url);
        // A call made with attempt 2 or more counts as failed without sending a request.
        if (attempt >= 2) {
            failedCount.incrementAndGet();
            checkCompletion(installedCount, failedCount, callback);
            return;
        }

        stremioClient.getAddonDetails(normalizedUrl).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // An error status or an empty body is treated like a network failure and goes to
                // the retry path.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        Addon addon = parseAddon((JsonObject) response.body(), url);
                        // Rechecks storage because the add-on may have been added while the
                        // request was in flight; either way it counts as installed.
                        if (!storage.isInstalled(normalizedUrl)) {
                            storage.removeAddon(addon);
                            // The index follows the entry's order in the table, so the defaults
                            // keep their configured order among the user's add-ons.
                            int index = indexOfAddon(url);
                            storage.insertAddon(addon, index);
                            addon.getName();
                            installedCount.incrementAndGet();
                        } else {
                            installedCount.incrementAndGet();
                        }
                    } catch (Exception e) {
                        Log.e("BackgroundAddonInstaller", "Error processing addon response: " + e.getMessage());
                        // A malformed manifest, such as a field of the wrong JSON type, is retried
                        // like a failed request.
                        scheduleFetch(url, attempt, installedCount, failedCount, callback);
                        return;
                    }
                } else {
                    response.code();
                    response.message();
                    scheduleFetch(url, attempt, installedCount, failedCount, callback);
                    return;
                }
                // Copies the stored set before adding, because Android does not allow the set
                // returned by `getStringSet` to be modified.
                Set<String> done = new HashSet<>(installerPrefs.getStringSet("installed", new HashSet<>()));
                done.add(normalizedUrl);
                // Recording the URL here keeps later runs from reinstalling this add-on after the
                // user removes it.
                installerPrefs.edit().putStringSet("installed", done).apply();
                checkCompletion(installedCount, failedCount, callback);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("BackgroundAddonInstaller", "Network error installing addon: " + t.getMessage());
                scheduleFetch(url, attempt, installedCount, failedCount, callback);
            }
        });
    }

    public final void scheduleFetch(String url, int attempt, AtomicInteger installedCount, AtomicInteger failedCount, InstallCallback callback) {
        // Only the first attempt is retried, after 2 s on the main looper; a failure on attempt 1
        // is final and counts once toward completion.
        if (attempt < 1) {
            long delay = getRetryDelayMs(attempt);
            new Handler(Looper.getMainLooper()).postDelayed(() ->
                    fetchAddon(url, attempt + 1, installedCount, failedCount, callback), delay);
        } else {
            failedCount.incrementAndGet();
            checkCompletion(installedCount, failedCount, callback);
        }
    }

    public final Addon parseAddon(JsonObject jsonObject, String url) {
        // Missing fields fall back to placeholder text, or to an empty string for the images.
        String name = jsonObject.has("name") ? jsonObject.get("name").getAsString() : "Unknown Addon";
        String description = jsonObject.has("description") ? jsonObject.get("description").getAsString() : "No description available";
        String logo = jsonObject.has("logo") ? jsonObject.get("logo").getAsString() : "";
        String background = jsonObject.has("background") ? jsonObject.get("background").getAsString() : "";
        String version = jsonObject.has("version") ? jsonObject.get("version").getAsString() : "Unknown Version";
        // Configurable only when `behaviorHints.configurable` exists and is true; an absent
        // `behaviorHints` object gives false.
        boolean configurable = jsonObject.has("behaviorHints") &&
                jsonObject.getAsJsonObject("behaviorHints").has("configurable") &&
                jsonObject.getAsJsonObject("behaviorHints").get("configurable").getAsBoolean();
        String configureUrl = configurable ? url.replace("manifest.json", "configure") : "";
        return new Addon(name, version, url, logo, description, background, configureUrl, configurable);
    }
}
