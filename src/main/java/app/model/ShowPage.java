/*
 * Gson fills one page of TV shows; page and totalPages are boxed, so a reply lacking them leaves
 * null, and results may be null too.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One page of a TMDB TV show list. */
public class ShowPage {
    @SerializedName("page")
    private Integer page;
    @SerializedName("results")
    private List<TvShow> results;
    @SerializedName("total_pages")
    private Integer totalPages;

    public Integer getPage() {
        return page;
    }

    public List<TvShow> getResults() {
        return results;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
