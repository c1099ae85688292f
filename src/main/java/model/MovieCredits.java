/*
 * Gson fills casts from the "cast" key, whose name differs from the field's.
 */
package model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MovieCredits {
    @SerializedName("cast")
    private List<CastMember> casts;

    public List<CastMember> getCasts() {
        return casts;
    }
}
