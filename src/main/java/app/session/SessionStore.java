package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import models.UserModel;

/**
 * The signed-in session, kept in the "session" preferences: the access token (the panel's, or Trakt's),
 * the panel user, and the Trakt profile ("username", "profile_picture").
 */
public class SessionStore {
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    public SessionStore(Context context) {
        this.prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    public void saveUser(String token, UserModel user) {
        prefs.edit().putString("access_token", token).putString("user", new Gson().toJson(user)).apply();
    }

    public UserModel loadUser() {
        String json = prefs.getString("user", null);
        return json == null ? null : new Gson().fromJson(json, UserModel.class);
    }

    public boolean isLoggedIn() {
        return getToken() != null && prefs.contains("user");
    }

    public String getToken() {
        return prefs.getString("access_token", null);
    }

    public String getAccessToken() {
        return getToken();
    }

    /** Everything the session holds, "access_token" included. */
    public Map<String, String> getSessionData() {
        Map<String, String> data = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            data.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return data;
    }

    public Map<String, String> getTraktCredentials() {
        return getSessionData();
    }

    public HashMap<String, String> getUserData() {
        HashMap<String, String> user = new HashMap<>();
        user.put("username", prefs.getString("username", null));
        user.put("profile_picture", prefs.getString("profile_picture", null));
        return user;
    }

    /** Stores a Trakt sign-in; the profile picture may be null. */
    public void saveTraktSession(String accessToken, String username, String profilePicture) {
        prefs.edit().putString("access_token", accessToken).putString("username", username)
                .putString("profile_picture", profilePicture).apply();
    }

    public void clearUser() {
        prefs.edit().remove("user").apply();
    }

    public void clearToken() {
        prefs.edit().remove("access_token").apply();
    }

    public void clearSession() {
        prefs.edit().clear().apply();
    }

    /** clear() and persist() are the two steps of one edit. */
    public void clear() {
        editor.clear();
    }

    public void persist() {
        editor.apply();
    }
}
