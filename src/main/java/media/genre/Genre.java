/*
 * Holds one genre's numeric id and name, read by Gson from the "id" and "name" keys, plus movie
 * and show lists attached later through setters.
 */
package media.genre;

import app.model.TvShow;

import java.util.List;

import app.model.MovieItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Genre {
    @Expose
    @SerializedName("id")
    private final int genreId;
    @Expose
    @SerializedName("name")
    private final String genreName;

    /**
     * These lists carry no Expose mark, so Gson configured for exposed fields only skips them;
     * they stay null until a setter runs.
     */
    private List<MovieItem> movies;
    private List<TvShow> shows;

    public Genre(int genreId, String genreName){
        this.genreId = genreId;
        this.genreName = genreName;
    }

    public int getGenreId() {
        return genreId;
    }

    public String getGenreName() {
        return genreName;
    }

    public List<MovieItem> getMovies() {
        return movies;
    }

    public List<TvShow> getShows() {
        return shows;
    }

    public void setMovies(List<MovieItem> movies) {
        this.movies = movies;
    }

    public void setShows(List<TvShow> shows) {
        this.shows = shows;
    }
}
