/*
 * Gson fills results from the "results" key; without that key getResults returns null.
 */
package app.model2;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SearchResponse {
    @SerializedName("results")
    private List<SearchResult> results;

    public List<SearchResult> getResults() {
        return results;
    }
}
