/*
 * An immutable value: every field is final and set once by the constructor, so a different link
 * means a new object.
 */
package media;

/** One static server's link for a title (ServerManager.getMediaLinks): the server and the values its address takes. */
public class MediaLink {
    private final String type;
    private final String serverId;
    private final String serverQuality;
    private final String serverName;
    private final String host;
    private final String path;
    private final String query;
    private final String extra;
    /**
     * Season and episode are kept as text, not numbers.
     */
    private final String season;
    private final String episode;

    /**
     * All ten parameters are Strings, so the compiler cannot catch two swapped arguments; keep the
     * order type, id, quality, name, host, path, query, extra, season, episode.
     */
    public MediaLink(String type, String serverId, String serverQuality, String serverName, String host, String path,
                     String query, String extra, String season, String episode) {
        this.type = type;
        this.serverId = serverId;
        this.serverQuality = serverQuality;
        this.serverName = serverName;
        this.host = host;
        this.path = path;
        this.query = query;
        this.extra = extra;
        this.season = season;
        this.episode = episode;
    }

    public String getType() {
        return type;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerQuality() {
        return serverQuality;
    }

    public String getServerName() {
        return serverName;
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    public String getSeason() {
        return season;
    }

    public String getEpisode() {
        return episode;
    }
}
