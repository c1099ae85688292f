/*
 * Gson maps the "cast" key onto casts, a list of MovieCast entries.
 */
package movie;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MovieCastResponse {
    @SerializedName("cast")
    private List<MovieCast> casts;

    public List<MovieCast> getCasts() {
        return casts;
    }
}
