package app.cache;

/** Keeps the client health metrics that the uploader reports. */
public interface CacheListener {
}
