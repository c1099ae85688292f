/*
 * Every instance call returns the same object, made once at class load.
 */
package app.messages;

/** A message type that extensions extend; instance() gives its default instance. */
public final class Options {
    private static final Options DEFAULT = new Options();

    public static Options instance() {
        return DEFAULT;
    }
}
