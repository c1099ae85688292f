/*
 * Gson fills each private field from its @SerializedName key and the getters expose them; there
 * are no setters, so a parsed object is never changed here.
 */
package model;

import com.google.gson.annotations.SerializedName;

import media.genre.Genre;

import java.util.List;

/** A TV show's details. */
public class TvShowDetails {
    /**
     * id and voteAverage are boxed, so absent keys give null instead of 0.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("original_name")
    private String originalName;
    @SerializedName("overview")
    private String overview;
    @SerializedName("original_language")
    private String originalLanguage;
    /**
     * The air dates and the status stay raw strings as sent, and nothing here parses or checks
     * them.
     */
    @SerializedName("first_air_date")
    private String firstAirDate;
    @SerializedName("last_air_date")
    private String lastAirDate;
    @SerializedName("status")
    private String status;
    @SerializedName("homepage")
    private String homepage;
    @SerializedName("poster_path")
    private String posterPath;
    @SerializedName("backdrop_path")
    private String backdropPath;
    @SerializedName("vote_average")
    private Double voteAverage;
    /**
     * genres and seasons are null, not empty, when their keys are missing, so check them before
     * looping.
     */
    @SerializedName("genres")
    private List<Genre> genres;
    /**
     * Each Season here carries only its summary; the episode list comes in TvSeasonDetails.
     */
    @SerializedName("seasons")
    private List<Season> seasons;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getOverview() {
        return overview;
    }

    public String getOriginalLanguage() {
        return originalLanguage;
    }

    public String getFirstAirDate() {
        return firstAirDate;
    }

    public String getLastAirDate() {
        return lastAirDate;
    }

    public String getStatus() {
        return status;
    }

    public String getHomepage() {
        return homepage;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public Double getVoteAverage() {
        return voteAverage;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public List<Season> getSeasons() {
        return seasons;
    }
}
