/*
 * page and results have no @SerializedName, so Gson matches them by field name; total_pages needs
 * the annotation.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A page of TMDB search results. */
public class SearchResponse {
    private Integer page;
    private List<Movie> results;
    @SerializedName("total_pages")
    private Integer totalPages;

    public Integer getPage() {
        return page;
    }

    public List<Movie> getResults() {
        return results;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
