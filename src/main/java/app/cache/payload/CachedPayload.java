package app.cache.payload;

/**
 * A CachedPayload represents a payload stored in the cache, together with its
 * timestamp and length.
 */
public class CachedPayload extends SourceHolder {
    /** The timestamp of this payload. */
    public long timestamp;
    /** The length of the payload. */
    public int length;
    /** The payload data. */
    public byte[] payload;

    /**
     * Get the packet data in this cached payload.
     *
     * @return the packet data.
     */
    public byte[] getPayload() {
        // Returns the stored array itself, so changes through it alter this cached payload.
        return payload;
    }

    /**
     * Get the timestamp for this payload.
     *
     * @return the timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Get the length of the payload.
     *
     * @return the length
     */
    public int getLength() {
        return length;
    }

    /**
     * Set the packet data in this cached payload.
     *
     * @param payload the packet data to set.
     */
    public void setPayload(final byte[] payload) {
        // Stores the given array reference; later changes by the caller show through here.
        this.payload = payload;
    }

    /**
     * Set the timestamp for this payload.
     *
     * @param timestamp the timestamp to set.
     */
    public void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Set the length of this payload.
     *
     * @param length the payload length
     */
    public void setLength(final int length) {
        // Nothing here ties this value to payload.length, so the two can disagree unless the
        // caller sets both together.
        this.length = length;
    }
}
