/*
 * Callback contract reporting cache availability changes, each added entry, and errors.
 */
package app.init;

public interface CacheListener {
    void onAvailabilityChanged(boolean available);

    void onEntryAdded(CacheKey cacheKey);

    void onError();
}
