/*
 * Dagger factory that builds a CacheStore from four injected providers. Each get call asks every
 * provider for a value, casts it to the type provideCache expects, and hands construction to
 * CacheRegistry.create. provideCache is static, so it can also be called directly with ready
 * arguments.
 */
package app.provider;

import android.content.Context;

import app.cache.CacheConfig;
import app.component.CacheDirectory;
import app.component.CacheStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.clock.CacheClock;

import javax.inject.Provider;

public final class CacheProviderFactory implements Factory {

    /**
     * Providers are raw, so get casts their values; a provider of the wrong type fails with
     * ClassCastException only when get runs.
     */
    public final Provider contextProvider;
    public final Provider configProvider;
    /**
     * Supplies the CacheDirectory passed as the storage argument.
     */
    public final Provider storeProvider;
    public final Provider clockProvider;

    public CacheProviderFactory(
            Provider contextProvider,
            Provider configProvider,
            Provider storeProvider,
            Provider clockProvider
    ) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.clockProvider = clockProvider;
    }

    public static CacheProviderFactory create(
            Provider contextProvider,
            Provider configProvider,
            Provider storeProvider,
            Provider clockProvider
    ) {
        return new CacheProviderFactory(contextProvider, configProvider, storeProvider, clockProvider);
    }

    @Override
    public CacheStore get() {
        // Providers are queried in parameter order: context, config, storage, clock.
        return provideCache(
                (Context) contextProvider.get(),
                (CacheConfig) configProvider.get(),
                (CacheDirectory) storeProvider.get(),
                (CacheClock) clockProvider.get()
        );
    }

    // Builds the store and rejects a null result.
    public static CacheStore provideCache(
            Context context,
            CacheConfig config,
            CacheDirectory storage,
            CacheClock clock
    ) {
        // checkNotNull throws NullPointerException with this message if create returns null, so
        // callers never receive null.
        return (CacheStore) Preconditions.checkNotNull(
                CacheRegistry.create(context, config, storage, clock),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
