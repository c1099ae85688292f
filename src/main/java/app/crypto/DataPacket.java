/*
 * Holds two strings, a byte payload, an int offset and optional extra bytes; the fields are public
 * and mutable, so getters and direct field access share state.
 */
package app.crypto;

public class DataPacket {
    public String header;
    public String footer;
    public byte[] payload;
    public int offset;
    public byte[] extra;

    public DataPacket(String header, String footer, byte[] payload, int offset, byte[] extra) {
        this.header = header;
        this.footer = footer;
        this.payload = payload;
        this.offset = offset;
        this.extra = extra;
    }

    public DataPacket(String header, String footer, byte[] payload, int offset) {
        // Sets extra to null, so code that reads extra must handle its absence.
        this(header, footer, payload, offset, null);
    }

    public byte[] getPayload() {
        return payload;
    }

    public int getOffset() {
        return offset;
    }

    public String getHeader() {
        return header;
    }
}
