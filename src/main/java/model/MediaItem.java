/*
 * A mutable bean with no Gson annotations, filled field by field through its setters instead of
 * being parsed directly.
 */
package model;

/** A cell of the search grids: a movie, a show or a person ("movie", "tv", "person"). */
public class MediaItem {
    /**
     * id is a primitive int, so an item that is never given one reports 0.
     */
    private int id;
    /**
     * name holds the display title for every kind, unlike Movie, which keeps title and name apart.
     */
    private String name;
    private String mediaType;
    private String posterPath;
    private String overview;
    private String releaseDate;
    private String posterTag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setPosterTag(String posterTag) {
        this.posterTag = posterTag;
    }
}
