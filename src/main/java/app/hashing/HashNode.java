/*
 * An immutable record. copy makes a new node that shares the same key reference and has the same
 * hash and size; the key itself is not copied.
 */
package app.hashing;

/** One entry of a TokenBridge: its key, its hash (id) and the table size it was made for. */
public class HashNode {
    public final Object keyObj;
    public final int id;
    public final int arraySize;

    public HashNode(Object keyObj, int id, int arraySize) {
        this.keyObj = keyObj;
        this.id = id;
        this.arraySize = arraySize;
    }

    public HashNode copy() {
        return new HashNode(keyObj, id, arraySize);
    }
}
