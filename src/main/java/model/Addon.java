/*
 * Holds one addon's fixed details; all fields are final, so the object never changes after
 * construction.
 */
package model;

/** An addon: its manifest's name, version, description and art, the manifest URL it was read from, and its configure page. */
public class Addon {
    private final String name;
    private final String version;
    private final String url;
    private final String logoUrl;
    private final String description;
    private final String background;
    private final String configUrl;
    private final boolean configurable;

    /**
     * Seven String parameters come before the flag, so swapped arguments still compile; keep the
     * order name, version, url, logoUrl, description, background, configUrl.
     */
    public Addon(String name, String version, String url, String logoUrl, String description, String background,
                 String configUrl, boolean configurable) {
        this.name = name;
        this.version = version;
        this.url = url;
        this.logoUrl = logoUrl;
        this.description = description;
        this.background = background;
        this.configUrl = configUrl;
        // The configurable flag is passed in separately and is not worked out from configUrl.
        this.configurable = configurable;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getDescription() {
        return description;
    }

    public boolean isConfigurable() {
        return configurable;
    }

    public String getConfigUrl() {
        return configUrl;
    }
}
