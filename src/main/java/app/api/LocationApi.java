package app.api;

/** ip-api requests; its callers bring their methods. */
public interface LocationApi {
}
