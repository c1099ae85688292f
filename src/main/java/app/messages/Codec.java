/*
 * Holds two shared defaults created at class load: the Codec that defaults() returns and the
 * nested Item that empty() returns, so callers always get the same instances.
 */
package app.messages;

/** The message type of the extensions' values; defaults() gives its default instance. */
public final class Codec {
    private static final Codec DEFAULT = new Codec();

    public static Codec defaults() {
        return DEFAULT;
    }

    public static final class Inner {
        /** The value type of Absent's singular extension; empty() gives its default instance. */
        public static final class Item {
            private static final Item EMPTY = new Item();

            public static Item empty() {
                return EMPTY;
            }
        }
    }
}
