package app.messages;

/** A message type that extensions extend; load() gives its default instance. */
public final class ItemFeed {
    private static final ItemFeed DEFAULT = new ItemFeed();

    public static ItemFeed load() {
        return DEFAULT;
    }
}
