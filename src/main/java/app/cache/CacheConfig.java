package app.cache;

/** The event store that the uploader and the work scheduler read from. */
public interface CacheConfig {
}
