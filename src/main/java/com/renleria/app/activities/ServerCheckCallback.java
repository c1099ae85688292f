/*
 * Handles the outcome of the splash screen's server check and decides whether to move on, report
 * an error or try again. Both callbacks first cancel the pending timeout on the shared handler,
 * then hand control back to SplashActivity's static helpers. retryCount travels with each attempt:
 * a first IOException rebuilds the client and refetches, later ones retry with the same service.
 */
package com.renleria.app.activities;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.renleria.app.R;

import java.io.IOException;
import java.net.HttpURLConnection;

import app.api.ApiClient;
import app.api.TmdbApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServerCheckCallback implements Callback {
    public final SplashActivity activity;
    public final Handler handler;
    public final Runnable timeoutRunnable;
    /**
     * The API service to retry with.
     */
    public final TmdbApi api;
    /**
     * Zero marks the first attempt; onFailure uses it to choose between rebuilding the client and
     * a plain retry.
     */
    public final int retryCount;

    public ServerCheckCallback(SplashActivity activity, Handler handler, Runnable timeoutRunnable, TmdbApi api, int retryCount) {
        this.activity = activity;
        this.handler = handler;
        this.timeoutRunnable = timeoutRunnable;
        this.api = api;
        this.retryCount = retryCount;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Removing the timeout first stops it from also firing once a response has arrived.
        handler.removeCallbacks(timeoutRunnable);
        if (response.isSuccessful() && response.body() != null) {
            // Navigation is posted to the main looper with a 10 ms delay rather than run inline.
            new Handler(Looper.getMainLooper()).postDelayed(() -> SplashActivity.navigateNext(activity), 10L);
        } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED || response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
            SplashActivity.showErrorDialog(activity, activity.getString(R.string.error_dialog_title), activity.getString(R.string.splash_error_invalid_api_key));
        } else if (response.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
            SplashActivity.showErrorDialog(activity, activity.getString(R.string.error_dialog_title), activity.getString(R.string.splash_error_server_error));
        } else {
            // Any other unsuccessful code, such as 404 or 503, retries with the unchanged count.
            SplashActivity.retryFetch(activity, api, retryCount);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        handler.removeCallbacks(timeoutRunnable);
        // Only IOException counts as a network failure: count 0 takes this branch, count 1 or more
        // takes the next.
        if (retryCount == 0 && t instanceof IOException) {
            // First network failure: rebuild the client with Cloudflare and try again
            Toast.makeText(activity, activity.getString(R.string.splash_toast_switching_dns), Toast.LENGTH_LONG).show();
            ApiClient.recreateClientWithCloudflare();
            // Needs a new service from the rebuilt client, since api belongs to the old one;
            // passing count 1 keeps this branch to a single switch.
            TmdbApi newApi = ApiClient.getClient(activity).create(TmdbApi.class);
            SplashActivity.fetchMovies(activity, newApi, retryCount + 1);
        } else if (retryCount > 0 && t instanceof IOException) {
            Toast.makeText(activity, activity.getString(R.string.splash_toast_retrying_connection), Toast.LENGTH_SHORT).show();
            SplashActivity.retryFetch(activity, api, retryCount);
        } else {
            // Any other throwable ends the check with a dialog and a log entry, without retrying.
            SplashActivity.showErrorDialog(activity, activity.getString(R.string.error_dialog_title), activity.getString(R.string.splash_error_network_connection));
            Log.e("ApiClient", " " + t.getMessage());
        }
    }
}
