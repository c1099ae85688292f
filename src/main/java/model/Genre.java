package model;

import com.google.gson.annotations.SerializedName;

public class Genre {
    @SerializedName("name")
    private String genreName;

    public String getGenreName() {
        return genreName;
    }
}
