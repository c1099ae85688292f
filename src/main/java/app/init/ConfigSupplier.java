/*
 * Zero-argument thunk that builds a fresh Config on every invoke, reached through one shared
 * INSTANCE.
 */
package app.init;

import functions.Thunk;
import kotlin.jvm.internal.Lambda;

public final class ConfigSupplier extends Lambda implements Thunk {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    public ConfigSupplier() {
        super(0);
    }

    @Override
    public final Config invoke() {
        return new Config();
    }
}
