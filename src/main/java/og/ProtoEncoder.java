/*
 * Serializes a Payload or a LongPair into protocol buffer wire bytes. For a Payload, encode calls
 * itself on the storage metrics and writes the result as length-delimited field 1. For a LongPair,
 * writeField emits fields 1 and 2 as varints through writeVarint. Any other type is refused.
 */
package og;

import app.model.LongPair;
import app.payload.Payload;
import java.io.ByteArrayOutputStream;

/** Writes the transport metrics in protocol buffer form; fields at their default are left out. */
public final class ProtoEncoder {
    private ProtoEncoder() {
    }

    public static byte[] encode(Object message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (message instanceof Payload) {
            LongPair storage = ((Payload) message).getStorageMetrics();
            if (storage != null) {
                byte[] nested = encode(storage);
                // The tag 0x0A is field 1 shifted left three bits, OR wire type 2, which means a
                // varint length follows and then that many bytes.
                out.write(1 << 3 | 2);
                writeVarint(out, nested.length);
                out.write(nested, 0, nested.length);
            }
        } else if (message instanceof LongPair) {
            writeField(out, 1, ((LongPair) message).getFirst());
            writeField(out, 2, ((LongPair) message).getSecond());
        } else {
            // A null message matches neither branch, so the getClass call here throws
            // NullPointerException instead.
            throw new IllegalArgumentException("No encoder for " + message.getClass().getName());
        }
        return out.toByteArray();
    }

    private static void writeField(ByteArrayOutputStream out, int field, long value) {
        // Zeros are skipped, so LongPair(0, 0) encodes to no bytes and a Payload holding it
        // encodes to just 0x0A 0x00.
        if (value != 0) {
            out.write(field << 3);
            writeVarint(out, value);
        }
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        // Each byte carries seven bits, low group first, with 0x80 marking that another byte
        // follows: 300 becomes 0xAC 0x02. The unsigned shift also ends the loop for negative
        // values, after ten bytes for -1.
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }
}
