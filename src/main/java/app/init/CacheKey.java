package app.init;

/** The key of a cache entry. */
public class CacheKey {
}
