/*
 * Wraps a byte array with a cursor that starts at zero and moves forward as strings are read.
 */
package events;

import java.nio.charset.StandardCharsets;

/** A chunk body being read: its bytes and a read position. */
public class ParsableByteArray {
    private final byte[] data;
    private int position;

    public ParsableByteArray(byte[] data) {
        this.data = data;
    }

    /** The number of bytes left to read. */
    public int bytesLeft() {
        return data.length - position;
    }

    /** Reads the next length bytes as a UTF-8 string. */
    public String readString(int length) {
        // The length counts bytes, not characters, and reading past the end throws
        // IndexOutOfBoundsException before position moves; with 10 bytes, readString(4) leaves
        // bytesLeft() at 6.
        String text = new String(data, position, length, StandardCharsets.UTF_8);
        position += length;
        return text;
    }
}
