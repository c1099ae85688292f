package app.cache;

import app.clock.Clock;
import javax.inject.Provider;

/** The event store: its two clocks, settings, schema and the provider of the package name. */
public final class DefaultTokenBridge {
    public final Clock wallClock;
    public final Clock monotonicClock;
    public final Binding config;
    public final FileCache schema;
    public final Provider packageName;

    public DefaultTokenBridge(Clock wallClock, Clock monotonicClock, Binding config, FileCache schema, Provider packageName) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.schema = schema;
        this.packageName = packageName;
    }
}
