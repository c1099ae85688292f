/*
 * Mutable holder of the server list. getServers returns the stored list itself, which is null
 * until setServers is called, and changes made through it reach this object.
 */
package server;

import java.util.List;

/** The stream servers that ServerManager holds. */
public class ServerConfig {
    private List<Server> servers;

    public List<Server> getServers() {
        return servers;
    }

    public void setServers(List<Server> servers) {
        this.servers = servers;
    }
}
