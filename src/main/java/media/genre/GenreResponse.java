package media.genre;

import java.util.List;

import zg.a_2;
import zg.c_2;

public class GenreResponse {
    @a_2
    @c_2("genres")
    private final List<Genre> genreResults = null;

    /**
     * Returns null when no genres were filled in; check before iterating.
     */
    public List<Genre> getGenreResults() {
        return genreResults;
    }
}
