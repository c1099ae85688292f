/*
 * Gson fills these from a show's season entries; every number is an Integer, so missing values
 * come back null and must be checked before unboxing.
 */
package model;

import com.google.gson.annotations.SerializedName;

/** One season of a TV show, as the show's details list it. */
public class Season {
    @SerializedName("name")
    private String name;
    @SerializedName("season_number")
    private Integer seasonNumber;
    @SerializedName("episode_count")
    private Integer episodeCount;
    @SerializedName("air_date")
    private String airDate;

    public String getName() {
        return name;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public Integer getEpisodeCount() {
        return episodeCount;
    }

    public String getAirDate() {
        return airDate;
    }
}
