/*
 * Reacts to the app moving between background and foreground: it records the state in the
 * TokenRefresher, then stops or resumes its token refresh.
 */
package app.auth3;

import com.google.android.gms.common.api.internal.BackgroundDetector;

/** Stops the token refresh while the app is in the background and starts it again in the foreground. */
public final class BackgroundStateListener implements BackgroundDetector.BackgroundStateChangeListener {
    public final TokenRefresher refresher;

    public BackgroundStateListener(TokenRefresher refresher) {
        this.refresher = refresher;
    }

    @Override
    public void onBackgroundStateChanged(boolean background) {
        TokenRefresher.setInBackground(refresher, background);
        if (background) {
            TokenRefresher.getTokenStore(refresher).stopRefresh();
        } else if (TokenRefresher.isRefreshActive(refresher)) {
            refresher.scheduleRefresh();
        }
    }
}
