/*
 * Keeps one lazily created AuthManager that wraps a SessionStore, so callers can save, read, check
 * and clear the signed-in user's data. The four store-facing methods log any exception and return
 * null, false or nothing instead of throwing. The static helpers go through getInstance, and
 * logout clears the stored data before starting MainActivity in a fresh task.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.renleria.app.activities.MainActivity;

import app.session.SessionStore;
import models.UserModel;

public class AuthManager {
    private static final String TAG = "AuthManager";
    public static AuthManager instance;
    public SessionStore prefs;


    public AuthManager(Context context) {
        this.prefs = new SessionStore(context.getApplicationContext());
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; only the application
     * context is kept, so passing an Activity does not hold it.
     */
    public static synchronized AuthManager getInstance(Context context) {
        if (instance == null) {
            instance = new AuthManager(context.getApplicationContext());
        }
        return instance;
    }

    public void saveAuthData(String token, UserModel user) {
        try {
            prefs.saveUser(token, user);
            user.getEmail();
        } catch (Exception e) {
            Log.e(TAG, "Error saving auth data", e);
        }
    }

    public UserModel getUser() {
        try {
            return prefs.loadUser();
        } catch (Exception e) {
            Log.e(TAG, "Error getting user data", e);
            // A read failure also yields null, so callers see it as no user.
            return null;
        }
    }

    public boolean isLoggedIn() {
        try {
            return prefs.isLoggedIn();
        } catch (Exception e) {
            Log.e(TAG, "Error checking login status", e);
            // A failing check reports the user as logged out.
            return false;
        }
    }

    public void clearAuthData() {
        try {
            // If one clear throws, the later ones are skipped and only the log shows it.
            prefs.clearUser();
            prefs.clearToken();
            prefs.clearSession();
        } catch (Exception e) {
            Log.e(TAG, "Error clearing auth data", e);
        }
    }

    // Convenience methods
    public static boolean isUserLoggedIn(Context context) {
        return getInstance(context).isLoggedIn();
    }

    public static UserModel getCurrentUser(Context context) {
        return getInstance(context).getUser();
    }

    public static void logout(Activity activity) {
        AuthManager.getInstance(activity).clearAuthData();
        Intent intent = new Intent(activity, MainActivity.class);
        // These flags drop the whole back stack, so Back cannot return to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
