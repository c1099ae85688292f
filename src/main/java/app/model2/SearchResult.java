/*
 * Gson maps one search hit onto these fields by the JSON keys in the annotations, and the getters
 * hand them back unchanged. Every field is a boxed or reference type, so a key missing from the
 * JSON leaves its getter returning null. Only isMovie and isTVShow turn a value into a plain
 * boolean.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class SearchResult {
    @SerializedName("id")
    private Integer id;
    @SerializedName("tmdb_id")
    private Integer tmdbId;
    @SerializedName("type")
    private String mediaType;
    @SerializedName("title")
    private String title;
    @SerializedName("name")
    private String name;
    @SerializedName("poster_path")
    private String posterPath;
    @SerializedName("release_date")
    private String releaseDate;
    @SerializedName("first_air_date")
    private String firstAirDate;
    @SerializedName("is_tmdb_only")
    private Boolean isTmdbOnly;

    public Integer getId() {
        return id;
    }

    public Integer getTmdbId() {
        return tmdbId;
    }

    /**
     * The literal comes first, so a null mediaType gives false here and in isTVShow, and any type
     * other than "movie" or "tv" makes both false.
     */
    public boolean isMovie() {
        return "movie".equals(mediaType);
    }

    public boolean isTVShow() {
        return "tv".equals(mediaType);
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getFirstAirDate() {
        return firstAirDate;
    }

    /** TMDB-only entries are not on the app's server. */
    public Boolean getIsTmdbOnly() {
        return isTmdbOnly;
    }
}
