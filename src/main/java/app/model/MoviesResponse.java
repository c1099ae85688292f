/*
 * Wraps the results array; the list is null when the reply has no results key.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** TMDB's list of the watch providers of a region. */
public class MoviesResponse {
    @SerializedName("results")
    private List<Provider> results;

    public List<Provider> getResults() {
        return results;
    }
}
