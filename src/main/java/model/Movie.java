/*
 * Gson maps each result object onto these fields; fields without @SerializedName, such as id,
 * title, name and overview, use their own names as JSON keys.
 */
package model;

import com.google.gson.annotations.SerializedName;

/** One result of a TMDB search: a movie (title), a show (name) or a person (name, profile). */
public class Movie {
    /**
     * id is a primitive int, so a result without one reads 0.
     */
    private int id;
    /**
     * When a result lacks this key Gson leaves the field null, so a movie's name or a show's title
     * is null.
     */
    private String title;
    private String name;
    @SerializedName("media_type")
    private String mediaType;
    @SerializedName("poster_path")
    private String posterPath;
    @SerializedName("profile_path")
    private String profilePath;
    private String overview;
    @SerializedName("release_date")
    private String releaseDate;
    @SerializedName("first_air_date")
    private String firstAirDate;
    @SerializedName("poster_tag")
    private String posterTag;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getProfilePath() {
        return profilePath;
    }

    public String getOverview() {
        return overview;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getFirstAirDate() {
        return firstAirDate;
    }

    public String getPosterTag() {
        return posterTag;
    }
}
