package app.api;

/** SuperEmbed requests; its callers bring their methods. */
public interface StreamUrlApi {
}
