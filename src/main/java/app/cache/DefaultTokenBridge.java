/*
 * Holds, without logic, what the event store is built from: a wall clock and a monotonic clock
 * (both CacheClock), the Binding settings, the FileCache schema and a Provider for the package
 * name.
 */
package app.cache;

import app.clock.CacheClock;
import javax.inject.Provider;

/** The event store: its two clocks, settings, schema and the provider of the package name. */
public final class DefaultTokenBridge {
    public final CacheClock wallClock;
    public final CacheClock monotonicClock;
    public final Binding config;
    public final FileCache schema;
    public final Provider packageName;

    public DefaultTokenBridge(CacheClock wallClock, CacheClock monotonicClock, Binding config, FileCache schema, Provider packageName) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.schema = schema;
        this.packageName = packageName;
    }
}
