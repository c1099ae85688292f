/*
 * Reads and writes two SharedPreferences files. Session values are single keys, and each addon
 * list is one JSON array string that Gson rebuilds on every read. Every addon change reads the
 * whole list, edits it in memory and writes all of it back. Addons are matched by a normalised
 * manifest URL, so one addon written with a different URL spelling is found and replaced instead
 * of being added a second time.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Addon;
import models.UserModel;

/**
 * The signed-in session, kept in the "session" preferences: the access token (the panel's, or Trakt's),
 * the panel user, and the Trakt profile ("username", "profile_picture"). The addons are kept apart, in the
 * "addons" preferences: the installed ones ("installed") and the store's manifests ("store"), each in order.
 */
public class SessionStore {
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    private final SharedPreferences addonPrefs;

    public SessionStore(Context context) {
        this.prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE);
        // This single editor serves only clear and persist. All other writers open a fresh editor,
        // so their apply calls leave a pending clear() untouched, and it takes effect only at
        // persist().
        this.editor = prefs.edit();
        this.addonPrefs = context.getSharedPreferences("addons", Context.MODE_PRIVATE);
    }

    public List<Addon> getAddons() {
        return readAddons("installed");
    }

    public List<Addon> getInstalledAddons() {
        return getAddons();
    }

    /** Whether an installed addon has this manifest URL (compared as the installer and the store normalise it). */
    public boolean isInstalled(String url) {
        return indexOf(getAddons(), url) >= 0;
    }

    /** Installs the addon at the index (the end when past it). */
    public void insertAddon(Addon addon, int index) {
        writeAddon("installed", addon, index);
    }

    public void removeAddon(Addon addon) {
        List<Addon> addons = getAddons();
        int index = indexOf(addons, addon.getUrl());
        if (index >= 0) {
            addons.remove(index);
            // Nothing is written when no installed addon has the URL.
            addonPrefs.edit().putString("installed", new Gson().toJson(addons)).apply();
        }
    }

    public void uninstallAddon(Addon addon) {
        removeAddon(addon);
    }

    /** The store's manifests, in catalogue order. */
    public List<Addon> getSavedAddons() {
        return readAddons("store");
    }

    public void saveAddon(Addon addon, int index) {
        writeAddon("store", addon, index);
    }

    private List<Addon> readAddons(String key) {
        // A missing key reads as "[]", an empty list. When the stored text is JSON null, Gson
        // returns null, which the next line replaces with an empty list. The anonymous TypeToken
        // keeps List<Addon> at run time, so the elements come back as Addon objects.
        List<Addon> addons = new Gson().fromJson(addonPrefs.getString(key, "[]"), new TypeToken<List<Addon>>() {}.getType());
        return addons != null ? addons : new ArrayList<>();
    }

    /** Puts the addon at the index of the list (the end when past it), in place of one of the same URL. */
    private void writeAddon(String key, Addon addon, int index) {
        List<Addon> addons = readAddons(key);
        int old = indexOf(addons, addon.getUrl());
        if (old >= 0) {
            addons.remove(old);
        }
        // Example: with [A, B, C], writing B2, which shares B's URL, at index 5 first removes B,
        // which leaves size 2; min(5, 2) then puts B2 last, giving [A, C, B2]. A negative index
        // puts the addon first.
        addons.add(Math.max(0, Math.min(index, addons.size())), addon);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next readAddons already sees the new list.
        addonPrefs.edit().putString(key, new Gson().toJson(addons)).apply();
    }

    private static int indexOf(List<Addon> addons, String url) {
        for (int i = 0; i < addons.size(); i++) {
            if (manifestUrl(addons.get(i).getUrl()).equals(manifestUrl(url))) {
                return i;
            }
        }
        return -1;
    }

    private static String manifestUrl(String url) {
        String normalized = url.replaceAll("/+$", "").replaceFirst("^stremio://", "http://");
        return normalized.endsWith("/manifest.json") ? normalized : normalized + "/manifest.json";
    }

    public void saveUser(String token, UserModel user) {
        prefs.edit().putString("access_token", token).putString("user", new Gson().toJson(user)).apply();
    }

    public UserModel loadUser() {
        String json = prefs.getString("user", null);
        return json == null ? null : new Gson().fromJson(json, UserModel.class);
    }

    public boolean isLoggedIn() {
        // Both a token and a stored user are needed, and saveTraktSession writes no "user", so a
        // session saved only through it reads as not logged in.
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
        // SharedPreferences treats putString with null as a removal, so a null profile picture
        // deletes any one stored earlier.
        prefs.edit().putString("access_token", accessToken).putString("username", username)
                .putString("profile_picture", profilePicture).apply();
    }

    public void clearUser() {
        // Leaves the token, so isLoggedIn turns false while getToken still returns the token.
        prefs.edit().remove("user").apply();
    }

    public void clearToken() {
        prefs.edit().remove("access_token").apply();
    }

    public void clearSession() {
        // Clears only the "session" file; the "addons" file keeps both of its lists.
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
