/*
 * Holds a snapshot made of a timestamp, a revision number and four lists, each exposed only
 * through a read-only view built in the constructor.
 */
package app.composite;

import java.util.Collections;
import java.util.List;

public class ImmutableSnapshot {
    public final long timestamp;
    public final int revision;
    public final List entries;
    public final List labels;
    public final List flags;
    public final List extras;

    public ImmutableSnapshot(long timestamp, int revision, List entries, List labels, List flags, List extras) {
        this.timestamp = timestamp;
        this.revision = revision;
        // unmodifiableList wraps rather than copies, so later changes to the caller's list still
        // show through, and a null argument throws NullPointerException.
        this.entries = Collections.unmodifiableList(entries);
        this.labels = Collections.unmodifiableList(labels);
        this.flags = Collections.unmodifiableList(flags);
        this.extras = Collections.unmodifiableList(extras);
    }
}
