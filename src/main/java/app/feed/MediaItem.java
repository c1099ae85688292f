/*
 * Gson fills every field from the JSON key named in its SerializedName. All fields are wrapper or
 * reference types, so an absent key stays null instead of becoming 0 or false. The class has both
 * naming pairs (name and original_name, title and original_title) and both date fields. The
 * getters return each as parsed without choosing between them, so callers pick the field that
 * suits media_type. Only getIdAsInt turns a value into something else.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A movie or show (media_type "movie" or "tv") of a panel home-menu section. */
public class MediaItem {
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("original_name")
    private String originalName;
    @SerializedName("title")
    private String title;
    @SerializedName("original_title")
    private String originalTitle;
    @SerializedName("vote_count")
    private Integer voteCount;
    /**
     * A Double rather than a double, so an unrated item stays null.
     */
    @SerializedName("vote_average")
    private Double voteAverage;
    @SerializedName("poster_path")
    private String posterPath;
    @SerializedName("backdrop_path")
    private String backdropPath;
    @SerializedName("first_air_date")
    private String firstAirDate;
    @SerializedName("release_date")
    private String releaseDate;
    @SerializedName("popularity")
    private Double popularity;
    @SerializedName("genre_ids")
    private List<Integer> genreIds;
    @SerializedName("original_language")
    private String originalLanguage;
    @SerializedName("overview")
    private String overview;
    @SerializedName("origin_country")
    private List<String> originCountry;
    @SerializedName("poster_tag")
    private String posterTag;
    @SerializedName("adult")
    private Boolean adult;
    @SerializedName("media_type")
    private String mediaType;

    /**
     * A missing id yields 0 here, which callers cannot tell apart from a real id of 0; getId keeps
     * the null.
     */
    public int getIdAsInt() {
        return id == null ? 0 : id;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getTitle() {
        return title;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public Integer getVoteCount() {
        return voteCount;
    }

    public Double getVoteAverage() {
        return voteAverage;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getFirstAirDate() {
        return firstAirDate;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public Double getPopularity() {
        return popularity;
    }

    public List<Integer> getGenreIds() {
        return genreIds;
    }

    public String getOriginalLanguage() {
        return originalLanguage;
    }

    public String getOverview() {
        return overview;
    }

    public List<String> getOriginCountry() {
        return originCountry;
    }

    public String getPosterTag() {
        return posterTag;
    }

    public Boolean getAdult() {
        return adult;
    }

    public String getMediaType() {
        return mediaType;
    }
}
