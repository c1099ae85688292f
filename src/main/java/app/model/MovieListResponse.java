/*
 * Gson fills one page of results; page and totalPages are boxed, so a reply lacking them leaves
 * null, and results may be null too.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One page of a TMDB movie list. */
public class MovieListResponse {
    @SerializedName("page")
    private Integer page;
    @SerializedName("results")
    private List<MovieItem> results;
    @SerializedName("total_pages")
    private Integer totalPages;

    public Integer getPage() {
        return page;
    }

    public List<MovieItem> getResults() {
        return results;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
