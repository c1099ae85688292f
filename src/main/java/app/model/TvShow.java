package app.model;

import com.google.gson.annotations.SerializedName;

/** A TV show of a list: id, name, poster and first air date. */
public class TvShow {
    private Integer id;
    private String name;
    @SerializedName("poster_path")
    private String posterPath;
    @SerializedName("first_air_date")
    private String firstAirDate;

    public TvShow(Integer id, String name, String posterPath, String firstAirDate) {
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

    public String getFirstAirDate() {
        return firstAirDate;
    }
}
