/*
 * Declares lookup by key and hash, plus two ways to get or create a node: one takes a table size,
 * the other goes through a Creator that sees the node kept so far.
 */
package app.hashing;

/** A table of HashNodes keyed by their key, or by their hash when the key is null. */
public interface TokenBridge extends Iterable<HashNode> {
    boolean isEmpty();

    int size();

    HashNode find(Object key, int hash);

    HashNode getOrCreate(Object key, int hash, int arraySize);

    HashNode getOrCreateWith(Object key, int hash, Creator creator);

    /** Gives the node to keep for a key, from the one kept so far (null when none); null removes it. */
    interface Creator {
        HashNode create(Object key, int hash, HashNode existing);
    }
}
