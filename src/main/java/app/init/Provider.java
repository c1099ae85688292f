/*
 * Exposes a ProviderConfig to callers through a single getter.
 */
package app.init;

public interface Provider {
    ProviderConfig getConfig();
}
