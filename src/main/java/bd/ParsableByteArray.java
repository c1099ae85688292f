/*
 * Walks a byte array with a cursor that starts at 0 and moves forward as values are read; limit,
 * not the array length, marks where string reads stop.
 */
package bd;

import java.nio.charset.StandardCharsets;

/** Reads big-endian values and strings from a byte array, up to a limit. */
public final class ParsableByteArray {
    private final byte[] data;
    private final int limit;
    private int position;

    public ParsableByteArray(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public byte[] getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public int limit() {
        return limit;
    }

    /** The string up to the next NUL (or the limit), which is skipped; null when no bytes are left. */
    public String readNullTerminatedString() {
        if (position == limit) {
            return null;
        }
        // Scans to the next zero byte without passing the limit; e.g. bytes 'a','b',0 with limit 3
        // give "ab" and leave position at 3.
        int end = position;
        while (end < limit && data[end] != 0) {
            end++;
        }
        String text = new String(data, position, end - position, StandardCharsets.UTF_8);
        // Steps past the NUL only when one was found; when the scan hit the limit, position stays
        // there so the next call returns null.
        position = end < limit ? end + 1 : end;
        return text;
    }

    public long readLong() {
        long value = 0;
        // Builds the value from 8 bytes, most significant first; the 0xFF mask stops negative
        // bytes from sign-extending, e.g. bytes ending 01 02 after six zeros give 258.
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (data[position++] & 0xFF);
        }
        return value;
    }
}
