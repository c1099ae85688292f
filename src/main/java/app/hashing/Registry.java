/*
 * Mirrors TokenBridge's lookups under guarded names. Its Creator adds nothing, so any
 * Registry.Creator also serves where a TokenBridge.Creator is needed.
 */
package app.hashing;

/** A table of HashNodes that puts and gets by key and hash, as the buffers guard it. */
public interface Registry extends Iterable<HashNode> {
    boolean isEmpty();

    int size();

    void clear();

    HashNode putGuarded(Object key, int hash, int arraySize);

    HashNode putGuardedBy(Object key, int hash, Creator creator);

    HashNode getAt(Object key, int hash);

    interface Creator extends TokenBridge.Creator {
    }
}
