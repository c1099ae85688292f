/*
 * Sends add and remove favorite requests for a media item through a Retrofit API and reports the
 * outcome through a two-method callback. Each static method checks the shared ConstantTable mode
 * flags, reads the login token from SessionStore, picks a client and API key by mode, and enqueues
 * an asynchronous call. When both modes are enabled, panel mode wins. Failures found before
 * sending call onError at once; server answers reach the callback later, from Retrofit's response
 * handler.
 */
package app.auth;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.TmdbApi;
import app.model2.ApiCredential;
import app.model2.ApiCredentialRecord;
import app.model2.MessageStatus;
import app.session.SessionStore;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Manager class for handling favorites API calls
 */
public abstract class FavoritesManager {

    private static final String TAG = "FavoritesManager";

    /**
     * addFavorite passes true and removeFavorite passes false to onResult, so the boolean gives
     * the item's new favorite state rather than whether the call worked; any failure goes to
     * onError instead.
     */
    public interface Callback {
        void onResult(boolean success, String message);
        void onError(String error);
    }

    /**
     * Add a movie/tv show to favorites based on enabled mode
     */
    public static void addFavorite(Context context, int mediaId, String mediaType, Callback callback) {
        // Check if any mode is enabled
        if (!ConstantTable.isPanelModeEnabled && !ConstantTable.isLinksModeEnabled) {
            callback.onError("Neither panel mode nor links mode is enabled");
            return;
        }
        
        SessionStore sessionStore = new SessionStore(context);
        String token = sessionStore.getToken();
        // Panel mode is read once here, while links mode is read again below, so panel mode takes
        // precedence if both flags are set.
        boolean isPanel = ConstantTable.isPanelModeEnabled;
        
        // A null or empty token stops the request before any network call is built.
        if (token == null || token.isEmpty()) {
            callback.onError("No API token found. Please login first.");
            return;
        }

        TmdbApi api;
        String apiKey;
        
        // Panel mode uses ApiClient.getClient with ConstantTable.apiKey, and links mode uses
        // ApiClient.getPanelClient with ConstantTable.panelApiKey.
        if (isPanel) {
            api = ApiClient.getClient(context).create(TmdbApi.class);
            apiKey = ConstantTable.apiKey;
        } else if (ConstantTable.isLinksModeEnabled) {
            api = ApiClient.getPanelClient(context).create(TmdbApi.class);
            apiKey = ConstantTable.panelApiKey;
        } else {
            callback.onError("No valid mode enabled");
            return;
        }

        Call<MessageStatus> call = api.addFavorite(
                new ApiCredential(mediaId, mediaType, token),
                apiKey
        );

        // enqueue returns at once, and the caller learns the result only through the callback.
        call.enqueue(new retrofit2.Callback<MessageStatus>() {
            @Override
            public void onResponse(Call<MessageStatus> call, Response<MessageStatus> response) {
                if (response.isSuccessful() && response.body() != null) {
                    MessageStatus status = response.body();
                    // getFavorited may return null, and null is treated as false. For example, a
                    // body with favorited null and message "x" leads to onError("x").
                    boolean favorited = status.getFavorited() != null && status.getFavorited();
                    // This default is used only when favorited is true. A false result falls back
                    // to a separate failure text.
                    String message = status.getMessage() != null ? 
                        status.getMessage() : "Added to favorites";
                    
                    if (favorited) {
                        callback.onResult(true, message);
                    } else {
                        callback.onError(status.getMessage() != null ? 
                            status.getMessage() : "Failed to add to favorites");
                    }
                } else {
                    String error = "Failed to add to favorites";
                    if (response.errorBody() != null) {
                        try {
                            // This reads the raw error body text. If reading throws, the default
                            // message is kept and the exception is only logged.
                            error = response.errorBody().string();
                        } catch (Exception e) {
                            Log.e(TAG, "Error reading error body", e);
                        }
                    }
                    Log.e(TAG, "Add favorite failed: " + response.code() + " - " + error);
                    callback.onError(error);
                }
            }

            @Override
            public void onFailure(Call<MessageStatus> call, Throwable t) {
                Log.e(TAG, "Add favorite network error: " + t.getMessage(), t);
                // Connection and parsing failures land here, and the throwable's message is
                // appended to a fixed prefix.
                callback.onError("Network error: " + t.getMessage());
            }
        });
    }

    /**
     * Remove a movie/tv show from favorites based on enabled mode
     */
    public static void removeFavorite(Context context, int mediaId, String mediaType, Callback callback) {
        // Check if any mode is enabled
        if (!ConstantTable.isPanelModeEnabled && !ConstantTable.isLinksModeEnabled) {
            callback.onError("Neither panel mode nor links mode is enabled");
            return;
        }
        
        SessionStore sessionStore = new SessionStore(context);
        String token = sessionStore.getToken();
        boolean isPanel = ConstantTable.isPanelModeEnabled;
        
        if (token == null || token.isEmpty()) {
            callback.onError("No API token found. Please login first.");
            return;
        }

        TmdbApi api;
        String apiKey;
        
        if (isPanel) {
            api = ApiClient.getClient(context).create(TmdbApi.class);
            apiKey = ConstantTable.apiKey;
        } else if (ConstantTable.isLinksModeEnabled) {
            api = ApiClient.getPanelClient(context).create(TmdbApi.class);
            apiKey = ConstantTable.panelApiKey;
        } else {
            callback.onError("No valid mode enabled");
            return;
        }

        // Removal sends an ApiCredentialRecord, while addFavorite sends an ApiCredential, though
        // both carry the same id, type and token.
        Call<MessageStatus> call = api.removeFavorite(
                new ApiCredentialRecord(mediaId, mediaType, token),
                apiKey
        );

        call.enqueue(new retrofit2.Callback<MessageStatus>() {
            @Override
            public void onResponse(Call<MessageStatus> call, Response<MessageStatus> response) {
                // Unlike addFavorite, this branch does not check the favorited field, so any
                // successful response with a body counts as removed.
                if (response.isSuccessful() && response.body() != null) {
                    MessageStatus status = response.body();
                    String message = status.getMessage() != null ? 
                        status.getMessage() : "Removed from favorites";
                    callback.onResult(false, message);
                } else {
                    String error = "Failed to remove from favorites";
                    if (response.errorBody() != null) {
                        try {
                            error = response.errorBody().string();
                        } catch (Exception e) {
                            Log.e(TAG, "Error reading error body", e);
                        }
                    }
                    Log.e(TAG, "Remove favorite failed: " + response.code() + " - " + error);
                    // Both the HTTP status and the error text are logged, but the caller receives
                    // only the text.
                    callback.onError(error);
                }
            }

            @Override
            public void onFailure(Call<MessageStatus> call, Throwable t) {
                Log.e(TAG, "Remove favorite network error: " + t.getMessage(), t);
                callback.onError("Network error: " + t.getMessage());
            }
        });
    }
}
