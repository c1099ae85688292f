/*
 * Holds one episode's playback details as eight strings, which the constructor sets in parameter
 * order. Four fields have getters; the rest are read through the public fields, and toString joins
 * all eight into one line.
 */
package app.media;

public class MediaEpisode {

    public String id;
    public String season;
    public String episode;
    public String type;
    /**
     * Position and duration stay raw strings with no parsing or checks here, so callers must
     * convert them.
     */
    public String timestamp;
    public String totalDuration;
    public String mediaUrl;
    public String serverType;

    /**
     * No null checks, and all parameters share one type, so swapped arguments compile silently.
     */
    public MediaEpisode(String id, String season, String episode, String type, String timestamp, String totalDuration, String mediaUrl, String serverType) {
        this.id = id;
        this.season = season;
        this.episode = episode;
        this.type = type;
        this.timestamp = timestamp;
        this.totalDuration = totalDuration;
        this.mediaUrl = mediaUrl;
        this.serverType = serverType;
    }

    @Override
    public String toString() {
        // A null field prints as "null" through string concatenation rather than throwing.
        return "id: " + id + " ---  season: " + season + " ---  episode: " + episode + " ---  type: " + type + " ---  timestamp: " + timestamp + " ---  totalDuration: " + totalDuration + " ---  mediaUrl: " + mediaUrl + " ---  serverType: " + serverType;
    }

    public String getMediaUrl() {
        return this.mediaUrl;
    }

    public String getServerType() {
        return this.serverType;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getTotalDuration() {
        return this.totalDuration;
    }
}
