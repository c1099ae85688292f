/*
 * Tracks one app session at a time. startNewSession hashes a random UUID into the id, stamps the
 * start time, zeroes the login, logout and refresh counters, and bumps a session number kept in
 * SharedPreferences under "session_key". recordEvent and getCount share those counters by matching
 * SessionType singletons, and toRecordData bundles them with the live duration. The id stays null
 * until startNewSession runs.
 */
package app.init;

import android.content.SharedPreferences;

import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.UUID;

public final class SessionManager {

    public String sessionId;
    public long sessionStartTime;
    public int loginCount;
    public int logoutCount;
    public int refreshCount;
    public final SharedPreferences prefs;
    public int sessionNumber;

    public SessionManager(SharedPreferences mPrefs) {
        this.prefs = mPrefs;
        // Loading the stored number lets numbering continue across restarts; on first run it is 0,
        // so the first session becomes 1.
        this.sessionNumber = loadSessionNumber();
    }

    public final void startNewSession() throws NoSuchAlgorithmException {
        this.sessionId = generateSessionId();
        this.sessionStartTime = System.currentTimeMillis();
        this.loginCount = 0;
        this.logoutCount = 0;
        this.refreshCount = 0;
        this.sessionNumber++;
        // The number is saved right after the increment so a restart resumes from it; apply writes
        // asynchronously.
        this.saveSessionNumber();
    }

    public final void recordEvent(SessionType type) {
        if (Objects.equals(type, SessionType.Login.INSTANCE)) {
            this.loginCount++;
            return;
        }
        if (Objects.equals(type, SessionType.Logout.INSTANCE)) {
            this.logoutCount++;
            return;
        }
        // Any other type, null included, changes no counter.
        if (Objects.equals(type, SessionType.Refresh.INSTANCE)) {
            this.refreshCount++;
        }
    }

    public final int getCount(SessionType type) {
        if (Objects.equals(type, SessionType.Login.INSTANCE)) {
            return this.loginCount;
        }
        if (Objects.equals(type, SessionType.Logout.INSTANCE)) {
            return this.logoutCount;
        }
        if (Objects.equals(type, SessionType.Refresh.INSTANCE)) {
            return this.refreshCount;
        }
        // Unmatched or null types count as 0.
        return 0;
    }

    public final String generateSessionId() throws NoSuchAlgorithmException {
        String randomUUID = UUID.randomUUID().toString();
        // A NoSuchAlgorithmException from hashing propagates out through startNewSession.
        return Hasher.hash(randomUUID);
    }

    public final int getSessionNumber() {
        return this.sessionNumber;
    }

    public final long getSessionDuration() {
        // Before any session starts, sessionStartTime is 0, so this returns the current epoch
        // milliseconds.
        return System.currentTimeMillis() - this.sessionStartTime;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final int loadSessionNumber() {
        return this.prefs.getInt("session_key", 0);
    }

    public final void saveSessionNumber() {
        SharedPreferences.Editor edit = this.prefs.edit();
        if (edit != null) {
            SharedPreferences.Editor putEdit = edit.putInt("session_key", this.sessionNumber);
            if (putEdit != null) {
                putEdit.apply();
            }
        }
    }

    // Snapshot of the current session: id, duration, number and per-type event counts.
    public final RecordData toRecordData() {
        // Counts are passed in refresh, logout, login order.
        return new RecordData(this.sessionId,
                getSessionDuration(),
                this.sessionNumber,
                getCount(SessionType.Refresh.INSTANCE),
                getCount(SessionType.Logout.INSTANCE),
                getCount(SessionType.Login.INSTANCE));
    }
}
