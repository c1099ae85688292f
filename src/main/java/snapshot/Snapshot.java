/*
 * Holds one entry's state in public fields that the constructor sets all at once; lastModified,
 * count and offsets can be reassigned later, while the other fields stay fixed.
 */
package snapshot;

import java.util.TreeMap;

/**
 * A point-in-time snapshot of an entry.
 */
public class Snapshot {
    public final String key;
    public final String value;
    public final long timestamp;
    public long lastModified;
    public int count;
    public final int capacity;
    public final int flags;
    public int[] offsets;
    public final TreeMap index;

    /**
     * Stores the offsets array and index map references as given without copying them, so the
     * caller's later changes to either appear here.
     */
    public Snapshot(String key, String value, long timestamp, long lastModified, int count, int capacity, int flags, int[] offsets, TreeMap index) {
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
        this.lastModified = lastModified;
        this.count = count;
        this.capacity = capacity;
        this.flags = flags;
        this.offsets = offsets;
        this.index = index;
    }
}
