package app.component;

import android.content.Context;
import app.cache.CacheConfig;
import app.clock.Clock;

/** The work scheduler: uploads are planned from the event store, with its settings and clock. */
public final class WorkScheduler {
    public final Context context;
    public final CacheConfig eventStore;
    public final SchedulerConfig config;
    public final Clock clock;

    public WorkScheduler(Context context, CacheConfig eventStore, SchedulerConfig config, Clock clock) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
        this.clock = clock;
    }
}
