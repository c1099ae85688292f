/*
 * Gson fills the private fields through their @SerializedName keys, and because there are no
 * setters only the getters expose them.
 */
package language;

import com.google.gson.annotations.SerializedName;

/** A language of TMDB's configuration list. */
public class Language {
    @SerializedName("iso_639_1")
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
