/*
 * Describes one stream server: its identity, quality, priority, an enabled flag, and a map from
 * media type to URL template. The type methods all read that map, and buildUrl fills a template's
 * four placeholders.
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A stream server of the remote config's defaultServers: for each type it supports ("movie", "tvshow") an address
 * whose {host}, {path}, {query} and {extra} take the title's TMDB id, IMDb id, season and episode (LinksActivity).
 */
public class Server {
    private String id;
    private String name;
    private String quality;
    private int priority;
    private boolean enabled;
    private Map<String, String> urls;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getQuality() {
        return quality;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns a new list on each call, so changing it leaves the map alone; a null map gives an
     * empty list.
     */
    public List<String> getSupportedTypes() {
        return urls != null ? new ArrayList<>(urls.keySet()) : new ArrayList<>();
    }

    public boolean supportsType(String type) {
        return urls != null && urls.containsKey(type);
    }

    public String getUrlForType(String type) {
        return urls != null ? urls.get(type) : null;
    }

    /**
     * Call supportsType(type) first, since a missing template makes getUrlForType return null.
     * Each replace covers every occurrence, and String.valueOf turns a null argument into "null":
     * "{host}/{path}" with host "x" and path null gives "x/null".
     */
    public String buildUrl(String type, String host, String path, String query, String extra) {
        return getUrlForType(type).replace("{host}", String.valueOf(host)).replace("{path}", String.valueOf(path))
                .replace("{query}", String.valueOf(query)).replace("{extra}", String.valueOf(extra));
    }
}
