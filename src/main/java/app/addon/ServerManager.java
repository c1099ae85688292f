/*
 * Keeps one in-memory server configuration, filled from a default list, and answers lookups
 * against it. The loadServers method fills serverConfig. From it, getEnabledServers keeps the
 * enabled entries and orders them by ascending priority. The getServersForType method narrows
 * those to servers that support a type and have a non-blank URL for it, and getMediaLinks wraps
 * each in a MediaLink. Every lookup reads the same serverConfig, so each one returns null or an
 * empty list until loadServers or initialize has run.
 */
package app.addon;

import android.content.Context;
import android.util.Log;

import app.auth.ConstantTable;

import media.MediaLink;

import com.google.gson.Gson;

import server.Server;
import server.ServerConfig;

import app.json.GsonSetup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class ServerManager {

    /**
     * Created on the first getInstance call; because getInstance is synchronized, concurrent first
     * calls still produce a single object.
     */
    public static ServerManager instance;
    public ServerConfig serverConfig;
    public final Gson gson = new GsonSetup().configure().create();

    public static synchronized ServerManager getInstance() {
        if (instance == null) {
            instance = new ServerManager();
        }
        return instance;
    }

    /**
     * Builds one link per server from getServersForType, so the links follow the servers' priority
     * order.
     */
    public List getMediaLinks(String type, String host, String path, String query, String extra, String season, String episode) {
        List<Server> servers = getServersForType(type);
        List<MediaLink> mediaLinks = new ArrayList<>();
        for (Server server : servers) {
            // Any type other than "tvshow" gets "0" for season and episode; for example, type
            // "movie" with season "2" yields "0".
            String seasonValue = type.equals("tvshow") ? season : "0";
            String episodeValue = type.equals("tvshow") ? episode : "0";
            MediaLink link = new MediaLink(type, server.getId(), server.getQuality(), server.getName(), host, path, query, extra, seasonValue, episodeValue);
            mediaLinks.add(link);
        }
        return mediaLinks;
    }

    public List getEnabledServers() {
        ServerConfig config = serverConfig;
        if (config == null || config.getServers() == null) {
            return new ArrayList<>();
        }

        // Filter enabled servers and sort by priority
        List<Server> enabledServers = new ArrayList<>();
        for (Server server : config.getServers()) {
            if (server.isEnabled()) {
                enabledServers.add(server);
            }
        }

        // Lower priority numbers come first, so priority 1 sorts before 5; Collections.sort is
        // stable, so servers with equal priority keep their config order.
        Collections.sort(enabledServers, new Comparator<Server>() {
            @Override
            public int compare(Server s1, Server s2) {
                return Integer.compare(s1.getPriority(), s2.getPriority());
            }
        });

        for (Server server : enabledServers) {
            server.getPriority();
            server.getName();
            Objects.toString(server.getSupportedTypes());
        }

        return enabledServers;
    }

    public List getServersForType(String type) {
        List<Server> allServers = getEnabledServers();
        List<Server> filteredServers = new ArrayList<>();
        for (Server server : allServers) {
            boolean supportsType = server.supportsType(type);
            if (supportsType) {
                // Double-check by getting the URL for this type
                String url = server.getUrlForType(type);
                // A URL made only of whitespace counts as missing, so the server is dropped even
                // though supportsType returned true.
                boolean hasValidUrl = (url != null && !url.trim().isEmpty());
                if (hasValidUrl) {
                    filteredServers.add(server);
                    server.getId();
                    server.getName();
                } else {
                    server.getId();
                }
            } else {
                server.getId();
            }
        }
        filteredServers.size();

        return filteredServers;
    }

    /**
     * Returns null for an unknown id, a disabled server or an unsupported type. Unlike
     * getServersForType, it does not check that the server's URL for the type is non-blank.
     */
    public String buildServerUrl(String serverId, String type, String host, String path, String query, String extra) {
        Server server = getServerById(serverId);
        if (server == null || !server.isEnabled()) {
            return null;
        }

        if (!server.supportsType(type)) {
            return null;
        }

        return server.buildUrl(type, host, path, query, extra);
    }

    public Server getServerById(String id) {
        ServerConfig config = serverConfig;
        if (config == null || config.getServers() == null) {
            return null;
        }

        for (Server server : config.getServers()) {
            // The first server with a matching id wins if ids repeat; a null id throws here once a
            // config with servers exists.
            if (id.equals(server.getId())) {
                return server;
            }
        }

        return null;
    }

    /**
     * Any exception from loadServers is logged and reported as false rather than thrown.
     */
    public boolean initialize(Context context) {
        try {
            loadServers();
            return true;
        } catch (Exception e) {
            Log.e("ServerManager", "Failed to initialize ServerManager", e);
            return false;
        }
    }

    /**
     * Also returns true when the list is empty, which is the state loadServers leaves after its
     * fallback.
     */
    public boolean hasServers() {
        ServerConfig config = serverConfig;
        return config != null && config.getServers() != null;
    }

    public final void loadServers() {
        List<Server> defaultServers = ConstantTable.defaultServers;

        // The default list is used only when it has at least one server; a null or empty list
        // takes the fallback below.
        if (defaultServers != null && !defaultServers.isEmpty()) {
            serverConfig = new ServerConfig();
            serverConfig.setServers(defaultServers);
            defaultServers.size();

            for (Server server : defaultServers) {
                server.getId();
                server.getName();
                server.getPriority();
                server.isEnabled();
                Objects.toString(server.getSupportedTypes());
            }

            return;
        }

        // Fall back to an empty config if no servers are available
        serverConfig = new ServerConfig();
        serverConfig.setServers(new ArrayList<>());
    }
}
