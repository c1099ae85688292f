package app.api;

/** Trakt requests; its callers bring their methods. */
public interface TraktApi {
}
