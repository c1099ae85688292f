/*
 * Gson fills each field from the JSON key in its @SerializedName; id is an Integer, so it stays
 * null when the key is missing.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class CastMember {
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("character")
    private String character;
    @SerializedName("profile_path")
    private String profilePath;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCharacter() {
        return character;
    }

    public String getProfilePath() {
        return profilePath;
    }
}
