package app.provider;

import android.content.Context;
import app.cache.CacheConfig;
import app.clock.Clock;
import app.component.SchedulerConfig;
import app.component.WorkScheduler;

/** Makes the work scheduler that WorkSchedulerFactory provides. */
public final class SchedulingModule {
    private SchedulingModule() {
    }

    public static WorkScheduler create(Context context, CacheConfig eventStore, SchedulerConfig config, Clock clock) {
        return new WorkScheduler(context, eventStore, config, clock);
    }
}
