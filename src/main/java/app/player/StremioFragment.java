package app.player;

import config.ApiParams;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.addons.StreamAdapter;
import app.api.AddonApi;
import app.api.ApiClient;
import app.auth.ConstantTable;
import app.auth.NetworkChecker;
import app.auth.SpacingItemDecoration;
import app.auth2.PlayerUtils;
import app.session.SessionStore;
import model.Addon;
import app.models.StreamItem;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.renleria.app.R;
import com.renleria.app.activities.AddonsActivity;
import com.renleria.app.videoplayer.PlayerActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists streams from every installed addon for a movie or one episode, and sends a tapped stream
 * to the internal player, the configured external app or a system chooser.
 */
public class StremioFragment extends Fragment {

    public RecyclerView serverList;

    public TextView noItemText;

    public CoordinatorLayout coordinatorLayout;

    public ProgressBar progressBar;

    public AddonApi stremioClient;

    public CardView installAddonButton;
    public SessionStore sessionStore;

    public List<StreamItem> streamList = new ArrayList<>();
    /** Addons whose answer (or failure) is still awaited; the spinner stops when it reaches 0. */
    public int pendingAddons;
    public List<Addon> addonList = new ArrayList<>();
    public StreamAdapter adapter;

    public String videoId, type, seasonNo, episodeNo, imdbId, title, castImageUrl, videoDate;

    public final String tmdbBaseUrl = ApiClient.getTmdbBaseUrl() + "tv/";
    /**
     * This initial value is replaced in onCreate by the "show_torrents" preference.
     */
    public boolean showTorrents = true; // Flag to control torrent stream display

    private void bindViews(View view) {
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt);
        noItemText = view.findViewById(R.id.tv_noitem);
        serverList = view.findViewById(R.id.serverRv);
        progressBar = view.findViewById(R.id.progressLine);
        installAddonButton = view.findViewById(R.id.install_addon_button);
    }

    // Launch the configured external player
    private void openExternalPlayer(String videoUrl) {
        // Create intent for external player
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri videoUri = Uri.parse(videoUrl);
        boolean isTorrent = videoUrl.startsWith("magnet:") || videoUrl.endsWith(".torrent");

        // Use setDataAndType for non-torrent content to help external apps identify the video content
        if (isTorrent) {
            intent.setData(videoUri);
        } else {
            // For regular video files, explicitly set MIME type to help external players
            intent.setDataAndType(videoUri, "video/*");
        }
        
        // Add the title as a string extra
        intent.putExtra("video_title", title);
        
        // Set package to the external player package from PlayerUtils
        intent.setPackage(PlayerUtils.externalPackage);
        
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("StremioFragment", "External player app not found or cannot handle this content", e);
            // Show error message if player can't handle content
            Toast.makeText(getContext(), getString(R.string.error_external_player_cannot_handle), Toast.LENGTH_SHORT).show();
            PlayerUtils.showPlayerError(getChildFragmentManager(), requireContext());
        }
    }
    
    /**
     * Show no addons message
     */
    private void showNoAddons() {
        noItemText.setText(getString(R.string.no_addons_installed));
        coordinatorLayout.setVisibility(View.VISIBLE);
        // Only this state shows the install button. showNoInternet and hideLoading both hide it.
        installAddonButton.setVisibility(View.VISIBLE);
        serverList.setVisibility(View.GONE);
    }

    // Play stream from provided url intent
    private void playStream(String videoUrl) {
        PlayerUtils.showPlayerChooser(
                getChildFragmentManager(),
                requireContext(),
                () -> openPlayerChooser(videoUrl)
        );
    }

    private void openPlayerChooser(String videoUrl) {
        Intent baseIntent = new Intent(Intent.ACTION_VIEW);
        Uri videoUri = Uri.parse(videoUrl);
        boolean isTorrent = videoUrl.startsWith("magnet:") || videoUrl.endsWith(".torrent");

        // Set the data and type based on content type for better compatibility
        if (isTorrent) {
            baseIntent.setData(videoUri);
        } else {
            // For regular video files, set both data and MIME type
            baseIntent.setDataAndType(videoUri, "video/*");
        }

        // Find compatible apps
        PackageManager packageManager = getContext().getPackageManager();
        // MATCH_DEFAULT_ONLY returns only activities that accept CATEGORY_DEFAULT, the same set
        // startActivity can reach with an implicit intent.
        List<ResolveInfo> resInfoList = packageManager.queryIntentActivities(baseIntent, PackageManager.MATCH_DEFAULT_ONLY);

        List<Intent> intentList = new ArrayList<>();
        for (ResolveInfo resInfo : resInfoList) {
            String packageName = resInfo.activityInfo.packageName;
            // Each entry is pinned to one package, so the chooser lists every matching app, each
            // as its own choice.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            
            // Set content based on type for consistency
            if (isTorrent) {
                intent.setData(videoUri);
            } else {
                intent.setDataAndType(videoUri, "video/*");
            }
            
            intent.setPackage(packageName);
            intentList.add(intent);
        }

        // Show chooser for other apps if we have intents
        if (!intentList.isEmpty()) {
            // The first intent becomes the chooser's target and the rest go in
            // EXTRA_INITIAL_INTENTS. It is removed from the list so that app is not offered twice.
            Intent chooserIntent = Intent.createChooser(intentList.remove(0), getString(R.string.chooser_title_stream_with));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[0]));
            startActivity(chooserIntent);
        } else {
            // Show toast message if no compatible apps found
            Toast.makeText(getContext(), getString(R.string.error_no_compatible_video_players), Toast.LENGTH_SHORT).show();
        }
    }

    public StremioFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            videoId = getArguments().getString("videoID");
            type = getArguments().getString("type");
            seasonNo = getArguments().getString("seasonNo");
            episodeNo = getArguments().getString("episodeNo");
            imdbId = getArguments().getString("imdbID");
            title = getArguments().getString("title");
            castImageUrl = getArguments().getString("castImageUrl");
            videoDate = getArguments().getString("videoDate");
        }
        
        // Get torrent stream preference
        android.content.SharedPreferences prefs = getActivity().getSharedPreferences("StremioPrefs", android.content.Context.MODE_PRIVATE);
        // Defaults to true, so torrent streams appear unless the preference was explicitly turned
        // off.
        showTorrents = prefs.getBoolean("show_torrents", true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stremio, container, false);

        bindViews(view);

        // Set up RecyclerView
        adapter = new StreamAdapter(streamList);
        serverList.setLayoutManager(new LinearLayoutManager(getContext()));
        serverList.setAdapter(adapter);
        serverList.setNestedScrollingEnabled(true);

        // Add item decoration for spacing
        serverList.addItemDecoration(new SpacingItemDecoration(15));

        // This must exist before loadInstalledAddons, which reads from it.
        sessionStore = new SessionStore(getContext());

        // Load the installed addons
        loadInstalledAddons();

        // Initialize Stremio API client
        stremioClient = ApiClient.getStremioClient().create(AddonApi.class);

        // Set up install addon button click listener
        installAddonButton.setOnClickListener(view1 -> {
            Intent intent = new Intent(getActivity(), AddonsActivity.class);
            startActivity(intent);
        });
        
        // Set up click listener for stream items
        adapter.setOnStreamClickListener(stream -> {
            handleStreamClick(stream.getLink(), stream.getReferer());
        });

        NetworkChecker networkChecker = new NetworkChecker(getContext());

        if (networkChecker.isConnected()) {
            // Check if there are any addons installed
            if (addonList.isEmpty()) {
                showNoAddons();
            } else {
                // The empty state is hidden and the list shown before any response arrives. The
                // progress bar stays visible until a parsed response hides it.
                hideLoading();
                progressBar.setVisibility(View.VISIBLE);
                if (type.equalsIgnoreCase("movie")) {
                    loadAddonStreams(imdbId, "movie");
                } else if (type.equalsIgnoreCase("tvshow")) {
                    fetchImdbId(videoId);
                }
            }
        } else {
            showNoInternet();
        }

        return view;
    }

    /**
     * Follows behaviorHints.proxyHeaders.request.Referer. A missing or JSON-null level returns
     * null, and a level of the wrong JSON type throws inside getAsJsonObject, which is caught and
     * also returns null.
     */
    public final String parseReferer(JsonObject behaviorHints) {
        try {
            if (behaviorHints.has("proxyHeaders")) {
                JsonElement proxyElement = behaviorHints.get("proxyHeaders");
                if (!proxyElement.isJsonNull()) {
                    JsonObject proxyObj = proxyElement.getAsJsonObject();
                    if (proxyObj.has("request")) {
                        JsonElement requestElement = proxyObj.get("request");
                        if (!requestElement.isJsonNull()) {
                            JsonObject requestObj = requestElement.getAsJsonObject();
                            if (requestObj.has("Referer")) {
                                JsonElement refererElement = requestObj.get("Referer");
                                if (!refererElement.isJsonNull()) {
                                    return refererElement.getAsString();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("StremioFragment", "Error extracting referer", e);
        }
        return null;
    }

    public final void fetchImdbId(String videoId) {
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        // The "tv/" path means this lookup treats videoId as a TV show id. Movies skip it and use
        // the imdbID argument directly.
        String url = tmdbBaseUrl + videoId + "/external_ids?api_key=" + ApiParams.apiKey;

        requestQueue.add(
                new JsonObjectRequest(
                        Request.Method.GET,
                        url,
                        null,
                        response -> {
                            try {
                                // If imdb_id is missing or not a string, imdbId keeps the value
                                // from the arguments and streams are still requested with it. On a
                                // network error no streams are requested.
                                imdbId = response.getString("imdb_id");
                                Log.e("IMDB_ID", " " + imdbId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            loadAddonStreams(imdbId, "series");
                        },
                        error -> {
                            Log.e("IMDB_ID", error.toString());
                            showNoStreams();
                        }
                )
        );
    }

    public final void handleStreamClick(String videoUrl, String referer) {
        boolean isTorrent = videoUrl.startsWith("magnet:") || videoUrl.endsWith(".torrent");
        
        // Check player settings before showing chooser
        boolean externalAllowed = ConstantTable.externalAllowed;
        boolean chooserAllowed = ConstantTable.chooserAllowed;
        boolean internalAllowed = ConstantTable.internalAllowed;
        
        // Apply torrent-specific settings
        if (isTorrent) {
            // Check if chooser is allowed for torrents
            if (chooserAllowed) {
                // Show stream chooser
                PlayerUtils.showStreamChooser(
                        getChildFragmentManager(),
                        requireContext(),
                        selectedPlayer -> {
                            // Matching ConstantTable.externalPlayerOption opens the configured
                            // external package, while the device_apps string opens the system
                            // chooser over every matching app.
                            if (selectedPlayer.selectedName.equals(ConstantTable.externalPlayerOption)) {
                                openExternalPlayer(videoUrl);
                            } else if (selectedPlayer.selectedName.equals(getString(R.string.device_apps))) {
                                // for device apps
                                openPlayerChooser(videoUrl);
                            }
                        },
                        false, // Hide internal player for torrents regardless of setting
                        true, // Show device apps option
                        externalAllowed
                );
            } else {
                // If chooser is not allowed for torrents, go straight to the player chooser
                playStream(videoUrl);
            }
        } else {
            // Non-torrent content flow
            // Show stream chooser
            PlayerUtils.showStreamChooser(
                    getChildFragmentManager(),
                    requireContext(),
                    selectedPlayer -> {

                        // Only non-torrent links can reach the internal PlayerActivity, and only
                        // when internalAllowed is true.
                        if (selectedPlayer.selectedName.equals(getString(R.string.app_name))) {
                            launchPlayerActivity(videoUrl, referer);
                        } else if (selectedPlayer.selectedName.equals(ConstantTable.externalPlayerOption)) {
                            openExternalPlayer(videoUrl);
                        } else if (selectedPlayer.selectedName.equals(getString(R.string.device_apps))) {
                            // for device apps
                            openPlayerChooser(videoUrl);
                        }
                    },
                    internalAllowed, // Show internal player based on preference
                    chooserAllowed, // Show device apps option based on preference
                    externalAllowed
            );
        }
    }

    // Load the installed addons, falling back to an empty list
    public final void loadInstalledAddons() {
        addonList = sessionStore.getInstalledAddons();
        // A null result becomes an empty list, so the addonList.isEmpty() check in onCreateView
        // always works.
        if (addonList == null) {
            addonList = new ArrayList<>();
        }
    }
    
    public final void launchPlayerActivity(String streamUrl, String referer) {
        // Launch directly in PlayerActivity with Stremio fragment type
        Intent streamIntent = new Intent(getContext(), PlayerActivity.class);
        streamIntent.putExtra("type", "stremio");
        streamIntent.putExtra("server", "stremio");
        streamIntent.putExtra("videoID", videoId);
        streamIntent.putExtra("seasonNo", seasonNo);
        streamIntent.putExtra("episodeNo", episodeNo);
        streamIntent.putExtra("imdbID", imdbId);
        streamIntent.putExtra("title", title);
        streamIntent.putExtra("url", streamUrl);
        streamIntent.putExtra("referer", referer);
        // The field type is passed, so this carries "tvshow" and not the "series" used in addon
        // URLs.
        streamIntent.putExtra("videoCType", type); // type is "movie" or "tvshow"
        streamIntent.putExtra("castImageUrl", castImageUrl);
        streamIntent.putExtra("videoDate", videoDate);
        // CLEAR_TOP reuses an existing PlayerActivity in the task and finishes the activities
        // above it, instead of stacking a second player.
        streamIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(streamIntent);
    }

    public final void parseAddonStreams(JsonObject jsonObject, String addonName) {
        String.format("Processing JSON object for addon '%s': %s", addonName, jsonObject.toString());

        if (jsonObject.has("streams")) {
            JsonArray streamsArray = jsonObject.getAsJsonArray("streams");
            String.format("Found %d streams in response for addon '%s'", streamsArray.size(), addonName);

            List<StreamItem> tempList = new ArrayList<>();
            
            streamsArray.forEach((streamElement) -> {
                if (streamElement.isJsonObject()) {
                    JsonObject streamObj = streamElement.getAsJsonObject();
                    String.format("Processing stream object for addon '%s': %s", addonName, streamObj.toString());

                    // Errors are caught per stream, so a bad entry such as a non-string name drops
                    // only that stream, not the rest of the addon's response.
                    try {
                        // Extract stream details
                        String name = streamObj.has("name") && !streamObj.get("name").isJsonNull() 
                            ? streamObj.get("name").getAsString() 
                            : getString(R.string.default_stream_name);
                            
                        String title = streamObj.has("title") && !streamObj.get("title").isJsonNull() 
                            ? streamObj.get("title").getAsString() 
                            : getString(R.string.default_stream_title);
                            
                        String fullLink = null;
                        String refererUrl = null;  // Initialize refererUrl to null

                        // A stream with a "url" key never falls back to infoHash, even when the
                        // url is JSON null. In that case fullLink stays null and the stream is
                        // dropped.
                        if (streamObj.has("url")) {
                            if (!streamObj.get("url").isJsonNull()) {
                                fullLink = streamObj.get("url").getAsString();
                                if (streamObj.has("behaviorHints") && !streamObj.get("behaviorHints").isJsonNull()) {
                                    refererUrl = parseReferer(streamObj.get("behaviorHints").getAsJsonObject());
                                }
                            }
                        } else if (streamObj.has("infoHash") && showTorrents) {
                            // Build Magnet Link if url is missing and showTorrents is enabled
                            if (!streamObj.get("infoHash").isJsonNull()) {
                                String infoHash = streamObj.get("infoHash").getAsString();
                                // Example: infoHash "abc" with fileIdx 2 gives
                                // "magnet:?xt=urn:btih:abc&fileIdx=2". When showTorrents is false,
                                // streams that have only an infoHash are skipped.
                                fullLink = "magnet:?xt=urn:btih:" + infoHash;

                                if (streamObj.has("fileIdx") && !streamObj.get("fileIdx").isJsonNull()) {
                                    fullLink += "&fileIdx=" + streamObj.get("fileIdx").getAsInt();
                                }
                            }
                        }

                        if (fullLink != null && !fullLink.isEmpty()) {
                            StreamItem streamItem = new StreamItem(name, title, fullLink, refererUrl);
                            tempList.add(streamItem);
                            String.format("Added stream: name='%s', title='%s', link='%s', referer='%s'",
                                name, title, fullLink, refererUrl );
                        }
                    } catch (Exception e) {
                        Log.e("StremioFragment", "Error processing stream object", e);
                    }
                }
            });

            String.format("Processed %d valid streams for addon '%s'", tempList.size(), addonName);

            // Delay progressBar disappearance by 3 seconds
            Handler handler = new Handler();
            // Every parsed response posts its own hide after 3 s, so the bar disappears 3 s after
            // the first addon that answers with a "streams" key. isAdded() guards against the
            // fragment being detached by then.
            handler.postDelayed(() -> {
                if (isAdded()) {  // Check if fragment is still attached
                    progressBar.setVisibility(View.GONE);
                }
            }, 3000); // 3000 ms = 3 seconds

            // Only show the empty-state container if no streams were found from any addon
            if (tempList.isEmpty() && streamList.isEmpty()) {
                noItemText.setText(getString(R.string.no_streams_found));
                coordinatorLayout.setVisibility(View.VISIBLE);
            } else {
                String.format("Adding %d streams to the list", tempList.size());
                coordinatorLayout.setVisibility(View.GONE);  // Hide the empty-state container if we have streams
                // Add the streams to the main list
                streamList.addAll(tempList);
                showList();  // Update the RecyclerView adapter
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final void loadAddonStreams(String imdbId, String type) {
        // Clear the existing streams when searching for a new movie
        streamList.clear();  // Clear previous streams
        adapter.notifyDataSetChanged();  // Notify adapter to refresh the UI
        pendingAddons = addonList.size();

        // Iterate through the addon list and make API requests for each addon
        for (Addon addon : addonList) {
            String baseUrl = addon.getUrl();

            // Construct the dynamic endpoint using the URL from the addon
            String finalUrl;

            // Append "/manifest.json" if not already present
            if (baseUrl.endsWith("/manifest.json") == false) {
                // Stream paths are built by replacing "manifest.json", so this suffix must be
                // present first. A base without it, such as "<base>", becomes
                // "<base>/manifest.json".
                baseUrl += "/manifest.json"; // Append manifest.json if missing
            }
            // The branch tests the field this.type ("movie" or "tvshow" from the arguments), while
            // the path uses the parameter type ("movie" or "series"). For example, base
            // "<base>/manifest.json" with imdbId "tt1" and episode 2 of season 1 becomes
            // "<base>/stream/series/tt1%3A1%3A2.json", where %3A is an encoded colon.
            if (this.type.equalsIgnoreCase("movie")) {
                // For movie: /stream/{type}/{id}.json
                finalUrl = baseUrl.replace("manifest.json", "stream/" + type + "/" + imdbId + ".json");
            } else if (this.type.equalsIgnoreCase("tvshow")) {
                // For series: /stream/{type}/{id}%3A{seasonNo}%3A{episodeNo}.json
                finalUrl = baseUrl.replace("manifest.json", "stream/" + type + "/" + imdbId + "%3A" + seasonNo + "%3A" + episodeNo + ".json");
            } else {
                // Other types request the manifest URL as is
                finalUrl = baseUrl;
            }

            String.format("Making request for addon '%s' with URL: %s", addon.getName(), finalUrl);

            // Make API call for each addon and append results to the list
            stremioClient.getStreams(finalUrl).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    String.format("Response received for addon '%s'. Success: %b, Code: %d",
                            addon.getName(), response.isSuccessful(), response.code());

                    // An addon may answer with one object or an array of objects. Non-object array
                    // elements are ignored, and each object is parsed as a separate response.
                    if (response.isSuccessful() && response.body() != null) {
                        JsonElement responseElement = (JsonElement) response.body();
                        String.format("Response body for addon '%s': %s", addon.getName(), responseElement.toString());

                        // Process the response based on its type (object or array)
                        if (responseElement.isJsonObject()) {
                            JsonObject jsonObject = responseElement.getAsJsonObject();
                            parseAddonStreams(jsonObject, addon.getName());  // Parse a single response object
                        } else if (responseElement.isJsonArray()) {
                            JsonArray responseArray = responseElement.getAsJsonArray();
                            for (JsonElement element : responseArray) {
                                if (element.isJsonObject()) {
                                    JsonObject jsonObject = element.getAsJsonObject();
                                    parseAddonStreams(jsonObject, addon.getName());  // Parse each object in the array
                                }
                            }
                        }
                    } else {
                        // Log error details if response was not successful
                        Log.e("StremioFragment", String.format("Response not successful for addon '%s'. Code: %d, Message: %s",
                                addon.getName(), response.code(), response.message()));
                        if (response.errorBody() != null) {
                            try {
                                // The error body can be read only once, and reading it can throw
                                // IOException.
                                String errorBody = response.errorBody().string();
                                Log.e("StremioFragment", "Error body: " + errorBody);
                            } catch (IOException e) {
                                Log.e("StremioFragment", "Could not read error body", e);
                            }
                        }
                    }
                    addonAnswered();
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    Log.e("StremioFragment", String.format("Network request failed for addon '%s'", addon.getName()), t);
                    addonAnswered();
                }
            });

        }
    }

    // Once every addon has answered or failed, the spinner stops; with no streams at all, the empty state says so
    public final void addonAnswered() {
        if (--pendingAddons == 0 && isAdded()) {
            if (streamList.isEmpty()) {
                showNoStreams();
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    public final void showNoStreams() {
        progressBar.setVisibility(View.GONE);
        noItemText.setText(getString(R.string.no_streams_found));
        coordinatorLayout.setVisibility(View.VISIBLE);
    }

    public final void showNoInternet() {
        noItemText.setText(getString(R.string.no_internet));
        coordinatorLayout.setVisibility(View.VISIBLE);
        installAddonButton.setVisibility(View.GONE);
    }

    // Hide the empty-state container and show the list
    public final void hideLoading() {
        coordinatorLayout.setVisibility(View.GONE);
        installAddonButton.setVisibility(View.GONE);
        serverList.setVisibility(View.VISIBLE);
    }

    // Sort streams so direct links come before magnet links
    public final void showList() {
        // Collections.sort is stable, so the order in which addons answered is kept within the
        // http group and within the magnet group. Links starting with neither prefix compare equal
        // to everything.
        Collections.sort(streamList, (b1, b2) -> {
            if (b1.getLink().startsWith("http") && b2.getLink().startsWith("magnet")) {
                return -1;
            } else if (b1.getLink().startsWith("magnet") && b2.getLink().startsWith("http")) {
                return 1;
            } else {
                return 0;
            }
        });

        adapter.notifyDataSetChanged();
    }
}
