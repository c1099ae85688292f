/*
 * Gson builds an episode from its JSON through the @SerializedName keys, and the getters expose
 * the fields read-only.
 */
package model;

import com.google.gson.annotations.SerializedName;

/** One episode of a season. */
public class Episode {
    @SerializedName("name")
    private String name;
    @SerializedName("overview")
    private String overview;
    /**
     * The air date stays a raw string, and nothing here parses it.
     */
    @SerializedName("air_date")
    private String airDate;
    /**
     * The season and episode numbers are primitive ints, so a missing key leaves 0, not null.
     */
    @SerializedName("season_number")
    private int seasonNumber;
    @SerializedName("episode_number")
    private int episodeNumber;
    @SerializedName("still_path")
    private String stillPath;

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public String getAirDate() {
        return airDate;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public String getStillPath() {
        return stillPath;
    }
}
