package events;

import java.nio.charset.StandardCharsets;

/** A chunk body being read: its bytes and a read position. */
public class EventSource {
    private final byte[] data;
    private int position;

    public EventSource(byte[] data) {
        this.data = data;
    }

    /** The number of bytes left to read. */
    public int key() {
        return data.length - position;
    }

    /** Reads the next length bytes as a UTF-8 string. */
    public String lookup(int length) {
        String text = new String(data, position, length, StandardCharsets.UTF_8);
        position += length;
        return text;
    }
}
