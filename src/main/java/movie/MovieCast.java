/*
 * Gson fills each field from its @SerializedName key; the boxed id can be null, and title,
 * character and poster path stay raw strings.
 */
package movie;

import com.google.gson.annotations.SerializedName;

/** A movie a person played in, with the part. */
public class MovieCast {
    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;
    @SerializedName("character")
    private String character;
    @SerializedName("poster_path")
    private String posterPath;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCharacter() {
        return character;
    }

    public String getPosterPath() {
        return posterPath;
    }
}
