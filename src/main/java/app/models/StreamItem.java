/*
 * An immutable holder filled in one constructor call: the four values are stored as given, with no
 * null or format checks, and the getters return them unchanged, so a null referer passed in comes
 * back as null.
 */
package app.models;

/** One stream that an addon lists: its name and title as shown, the link to play and the Referer it asks for (or null). */
public class StreamItem {
    private final String name;
    private final String title;
    private final String link;
    private final String referer;

    public StreamItem(String name, String title, String link, String referer) {
        this.name = name;
        this.title = title;
        this.link = link;
        this.referer = referer;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getReferer() {
        return referer;
    }
}
