package app.component;

import android.content.Context;

import app.binding.Binding;

import app.cache.CacheConfig;
import app.cache.CacheListener;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import app.policy.Policy;

import app.clock.Clock;

import javax.inject.Provider;

/**
 * Builds a ComponentRuntime from nine dependencies, each taken from its own provider.
 */
public final class ComponentFactory implements Factory<ComponentRuntime> {
  public final Provider<Context> contextProvider;

  public final Provider<Binding> backendsProvider;

  public final Provider<CacheConfig> eventStoreProvider;

  public final Provider<WorkScheduler> schedulerProvider;

  public final Provider<Executor> executorProvider;

  public final Provider<Policy> guardProvider;

  public final Provider<Clock> clockProvider;

  /**
   * Has the same type as clockProvider, so swapping the two arguments still compiles; keep the
   * order the same in the constructor, create and createRuntime.
   */
  public final Provider<Clock> uptimeClockProvider;

  public final Provider<CacheListener> metricsProvider;

  public ComponentFactory(Provider<Context> contextProvider,
      Provider<Binding> backendsProvider, Provider<CacheConfig> eventStoreProvider,
      Provider<WorkScheduler> schedulerProvider, Provider<Executor> executorProvider,
      Provider<Policy> guardProvider, Provider<Clock> clockProvider,
      Provider<Clock> uptimeClockProvider, Provider<CacheListener> metricsProvider) {
    this.contextProvider = contextProvider;
    this.backendsProvider = backendsProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.executorProvider = executorProvider;
    this.guardProvider = guardProvider;
    this.clockProvider = clockProvider;
    this.uptimeClockProvider = uptimeClockProvider;
    this.metricsProvider = metricsProvider;
  }

  @Override
  public ComponentRuntime get() {
    // Calls get() on every field on each call and in argument order, so each call returns a new
    // ComponentRuntime and nothing is cached here.
    return createRuntime(contextProvider.get(), backendsProvider.get(), eventStoreProvider.get(), schedulerProvider.get(), executorProvider.get(), guardProvider.get(), clockProvider.get(), uptimeClockProvider.get(), metricsProvider.get());
  }

  public static ComponentFactory create(Provider<Context> contextProvider,
      Provider<Binding> backendsProvider, Provider<CacheConfig> eventStoreProvider,
      Provider<WorkScheduler> schedulerProvider, Provider<Executor> executorProvider,
      Provider<Policy> guardProvider, Provider<Clock> clockProvider,
      Provider<Clock> uptimeClockProvider, Provider<CacheListener> metricsProvider) {
    return new ComponentFactory(contextProvider, backendsProvider, eventStoreProvider, schedulerProvider, executorProvider, guardProvider, clockProvider, uptimeClockProvider, metricsProvider);
  }

  /**
   * Static so a runtime can be built directly from values without a factory.
   */
  public static ComponentRuntime createRuntime(Context context, Binding backends,
      CacheConfig eventStore, WorkScheduler scheduler, Executor executor, Policy guard, Clock clock,
      Clock uptimeClock, CacheListener metrics) {
    return new ComponentRuntime(context, backends, eventStore, scheduler, executor, guard, clock, uptimeClock, metrics);
  }
}
