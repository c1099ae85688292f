/*
 * Fetches Firebase Remote Config and copies its values into ConstantTable's public static fields
 * by reflection, matching each key to a field name. fetch runs fetchAndActivate and, on success,
 * calls applyConfig before the callback. loadConfig wraps fetch and reports start, success and
 * failure through FetchCallback. activate reapplies the values already active without going to the
 * network. The callbacks run when the fetch task completes.
 */
package app.addon;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Field;
import java.util.Map;

import app.auth.ConstantTable;
import app.auth.ImageUrls;

/** Loads the remote config and puts its values into ConstantTable. */
public class RemoteConfigService {
    public interface RequestCallback {
        void onRemoteConfigReady();

        void onFetchFailed(String reason);
    }

    public interface FetchCallback {
        void onFetchConfig();

        void onConfigFetched();

        void onConfigFetchError(String error);
    }

    public final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    public RemoteConfigService(Context context) {
    }

    public void fetch(RequestCallback callback) {
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                applyConfig();
                callback.onRemoteConfigReady();
            } else {
                // The reason is the exception's toString, or the text "null" when the task carries
                // no exception.
                callback.onFetchFailed(String.valueOf(task.getException()));
            }
        });
    }

    /** Puts the fetched values into ConstantTable again. */
    public void activate(RequestCallback callback) {
        applyConfig();
        callback.onRemoteConfigReady();
    }

    public void loadConfig(FetchCallback callback) {
        // onFetchConfig runs first and synchronously, before the fetch starts.
        callback.onFetchConfig();
        fetch(new RequestCallback() {
            @Override
            public void onRemoteConfigReady() {
                callback.onConfigFetched();
            }

            @Override
            public void onFetchFailed(String reason) {
                callback.onConfigFetchError(reason);
            }
        });
    }

    /** Sets each ConstantTable field that has a remote config key of the same name; other keys are skipped. */
    public static void applyConfig() {
        Gson gson = new Gson();
        for (Map.Entry<String, FirebaseRemoteConfigValue> entry : FirebaseRemoteConfig.getInstance().getAll().entrySet()) {
            try {
                // getField finds only public fields; for example, a key "dnsServer" sets
                // ConstantTable.dnsServer.
                Field field = ConstantTable.class.getField(entry.getKey());
                String value = entry.getValue().asString();
                // String fields take the raw text. Other fields are parsed as JSON into the
                // field's full generic type, so a list field takes a JSON array text such as
                // ["a","b"]. Passing null as the target works for static fields.
                field.set(null, field.getType() == String.class ? value : gson.fromJson(value, field.getGenericType()));
            } catch (NoSuchFieldException | IllegalAccessException | JsonSyntaxException e) {
                // Not one of the app's settings, or not of its type
            }
        }
        // Runs once, after every matching field has been set.
        ImageUrls.load();
    }
}
