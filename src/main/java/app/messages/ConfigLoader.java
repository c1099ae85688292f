/*
 * load creates nothing; it returns the one instance made when the class loads.
 */
package app.messages;

/** A message type that extensions extend; load() gives its default instance. */
public final class ConfigLoader {
    private static final ConfigLoader DEFAULT = new ConfigLoader();

    public static ConfigLoader load() {
        return DEFAULT;
    }
}
