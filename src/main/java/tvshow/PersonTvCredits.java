/*
 * Gson model whose "cast" JSON array fills casts; if the key is absent, the getter returns null.
 */
package tvshow;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.model.TvCast;

public class PersonTvCredits {
    @SerializedName("cast")
    private List<TvCast> casts;

    public List<TvCast> getCasts() {
        return casts;
    }
}
