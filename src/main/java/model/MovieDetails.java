package model;

import com.google.gson.annotations.SerializedName;

/** A movie's details as TMDB's movie/{id} gives them. */
public class MovieDetails {
    private String title;
    @SerializedName("release_date")
    private String releaseDate;
    @SerializedName("poster_path")
    private String posterPath;

    public String getTitle() {
        return title;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getPosterPath() {
        return posterPath;
    }
}
