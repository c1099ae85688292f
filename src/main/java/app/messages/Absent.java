/*
 * Hands out one shared instance, created at class load, instead of new objects.
 */
package app.messages;

/** A message type that extensions extend; empty() gives its default instance. */
public final class Absent {
    private static final Absent DEFAULT = new Absent();

    public static Absent empty() {
        return DEFAULT;
    }
}
