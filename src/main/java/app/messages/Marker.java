/*
 * instance returns one shared object, built once when the class initializes.
 */
package app.messages;

/** A message type that extensions extend; instance() gives its default instance. */
public final class Marker {
    private static final Marker DEFAULT = new Marker();

    public static Marker instance() {
        return DEFAULT;
    }
}
