/*
 * Gson fills results from the "results" key, and the items stay untyped Objects.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The links found for one episode; an empty list means none. */
public class EpisodeLinks {
    @SerializedName("results")
    private List<Object> results;

    public List<Object> getResults() {
        return results;
    }
}
