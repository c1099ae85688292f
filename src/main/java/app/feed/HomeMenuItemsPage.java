/*
 * Gson maps menu_metadata, total_pages and results into these fields, and the getters add nothing.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One page of a home-menu section's items, with the section itself. */
public class HomeMenuItemsPage {
    @SerializedName("menu_metadata")
    private FeedItem menuMetadata;
    /**
     * A missing total_pages stays 0, and a missing results list stays null.
     */
    @SerializedName("total_pages")
    private int totalPages;
    @SerializedName("results")
    private List<MediaItem> results;

    public FeedItem getMenuMetadata() {
        return menuMetadata;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<MediaItem> getResults() {
        return results;
    }
}
