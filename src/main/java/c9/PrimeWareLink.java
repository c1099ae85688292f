/*
 * A getter-only holder of a server name, quality, size and play link; no setter or constructor
 * fills them, so all four stay null unless assigned reflectively, for example by a JSON mapper.
 */
package c9;

/** A PrimeWare stream link (ServerAdapter2's PrimeWare rows). */
public class PrimeWareLink {
    private String serverName;
    private String quality;
    private String size;
    private String playLink;

    public String getServerName() {
        return serverName;
    }

    public String getQuality() {
        return quality;
    }

    public String getSize() {
        return size;
    }

    public String getPlayLink() {
        return playLink;
    }
}
