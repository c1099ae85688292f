/*
 * instance returns the single object created when the class loads, on every call.
 */
package app.messages;

/** A message type that extensions extend; instance() gives its default instance. */
public final class Sentinel {
    private static final Sentinel DEFAULT = new Sentinel();

    public static Sentinel instance() {
        return DEFAULT;
    }
}
