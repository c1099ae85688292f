/*
 * A getter-only holder of host, quality and size strings; nothing here sets them, so they stay
 * null unless filled reflectively.
 */
package c9;

/** A stream link of the links API (ServerAdapter2's API rows). */
public class ApiLink {
    private String host;
    private String quality;
    private String size;

    public String getHost() {
        return host;
    }

    public String getQuality() {
        return quality;
    }

    public String getSize() {
        return size;
    }
}
