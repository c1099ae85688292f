package model;

import com.google.gson.annotations.SerializedName;

/** A TV show's details as TMDB's tv/{id} gives them. */
public class TvShowDetails {
    @SerializedName("id")
    private Integer id;
    private String name;
    @SerializedName("first_air_date")
    private String firstAirDate;
    @SerializedName("poster_path")
    private String posterPath;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFirstAirDate() {
        return firstAirDate;
    }

    public String getPosterPath() {
        return posterPath;
    }
}
