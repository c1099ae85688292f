/*
 * A namespace that holds a three-level severity enum and an empty ConfigRequest class.
 */
package app.status;

/** A status of the SDK's config requests, with its level and the request it came from. */
public class StatusCodes {
    public enum StatusLevel {
        INFO, WARNING, ERROR
    }

    /** A request for the SDK's config. */
    public static class ConfigRequest {
    }
}
