package app.component;

import android.content.Context;

import app.binding.Binding;

import app.cache.CacheConfig;
import app.cache.CacheListener;

import ia.b_2;

import java.util.concurrent.Executor;

import app.policy.Policy;

import app.clock.CacheClock;

import rl.a_2;

/**
 * Builds a ComponentRuntime from nine dependencies, each taken from its own a_2 field.
 */
public final class ComponentFactory implements b_2<ComponentRuntime> {
  public final a_2<Context> contextProvider;

  public final a_2<Binding> storeProvider;

  public final a_2<CacheConfig> settingsProvider;

  public final a_2<CacheStore> clientProvider;

  public final a_2<Executor> executorProvider;

  public final a_2<Policy> policyProvider;

  public final a_2<CacheClock> cacheProvider;

  /**
   * Has the same type as cacheProvider, so swapping the two arguments still compiles; keep the
   * order the same in the constructor, create and createRuntime.
   */
  public final a_2<CacheClock> fallbackCacheProvider;

  public final a_2<CacheListener> listenerProvider;

  public ComponentFactory(a_2<Context> contextProvider,
      a_2<Binding> storeProvider, a_2<CacheConfig> settingsProvider,
      a_2<CacheStore> clientProvider, a_2<Executor> executorProvider,
      a_2<Policy> policyProvider, a_2<CacheClock> cacheProvider,
      a_2<CacheClock> fallbackCacheProvider, a_2<CacheListener> listenerProvider) {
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
    // Calls get() on every field on each call and in argument order, so each call returns a new
    // ComponentRuntime and nothing is cached here.
    return createRuntime(contextProvider.get(), storeProvider.get(), settingsProvider.get(), clientProvider.get(), executorProvider.get(), policyProvider.get(), cacheProvider.get(), fallbackCacheProvider.get(), listenerProvider.get());
  }

  public static ComponentFactory create(a_2<Context> contextProvider,
      a_2<Binding> storeProvider, a_2<CacheConfig> settingsProvider,
      a_2<CacheStore> clientProvider, a_2<Executor> executorProvider,
      a_2<Policy> policyProvider, a_2<CacheClock> cacheProvider,
      a_2<CacheClock> fallbackCacheProvider, a_2<CacheListener> listenerProvider) {
    return new ComponentFactory(contextProvider, storeProvider, settingsProvider, clientProvider, executorProvider, policyProvider, cacheProvider, fallbackCacheProvider, listenerProvider);
  }

  /**
   * Static so a runtime can be built directly from values without a factory.
   */
  public static ComponentRuntime createRuntime(Context context, Binding store,
      CacheConfig settings, CacheStore client, Executor executor, Policy policy, CacheClock cache,
      CacheClock fallbackCache, CacheListener listener) {
    return new ComponentRuntime(context, store, settings, client, executor, policy, cache, fallbackCache, listener);
  }
}
