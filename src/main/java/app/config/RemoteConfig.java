/*
 * Wraps the Firebase Remote Config singleton in a lazily created app singleton whose getInstance
 * is synchronized, so only one instance is ever made.
 */
package app.config;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

/** The app's Remote Config values: fetch() loads and activates them, getString reads one ("" when absent). */
public class RemoteConfig {
    private static RemoteConfig instance;

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    public Task<Boolean> fetch() {
        return FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }

    public String getString(String key) {
        // Values that were fetched but not yet activated do not appear in getAll; fetch()
        // activates as it loads.
        FirebaseRemoteConfigValue value = FirebaseRemoteConfig.getInstance().getAll().get(key);
        return value == null ? "" : value.asString();
    }
}
