/*
 * create returns the same shared instance every time rather than a new object.
 */
package app.messages;

/** A message type that extensions extend; create() gives its default instance. */
public final class Input {
    private static final Input DEFAULT = new Input();

    public static Input create() {
        return DEFAULT;
    }
}
