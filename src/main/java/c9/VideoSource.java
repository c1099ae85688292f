/*
 * A getter-only holder of a server name, quality, size and play link; with no setter or
 * constructor argument, each stays null unless filled reflectively, for example by a JSON mapper.
 */
package c9;

/** A SuperEmbed stream link (ServerAdapter2's super-embed rows). */
public class VideoSource {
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
