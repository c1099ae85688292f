package media.genre;

import show.TvShow;

import java.util.List;

import movie.MovieItem;

import zg.a_2;
import zg.c_2;

public class Genre {
    @a_2
    @c_2("id")
    private final int genreId;
    @a_2
    @c_2("name")
    private final String genreName;

    private List<MovieItem> movies;
    private List<TvShow> shows;

    /**
     * The id and name are fixed at construction; movies and shows stay null until their setters
     * run.
     */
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

    /**
     * Stores the caller's list itself, so later changes to that list show through getMovies.
     */
    public void setMovies(List<MovieItem> movies) {
        this.movies = movies;
    }

    public void setShows(List<TvShow> shows) {
        this.shows = shows;
    }
}
