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
        TvShow show = new TvShow();
        show.id = details.getId();
        show.name = details.getName();
        show.posterPath = details.getPosterPath();
        show.firstAirDate = details.getFirstAirDate();
        return show;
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

    public void setPosterTag(String posterTag) {
        this.posterTag = posterTag;
    }
}
