/*
 * Gson fills both fields from the annotated JSON keys, and a key absent from the JSON leaves its
 * getter returning null.
 */
package app.region;

import com.google.gson.annotations.SerializedName;

/** A country of TMDB's configuration list. */
public class Country {
    @SerializedName("iso_3166_1")
    private String isoCode;
    @SerializedName("english_name")
    private String englishName;

    public String getIsoCode() {
        return isoCode;
    }

    public String getEnglishName() {
        return englishName;
    }
}
