/*
 * Gson fills both fields from the JSON keys file_path and iso_639_1; a missing key leaves its
 * field null.
 */
package app.brand;

import com.google.gson.annotations.SerializedName;

/** One logo image of a movie (TMDB movie images). */
public class Logo {
    @SerializedName("file_path")
    private String filePath;
    @SerializedName("iso_639_1")
    private String iso6391;

    public String getFilePath() {
        return filePath;
    }

    public String getIso6391() {
        return iso6391;
    }
}
