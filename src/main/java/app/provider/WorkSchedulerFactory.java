package app.provider;

import android.content.Context;

import app.cache.CacheConfig;
import app.component.SchedulerConfig;
import app.component.WorkScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.clock.Clock;

import javax.inject.Provider;

/**
 * Supplier of WorkScheduler that calls all four providers again on every get, so this class holds no
 * scheduler itself.
 */
public final class WorkSchedulerFactory implements Factory {

    public final Provider contextProvider;
    public final Provider eventStoreProvider;
    public final Provider configProvider;
    public final Provider clockProvider;

    public WorkSchedulerFactory(
            Provider contextProvider,
            Provider eventStoreProvider,
            Provider configProvider,
            Provider clockProvider
    ) {
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * Static equivalent of the constructor; the providers are stored as given, with no null check.
     */
    public static WorkSchedulerFactory create(
            Provider contextProvider,
            Provider eventStoreProvider,
            Provider configProvider,
            Provider clockProvider
    ) {
        return new WorkSchedulerFactory(contextProvider, eventStoreProvider, configProvider, clockProvider);
    }

    @Override
    public WorkScheduler get() {
        // The casts follow provideWorkScheduler's parameter order; a provider yielding another type throws
        // ClassCastException here.
        return provideWorkScheduler(
                (Context) contextProvider.get(),
                (CacheConfig) eventStoreProvider.get(),
                (SchedulerConfig) configProvider.get(),
                (Clock) clockProvider.get()
        );
    }

    // Builds the scheduler and rejects a null result.
    public static WorkScheduler provideWorkScheduler(
            Context context,
            CacheConfig eventStore,
            SchedulerConfig config,
            Clock clock
    ) {
        return Preconditions.checkNotNull(
                SchedulingModule.create(context, eventStore, config, clock),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
