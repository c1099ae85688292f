// Stand-in for Firebase Remote Config (not served here). fetchAndActivate reads the config template, a JSON object
// of key to value, from the address in the system property "firebase.remoteconfig.url" (the stand-in server's
// /remote-config, or a file: URL); without that property, or when the address does not answer, the fetch fails.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String TEMPLATE_URL_PROPERTY = "firebase.remoteconfig.url";
    private static FirebaseRemoteConfig instance;
    private volatile Map<String, FirebaseRemoteConfigValue> activated = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Boolean> fetchAndActivate() {
        Task<Boolean> task = new Task<>();
        new Thread(() -> {
            try (InputStream in = new URL(System.getProperty(TEMPLATE_URL_PROPERTY, "")).openStream()) {
                JSONObject template = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                Map<String, FirebaseRemoteConfigValue> values = new HashMap<>();
                for (Iterator<String> keys = template.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, new FirebaseRemoteConfigValue(template.get(key).toString()));
                }
                // Every call fetches again and replaces the whole map. Nothing here applies Remote
                // Config's minimum fetch interval or in-app defaults.
                activated = values;
                // A successful fetch always completes with true. Remote Config's fetchAndActivate
                // gives false when the fetched values were already active.
                task.complete(true, null);
            } catch (Exception e) {
                task.complete(null, e);
            }
        }).start();
        return task;
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        return activated;
    }
}
