/*
 * Tracks the newest time reported by SyncHelper and hands copies of it to every observer in
 * ObserverRegistry whenever that time moves forward. ConfigSource drives it through setEnabled: a
 * switch from disabled to enabled triggers refresh. Refresh asks the helper for a time and
 * notifies only when that time is later than the stored one. Observers are reached only after
 * initialize has run once.
 */
package app.init;

import android.content.Context;

import java.util.Collection;
import java.util.Date;

/**
 * Keeps the latest time reported by the helper and passes it on to the registered observers whenever it advances.
 */
public class SyncManager implements ConfigSource.Listener {
    public static SyncManager INSTANCE = new SyncManager(new ConfigSource());

    public SyncHelper helper;
    public ConfigSource source;
    public boolean initialized;
    public boolean enabled;
    public Date lastSyncTime;

    public SyncManager(ConfigSource source) {
        helper = new SyncHelper();
        this.source = source;
    }

    public static SyncManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only a false-to-true transition refreshes; repeated true calls, or any call with false,
        // just store the flag.
        boolean wasDisabled = !this.enabled;
        boolean isEnabled = enabled;
        if (wasDisabled && isEnabled) {
            refresh();
        }
        this.enabled = enabled;
    }

    public void initialize(Context context) {
        if (!initialized) {
            source.init(context);
            source.addListener(this);
            source.load();
            enabled = source.isEnabled();
            initialized = true;
        }
    }

    public Date getLastSyncTime() {
        Date time = lastSyncTime;
        Date clone = null;
        if (time != null) {
            clone = (Date)time.clone();
        }
        return clone;
    }

    public final void notifyObservers() {
        if (initialized && lastSyncTime != null) {
            for (Observer observer : (Collection<Observer>) ObserverRegistry.getInstance().getObservers()) {
                // Each observer receives its own copy from getLastSyncTime, so no observer can
                // alter the stored Date seen by the others.
                observer.getHandler().update(getLastSyncTime());
            }
        }
    }

    public void refresh() {
        Date time = helper.getTime();
        // An equal or earlier time is ignored, so observers hear about each time at most once.
        if (lastSyncTime == null || time.after(lastSyncTime)) {
            lastSyncTime = time;
            notifyObservers();
        }
    }
}
