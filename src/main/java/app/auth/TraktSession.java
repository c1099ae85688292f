/*
 * Keeps one boolean in the private "session" preferences file under "session_active"; it reads
 * false until something sets it.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session flag of builds that sign in through Trakt: on while signed in. setSessionActive is its
 * setter (MoreFragment clears it on sign-out).
 */
public class TraktSession {
    private final SharedPreferences prefs;

    public TraktSession(Activity activity) {
        this.prefs = activity.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public boolean isSessionActive() {
        return prefs.getBoolean("session_active", false);
    }

    public void setSessionActive(boolean active) {
        // apply updates the in-memory value at once and writes to disk in the background, so the
        // next isSessionActive already sees the change.
        prefs.edit().putBoolean("session_active", active).apply();
    }
}
