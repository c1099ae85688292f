/*
 * Shares one process-wide collection of sync observers that callers add to and loop over through
 * getObservers.
 */
package app.init;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/** The observers that SyncManager tells of each new sync time. */
public final class ObserverRegistry {
    private static final ObserverRegistry INSTANCE = new ObserverRegistry();
    /**
     * Copy-on-write, so a loop over observers sees a snapshot, and adding or removing one
     * meanwhile never throws ConcurrentModificationException.
     */
    private final Collection<Observer> observers = new CopyOnWriteArrayList<>();

    public static ObserverRegistry getInstance() {
        return INSTANCE;
    }

    public Collection<Observer> getObservers() {
        return observers;
    }
}
