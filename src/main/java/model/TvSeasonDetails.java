/*
 * Only the "episodes" key is read, and Gson skips the season JSON's other keys.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A season with its episodes. */
public class TvSeasonDetails {
    @SerializedName("episodes")
    private List<Episode> episodes;

    public List<Episode> getEpisodes() {
        return episodes;
    }
}
