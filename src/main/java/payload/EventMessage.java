/*
 * Immutable record of one event message's fields, usable as a Metadata entry. The constructor
 * stores the messageData array itself, so later writes to that array show through the field.
 */
package payload;

/** An event message (emsg): scheme, value, duration, id and message data. */
public final class EventMessage implements pb.Metadata.Entry {
    public final String schemeIdUri;
    public final String value;
    public final long durationMs;
    public final long id;
    public final byte[] messageData;

    public EventMessage(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
    }
}
