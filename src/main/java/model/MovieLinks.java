/*
 * Gson reads the "links" key into a list of untyped Objects.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The links found for one movie; an empty list means none. */
public class MovieLinks {
    @SerializedName("links")
    private List<Object> links;

    public List<Object> getLinks() {
        return links;
    }
}
