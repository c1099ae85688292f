/*
 * Plain state shared between threads; volatile makes each write visible to other threads at once.
 * backoffMillis starts at -1 and expirationTimeMillis at 0, and the two methods only flip
 * refreshing.
 */
package app.auth3;

import com.google.firebase.FirebaseApp;

/** The app's ID-token refresh: when the token expires, the back-off after a failure, and whether it runs. */
public final class TokenStore {
    public final FirebaseApp app;
    public volatile long expirationTimeMillis;
    public volatile long backoffMillis = -1L;
    public volatile boolean refreshing;

    public TokenStore(FirebaseApp app) {
        this.app = app;
    }

    public void startRefresh() {
        refreshing = true;
    }

    public void stopRefresh() {
        refreshing = false;
    }
}
