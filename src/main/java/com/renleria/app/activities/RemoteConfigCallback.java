/*
 * Reacts to the outcome of a remote config fetch on the splash screen. Success hands control to
 * SplashActivity.runFirstStep. Failure either schedules SplashActivity.loadContent again with the
 * next attempt number, or shows an error dialog once attempts run out.
 */
package com.renleria.app.activities;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.renleria.app.R;

import app.addon.RemoteConfigService;

/** Callback for remote config loading during splash. */
public class RemoteConfigCallback implements RemoteConfigService.RequestCallback {

    public final SplashActivity activity;
    /**
     * Attempts below 3 retry; an attempt of 3 or more ends in the error dialog.
     */
    public final int attempt;

    public RemoteConfigCallback(SplashActivity activity, int attempt) {
        this.activity = activity;
        this.attempt = attempt;
    }

    @Override
    public void onRemoteConfigReady() {
        SplashActivity.runFirstStep(activity);
    }

    @Override
    public void onFetchFailed(String reason) {
        Log.e("RemoteConfig", "Fetch failed: " + reason);

        // The retry is posted on the main looper, so loadContent runs on the UI thread; for
        // example, attempt 1 waits 2000 ms before starting attempt 2.
        if (attempt <3) {
            // Retry with a delay that grows by one second per attempt
            new Handler(Looper.getMainLooper()).postDelayed(() -> SplashActivity.loadContent(activity, attempt + 1), (attempt + 1) * 1000);

        } else {

            SplashActivity.showErrorDialog(
                    activity,
                    activity.getString(R.string.error_dialog_title),
                    activity.getString(R.string.splash_error_remote_config_failed)
            );
        }
    }
}
