/*
 * Reads an enabled flag from the sdk_config preferences and pushes it to every registered
 * listener. init must run before load, because load reads the preferences through the stored
 * application context. A missing key reads as true.
 */
package app.init;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Whether the SDK's syncing is on, kept in its preferences; listeners hear it on load. */
public class ConfigSource {
    public final List<Listener> listeners = new ArrayList<>();
    public Context context;
    public boolean enabled;

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Listeners added after load hear nothing until load runs again, and isEnabled stays false
     * before the first load.
     */
    public void load() {
        enabled = context.getSharedPreferences("sdk_config", Context.MODE_PRIVATE).getBoolean("enabled", true);
        for (Listener listener : listeners) {
            listener.setEnabled(enabled);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public interface Listener {
        void setEnabled(boolean enabled);
    }
}
