/*
 * Gson maps the reply's snake_case keys onto the fields. Hand-built shows always go through the
 * four-field constructor, and posterTag, the only field with a setter, can change afterwards.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import model.TvShowDetails;

/** A TV show of a TMDB list; the panel adds its poster tag. */
public class TvShow {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("poster_path")
    private String posterPath;
    @SerializedName("backdrop_path")
    private String backdropPath;
    @SerializedName("first_air_date")
    private String firstAirDate;
    @SerializedName("vote_average")
    private Double voteAverage;
    @SerializedName("poster_tag")
    private String posterTag;

    /** The list entry of a show whose details were fetched. */
    public static TvShow fromShow(TvShowDetails details) {
        // Copies only id, name, poster and first air date, so rating, backdrop and poster tag stay
        // null for shows built from details.
        return new TvShow(details.getId(), details.getName(), details.getPosterPath(), details.getFirstAirDate());
    }

    /** A show of a panel home-menu section (DynamicSectionActivity). */
    public TvShow(String originalName, int id, String name, Integer voteCount, Double voteAverage, String posterPath, String firstAirDate,
                  Double popularity, java.util.List<Integer> genreIds, String originalLanguage, String backdropPath, String overview,
                  java.util.List<String> originCountry, String posterTag) {
        // Keeps rating, backdrop and poster tag beyond the core four; original name, vote count,
        // popularity, genres, language, overview and origin countries are accepted and dropped.
        this(id, name, posterPath, firstAirDate);
        this.voteAverage = voteAverage;
        this.backdropPath = backdropPath;
        this.posterTag = posterTag;
    }

    public TvShow(Integer id, String name, String posterPath, String firstAirDate) {
        // The id parameter is unboxed into an int field, so passing null throws
        // NullPointerException.
        this.id = id;
        this.name = name;
        this.posterPath = posterPath;
        this.firstAirDate = firstAirDate;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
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

    public Double getVoteAverage() {
        return voteAverage;
    }

    public String getPosterTag() {
        return posterTag;
    }

    /**
     * Lets a caller attach a poster tag after construction, overwriting any earlier one.
     */
    public void setPosterTag(String posterTag) {
        this.posterTag = posterTag;
    }
}
