/*
 * Holds everything the uploader is built with: context, backends, event store, scheduler,
 * executor, policy, two clocks and the metrics listener. All of them are final fields set once by
 * the constructor. The class does no work itself; other code reads the fields.
 */
package app.component;

import android.content.Context;
import app.binding.Binding;
import app.cache.CacheConfig;
import app.cache.CacheListener;
import app.clock.CacheClock;
import app.policy.Policy;
import java.util.concurrent.Executor;

/** The uploader, with the nine parts that ComponentFactory hands it. */
public final class ComponentRuntime {
    public final Context context;
    public final Binding backends;
    public final CacheConfig eventStore;
    public final CacheStore scheduler;
    public final Executor executor;
    public final Policy guard;
    public final CacheClock clock;
    public final CacheClock uptimeClock;
    public final CacheListener metrics;

    /**
     * clock and uptimeClock have the same type, so swapping those two arguments still compiles.
     */
    public ComponentRuntime(Context context, Binding backends, CacheConfig eventStore, CacheStore scheduler, Executor executor, Policy guard, CacheClock clock, CacheClock uptimeClock, CacheListener metrics) {
        this.context = context;
        this.backends = backends;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.executor = executor;
        this.guard = guard;
        this.clock = clock;
        this.uptimeClock = uptimeClock;
        this.metrics = metrics;
    }
}
