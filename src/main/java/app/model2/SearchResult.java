package app.model2;

import com.google.gson.annotations.SerializedName;

public class SearchResult {
    @SerializedName("id")
    private Integer id;
    @SerializedName("tmdb_id")
    private Integer tmdbId;
    @SerializedName("type")
    private String mediaType;

    public Integer getId() {
        return id;
    }

    public Integer getTmdbId() {
        return tmdbId;
    }

    public boolean isMovie() {
        return "movie".equals(mediaType);
    }
}
