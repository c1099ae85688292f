/*
 * The constructor makes a private ItemFeed and exposes it only through the anonymous Registry in
 * buffer. That Registry forwards putGuarded to getOrCreate, putGuardedBy to getOrCreateWith and
 * getAt to find. Subclasses supply the rest of the Registry methods, plus length and the
 * read-stamp pair.
 */
package app.hashing;

import java.util.Iterator;

/** Base of the buffers that guard a table of HashNodes: {@link #buffer} is the table, kept in an ItemFeed. */
public abstract class AbstractBuffer implements Registry {
    public final int capacity;
    public final Registry buffer;

    public AbstractBuffer(int capacity) {
        this.capacity = capacity;
        // Only the anonymous class captures the feed, so buffer is the sole way to reach it.
        ItemFeed feed = new ItemFeed();
        this.buffer = new Registry() {
            public boolean isEmpty() {
                return feed.isEmpty();
            }

            public int size() {
                return feed.size();
            }

            public Iterator<HashNode> iterator() {
                return feed.iterator();
            }

            public void clear() {
                // Empties feed.entries directly rather than through a feed method.
                feed.entries.clear();
            }

            public HashNode putGuarded(Object key, int hash, int arraySize) {
                return feed.getOrCreate(key, hash, arraySize);
            }

            public HashNode putGuardedBy(Object key, int hash, Creator creator) {
                return feed.getOrCreateWith(key, hash, creator);
            }

            public HashNode getAt(Object key, int hash) {
                return feed.find(key, hash);
            }
        };
    }

    public void clear() {
        buffer.clear();
    }

    public abstract int length();

    public abstract long readLockStamp();

    public abstract void releaseReadStamp(long stamp);
}
