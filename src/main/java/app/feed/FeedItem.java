/*
 * Gson fills these fields by their SerializedName keys. A key missing from the JSON leaves its
 * field null, and the getters return the values unchanged.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

/** A home-menu section of the panel: its slug, title, subtitle and the type of its items ("movie", "tv" or mixed). */
public class FeedItem {
    @SerializedName("slug")
    private String slug;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("type")
    private String type;

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getType() {
        return type;
    }
}
