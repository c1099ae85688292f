/*
 * Gson maps the id, name, character and poster_path keys onto these read-only fields; each is a
 * reference type, so any missing key reads as null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/** A show a person played in, with the part. */
public class TvCast {
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("character")
    private String character;
    @SerializedName("poster_path")
    private String posterPath;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCharacter() {
        return character;
    }

    public String getPosterPath() {
        return posterPath;
    }
}
