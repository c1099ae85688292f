/*
 * Gson fills the four strings from JSON keys of the same names, and the class has no setters.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class VideoItem {
    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;
    @SerializedName("site")
    private String site;
    @SerializedName("type")
    private String type;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getSite() {
        return site;
    }

    public String getType() {
        return type;
    }
}
