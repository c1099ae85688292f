/*
 * A static factory: every create call builds a new CacheStore from the four arguments, passed
 * straight through, and the private constructor stops the class itself from being instantiated.
 */
package app.provider;

import android.content.Context;
import app.cache.CacheConfig;
import app.clock.CacheClock;
import app.component.CacheDirectory;
import app.component.CacheStore;

/** Makes the work scheduler that CacheProviderFactory provides. */
public final class CacheRegistry {
    private CacheRegistry() {
    }

    public static CacheStore create(Context context, CacheConfig config, CacheDirectory directory, CacheClock clock) {
        return new CacheStore(context, config, directory, clock);
    }
}
