/*
 * Supplies ComponentRuntime instances through Dagger's Factory interface. Nine providers are
 * captured at construction. Each get() call resolves every provider once and passes the results,
 * in a fixed order, to the static createRuntime, which calls the ComponentRuntime constructor.
 * Nothing is cached here, so each get() builds a new runtime.
 */
package app.component;

import android.content.Context;

import app.binding.Binding;

import app.cache.CacheConfig;
import app.cache.CacheListener;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import app.policy.Policy;

import app.clock.CacheClock;

import javax.inject.Provider;

public final class ComponentFactory implements Factory<ComponentRuntime> {
  public final Provider<Context> contextProvider;

  public final Provider<Binding> storeProvider;

  public final Provider<CacheConfig> settingsProvider;

  public final Provider<CacheStore> clientProvider;

  public final Provider<Executor> executorProvider;

  public final Provider<Policy> policyProvider;

  public final Provider<CacheClock> cacheProvider;

  /**
   * This field and cacheProvider share the type CacheClock, so only argument position tells them
   * apart. Swapping them in the constructor, create or createRuntime still compiles but silently
   * swaps the two clocks.
   */
  public final Provider<CacheClock> fallbackCacheProvider;

  public final Provider<CacheListener> listenerProvider;

  public ComponentFactory(Provider<Context> contextProvider,
      Provider<Binding> storeProvider, Provider<CacheConfig> settingsProvider,
      Provider<CacheStore> clientProvider, Provider<Executor> executorProvider,
      Provider<Policy> policyProvider, Provider<CacheClock> cacheProvider,
      Provider<CacheClock> fallbackCacheProvider, Provider<CacheListener> listenerProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
    this.clientProvider = clientProvider;
    this.executorProvider = executorProvider;
    this.policyProvider = policyProvider;
    this.cacheProvider = cacheProvider;
    this.fallbackCacheProvider = fallbackCacheProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public ComponentRuntime get() {
    // Java evaluates the arguments left to right, so the providers are resolved in parameter
    // order. If any provider throws, construction stops before ComponentRuntime is built.
    return createRuntime(contextProvider.get(), storeProvider.get(), settingsProvider.get(), clientProvider.get(), executorProvider.get(), policyProvider.get(), cacheProvider.get(), fallbackCacheProvider.get(), listenerProvider.get());
  }

  /**
   * Static entry point that takes the same nine providers in the same order as the constructor.
   */
  public static ComponentFactory create(Provider<Context> contextProvider,
      Provider<Binding> storeProvider, Provider<CacheConfig> settingsProvider,
      Provider<CacheStore> clientProvider, Provider<Executor> executorProvider,
      Provider<Policy> policyProvider, Provider<CacheClock> cacheProvider,
      Provider<CacheClock> fallbackCacheProvider, Provider<CacheListener> listenerProvider) {
    return new ComponentFactory(contextProvider, storeProvider, settingsProvider, clientProvider, executorProvider, policyProvider, cacheProvider, fallbackCacheProvider, listenerProvider);
  }

  /**
   * Builds a runtime from already-resolved values, so it can be called without any providers.
   */
  public static ComponentRuntime createRuntime(Context context, Binding store,
      CacheConfig settings, CacheStore client, Executor executor, Policy policy, CacheClock cache,
      CacheClock fallbackCache, CacheListener listener) {
    return new ComponentRuntime(context, store, settings, client, executor, policy, cache, fallbackCache, listener);
  }
}
