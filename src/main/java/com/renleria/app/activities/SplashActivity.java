/*
 * Runs the launch sequence. onCreate starts loadContent at attempt 1, which hands a
 * RemoteConfigCallback to the remote config fetch. The later steps are static methods that take
 * the activity: runFirstStep sends a popular-movies request as a server check, with its own
 * timeout and retries; navigateNext installs the addons and then opens the main screen;
 * showErrorDialog ends the launch when retries run out. One main-looper handler carries every
 * timeout and retry delay.
 */
package com.renleria.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.renleria.app.R;

import app.addon.RemoteConfigService;
import app.addon.BackgroundAddonInstaller;
import app.api.ApiClient;
import app.api.TmdbApi;
import app.auth.ConstantTable;
import app.model.MovieListResponse;

import retrofit2.Call;

/**
 * Launcher: loads the remote config (RemoteConfigCallback, up to 3 attempts), then checks the API
 * with one TMDB request (ServerCheckCallback) before the main screen opens.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * retryFetch sends the request again while the count it gets is below 3, and each retry passes
     * count + 1. runFirstStep starts at 0, so a chain of failures fed back with their counts runs
     * requests 0, 1, 2 and 3, four in all, and count 3 shows the error dialog.
     */
    public static final int MAX_RETRIES = 3;
    /**
     * 15 s after enqueue, the handler cancels the call. A failed attempt then waits
     * RETRY_DELAY_MS, 1 s, before the next one.
     */
    public static final long REQUEST_TIMEOUT_MS = 15000;
    public static final long RETRY_DELAY_MS = 1000;

    /**
     * A single main-looper handler shared by the request timeouts and the retry delays, so both
     * run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public RemoteConfigService remoteConfigService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        remoteConfigService = new RemoteConfigService(this);
        loadContent(this, 1);
    }

    public static void loadContent(SplashActivity activity, int attempt) {
        activity.remoteConfigService.fetch(new RemoteConfigCallback(activity, attempt));
    }

    public static void runFirstStep(SplashActivity activity) {
        fetchMovies(activity, ApiClient.getClient(activity).create(TmdbApi.class), 0);
    }

    /** A request with no reply within the timeout is cancelled, which reaches ServerCheckCallback as a failure. */
    public static void fetchMovies(SplashActivity activity, TmdbApi api, int retryCount) {
        Call<MovieListResponse> call = api.getPopularMovies(ConstantTable.apiKey, null, 1, null, activity);
        Runnable timeoutRunnable = call::cancel;
        activity.handler.postDelayed(timeoutRunnable, REQUEST_TIMEOUT_MS);
        call.enqueue(new ServerCheckCallback(activity, activity.handler, timeoutRunnable, api, retryCount));
    }

    public static void retryFetch(SplashActivity activity, TmdbApi api, int retryCount) {
        if (retryCount < MAX_RETRIES) {
            // The retry reuses the same TmdbApi instance instead of building a new client.
            activity.handler.postDelayed(() -> fetchMovies(activity, api, retryCount + 1), RETRY_DELAY_MS);
        } else {
            // With no retries left, a dialog that cannot be dismissed appears. Its only button
            // closes the splash, and the main screen is never opened.
            showErrorDialog(activity, activity.getString(R.string.error_dialog_title), activity.getString(R.string.splash_error_network_connection));
        }
    }

    /** The default addons are installed (once) before the main screen opens. */
    public static void navigateNext(SplashActivity activity) {
        // onResult and onError both open the main screen, so a failed or partial install does not
        // block the launch. The installed and failed counts are not used.
        new BackgroundAddonInstaller(activity).startInstall(new BackgroundAddonInstaller.InstallCallback() {
            @Override
            public void onResult(int installed, int failed) {
                openMainScreen(activity);
            }

            @Override
            public void onError(String message) {
                openMainScreen(activity);
            }
        });
    }

    private static void openMainScreen(SplashActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // finish removes the splash from the back stack, so pressing back on the main screen does
        // not return here.
        activity.finish();
    }

    public static void showErrorDialog(SplashActivity activity, String title, String message) {
        // A dialog is never shown once the activity is finishing, for example when a delayed retry
        // ends after the user has left.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.button_close, (dialog, which) -> activity.finish())
                .show();
    }
}
