/*
 * Holds application-wide settings in public, mutable fields read through plain getters, with one
 * shared default instance returned by getDefault. That default assigns nothing, so its fields stay
 * null until a caller writes them, and such writes are seen by every caller of getDefault.
 */
package app.settings;

import core.Cache;
import core.Clocks;
import core.Handlers;
import core.Loaders;
import core.Retry;

public abstract class AppSettings {

    public Cache.Config cacheConfig;
    public Loaders.Loader pageLoader;
    public Loaders.Loader diskLoader;
    public Retry.Policy retryPolicy;
    public Clocks.Clock clock;
    /**
     * Boxed, so an unset flag reads as null, and unboxing it to a primitive boolean throws
     * NullPointerException.
     */
    public Boolean debugEnabled;
    public Boolean strictMode;

    public static AppSettings getDefault() {
        return DefaultSettings.INSTANCE;
    }

    public Cache.Config getCacheConfig() {
        return cacheConfig;
    }

    public Loaders.Loader getDiskLoader() {
        return diskLoader;
    }

    public Retry.Policy getRetryPolicy() {
        return retryPolicy;
    }

    public Clocks.Clock getClock() {
        return clock;
    }

    public Boolean getDebugEnabled() {
        return debugEnabled;
    }

    public Boolean getStrictMode() {
        return strictMode;
    }

    public Clocks.Clock getClockSource() {
        return clock;
    }

    public Handlers.Handler getHandler() {
        return null;
    }

    public static final class DefaultSettings extends AppSettings {
        public static final DefaultSettings INSTANCE = new DefaultSettings();
    }
}
