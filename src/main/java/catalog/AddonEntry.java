/*
 * A getter-only record of a manifest URL and a default-install flag; unset fields read as null and
 * false.
 */
package catalog;

/** One addon of the store's catalogue (remote config "addonEntries"): its manifest URL, and whether it is installed by default. */
public class AddonEntry {
    private String url;
    private boolean installed;

    public String getUrl() {
        return url;
    }

    public boolean isInstalled() {
        return installed;
    }
}
