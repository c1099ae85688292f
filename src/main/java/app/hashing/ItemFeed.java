/*
 * Stores hash nodes in an insertion-ordered map keyed by each node's key object, with a null key
 * replaced by the string form of a number; every lookup, insert and copy derives its map key
 * through keyFor or keyOf.
 */
package app.hashing;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class ItemFeed implements TokenBridge {

    /**
     * Insertion order is kept, so iteration returns nodes in the order their keys first arrived.
     */
    public final LinkedHashMap<Object, HashNode> entries;

    public ItemFeed() {
        this.entries = new LinkedHashMap<>();
    }

    @Override 
    public boolean isEmpty() {
        return entries.isEmpty();
    }

    @Override 
    public Iterator<HashNode> iterator() {
        return entries.values().iterator();
    }

    @Override 
    public int size() {
        return entries.size();
    }

    @Override 
    public HashNode find(Object key, int arraySize) {
        Object actualKey = keyFor(key, arraySize);
        return entries.get(actualKey);
    }

    @Override 
    public HashNode getOrCreate(Object key, int hash, int arraySize) {
        Object actualKey = keyFor(key, hash);
        // Builds a node only when the key is absent; an existing node is returned unchanged and
        // arraySize is then ignored.
        return entries.computeIfAbsent(actualKey, k -> new HashNode(key, hash, arraySize));
    }

    @Override 
    public HashNode getOrCreateWith(Object key, int hash, TokenBridge.Creator creator) {
        Object actualKey = keyFor(key, hash);
        // The creator always runs, receiving the current node or null; returning null removes the
        // entry.
        return entries.compute(actualKey, (k, existing) -> creator.create(key, hash, existing));
    }

    public void add(HashNode node) {
        Object k = keyOf(node);
        // A node whose derived key already exists replaces the old one but keeps its position.
        entries.put(k, node);
    }

    public final Object keyFor(Object key, int arraySize) {
        // A null key with 16 becomes "16", the same map key as a real String "16".
        return key != null ? key : String.valueOf(arraySize); 
    }

    public final Object keyOf(HashNode node) {
        Object k = node.keyObj;
        return k != null ? k : String.valueOf(node.id);
    }

    // Copy constructor
    public ItemFeed(TokenBridge other) {
        this.entries = new LinkedHashMap<>(other.size());
        for (HashNode e : other) {
            // Stores the result of copy() rather than the node itself, re-keyed through keyOf.
            this.add(e.copy());
        }
    }
}
