/*
 * Maps the "genres" array of a JSON reply to Genre objects; the list stays null when that key is
 * absent.
 */
package media.genre;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenreResponse {
    @Expose
    @SerializedName("genres")
    private final List<Genre> genreResults = null;

    public List<Genre> getGenreResults() {
        return genreResults;
    }
}
