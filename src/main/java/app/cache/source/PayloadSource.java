package app.cache.source;

/** Where a cached payload comes from, as SourceHolder keeps it. */
public interface PayloadSource {
}
