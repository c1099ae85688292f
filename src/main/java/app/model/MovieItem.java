/*
 * Gson maps the reply's snake_case keys onto these fields through SerializedName. Both extra
 * constructors and fromMovie start from the four-field constructor and then fill the optional
 * fields they have.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import model.MovieDetails;

/** A movie of a TMDB list; the panel adds its poster tag. */
public class MovieItem {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("overview")
    private String overview;
    @SerializedName("poster_path")
    private String posterPath;
    @SerializedName("backdrop_path")
    private String backdropPath;
    @SerializedName("release_date")
    private String releaseDate;
    @SerializedName("vote_average")
    private Double voteAverage;
    @SerializedName("poster_tag")
    private String posterTag;

    /** A movie of a panel home-menu section (DynamicSectionActivity). */
    public MovieItem(Integer voteCount, int id, boolean video, Double voteAverage, String title, Double popularity, String posterPath,
                     String originalLanguage, String originalTitle, java.util.List<Integer> genreIds, String backdropPath, Boolean adult,
                     String overview, String releaseDate, String posterTag) {
        // Keeps only id, title, poster, release date, rating, backdrop, overview and poster tag;
        // vote count, popularity, genres, language, original title, video and adult flags are
        // accepted and dropped.
        this(id, title, posterPath, releaseDate);
        this.voteAverage = voteAverage;
        this.backdropPath = backdropPath;
        this.overview = overview;
        this.posterTag = posterTag;
    }

    /**
     * The id parameter is unboxed into an int field, so passing null throws NullPointerException;
     * every other argument may be null.
     */
    public MovieItem(Integer id, String title, String posterPath, String releaseDate) {
        this.id = id;
        this.title = title;
        this.posterPath = posterPath;
        this.releaseDate = releaseDate;
    }

    /** The list entry of a movie whose details were fetched. */
    public static MovieItem fromMovie(MovieDetails details) {
        // Copies overview, backdrop and rating as well, but leaves posterTag null until
        // setPosterTag is called.
        MovieItem item = new MovieItem(details.getId(), details.getTitle(), details.getPosterPath(), details.getReleaseDate());
        item.overview = details.getOverview();
        item.backdropPath = details.getBackdropPath();
        item.voteAverage = details.getVoteAverage();
        return item;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getOverview() {
        return overview;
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

    public Double getVoteAverage() {
        return voteAverage;
    }

    public String getPosterTag() {
        return posterTag;
    }

    /**
     * The only setter, so the poster tag is the one field that can change after construction.
     */
    public void setPosterTag(String posterTag) {
        this.posterTag = posterTag;
    }
}
