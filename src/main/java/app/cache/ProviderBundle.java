/*
 * Builds a DefaultTokenBridge from five injected providers: get resolves four of them on each call
 * and passes the results, with the fifth provider itself, through createSet to the bridge
 * constructor. The constructor and of only store the providers, so no dependency is looked up
 * until get runs.
 */
package app.cache;

import app.clock.CacheClock;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderBundle implements Factory {
  public final Provider firstClockProvider;
  public final Provider secondClockProvider;
  public final Provider bindingProvider;
  public final Provider fileCacheProvider;
  public final Provider deferredProvider;

  public ProviderBundle(
      Provider firstClockProvider,
      Provider secondClockProvider,
      Provider bindingProvider,
      Provider fileCacheProvider,
      Provider deferredProvider) {
    this.firstClockProvider = firstClockProvider;
    this.secondClockProvider = secondClockProvider;
    this.bindingProvider = bindingProvider;
    this.fileCacheProvider = fileCacheProvider;
    this.deferredProvider = deferredProvider;
  }

  public static ProviderBundle of(
      Provider firstClockProvider,
      Provider secondClockProvider,
      Provider bindingProvider,
      Provider fileCacheProvider,
      Provider deferredProvider) {
    return new ProviderBundle(
        firstClockProvider, secondClockProvider, bindingProvider, fileCacheProvider, deferredProvider);
  }

  /**
   * The binding and fileCache arguments arrive as Object and are cast here, so a provider yielding
   * another type fails with ClassCastException at this call.
   */
  public static DefaultTokenBridge createSet(
      CacheClock firstClock,
      CacheClock secondClock,
      Object binding,
      Object fileCache,
      Provider deferredProvider) {
    return new DefaultTokenBridge(
        firstClock,
        secondClock,
        (Binding) binding,
        (FileCache) fileCache,
        deferredProvider);
  }

  // The last provider is handed on unresolved.
  @Override
  public DefaultTokenBridge get() {
    // Each call asks every provider afresh and builds a new bridge, so this class keeps no bridge
    // between calls.
    return createSet((CacheClock) this.firstClockProvider.get(), (CacheClock) this.secondClockProvider.get(), this.bindingProvider.get(), this.fileCacheProvider.get(), this.deferredProvider);
  }
}
