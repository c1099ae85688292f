/*
 * Gson fills each private field from the JSON key named in its @SerializedName, and the getters
 * expose them read-only, since there are no setters.
 */
package model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import media.genre.Genre;

/** A movie's details as the TMDB API gives them. */
public class MovieDetails {
    /**
     * Numbers are boxed (Integer, Long, Double), so a missing or null key gives null, not 0, and
     * callers must check before unboxing.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("imdb_id")
    private String imdbId;
    @SerializedName("title")
    private String title;
    @SerializedName("original_title")
    private String originalTitle;
    @SerializedName("overview")
    private String overview;
    @SerializedName("original_language")
    private String originalLanguage;
    @SerializedName("poster_path")
    private String posterPath;
    @SerializedName("backdrop_path")
    private String backdropPath;
    /**
     * The release date stays a raw string, and nothing here parses it.
     */
    @SerializedName("release_date")
    private String releaseDate;
    /**
     * Budget and revenue are Long, so totals above int's limit of 2,147,483,647 still fit.
     */
    @SerializedName("budget")
    private Long budget;
    @SerializedName("revenue")
    private Long revenue;
    @SerializedName("homepage")
    private String homepage;
    @SerializedName("runtime")
    private Integer runtime;
    /**
     * genres is null, not empty, when the key is absent, so check it before looping.
     */
    @SerializedName("genres")
    private List<Genre> genres;
    @SerializedName("vote_average")
    private Double voteAverage;

    public Integer getId() {
        return id;
    }

    public String getImdbId() {
        return imdbId;
    }

    public String getTitle() {
        return title;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public String getOverview() {
        return overview;
    }

    public String getOriginalLanguage() {
        return originalLanguage;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public Long getBudget() {
        return budget;
    }

    public Long getRevenue() {
        return revenue;
    }

    public String getHomepage() {
        return homepage;
    }

    public Integer getRuntime() {
        return runtime;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public Double getVoteAverage() {
        return voteAverage;
    }
}
