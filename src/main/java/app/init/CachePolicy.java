package app.init;

/** How a request may use the cache. */
public class CachePolicy {
}
