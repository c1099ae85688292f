/*
 * Keeps the entries array it is given, uncopied, and returns entries by position; get throws
 * ArrayIndexOutOfBoundsException outside 0 to length minus 1.
 */
package pb;

/** Decoded metadata: its entries in order. */
public final class Metadata {
    /** One decoded metadata entry. */
    public interface Entry {
    }

    private final Entry[] entries;

    public Metadata(Entry[] entries) {
        this.entries = entries;
    }

    public Entry get(int index) {
        return entries[index];
    }
}
