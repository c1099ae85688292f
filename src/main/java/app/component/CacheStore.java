/*
 * Bundles the context, event store, settings and clock that a work scheduler is built from; every
 * field is final and set once in the constructor, and the class does no work of its own.
 */
package app.component;

import android.content.Context;
import app.cache.CacheConfig;
import app.clock.CacheClock;

/** The work scheduler: uploads are planned from the event store, with its settings and clock. */
public final class CacheStore {
    public final Context context;
    public final CacheConfig eventStore;
    public final CacheDirectory config;
    public final CacheClock clock;

    public CacheStore(Context context, CacheConfig eventStore, CacheDirectory config, CacheClock clock) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
        this.clock = clock;
    }
}
