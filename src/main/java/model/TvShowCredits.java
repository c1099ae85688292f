/*
 * Gson maps the "cast" key onto casts, whose entries are the shared CastMember type.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The cast of a TV show. */
public class TvShowCredits {
    @SerializedName("cast")
    private List<CastMember> casts;

    public List<CastMember> getCasts() {
        return casts;
    }
}
