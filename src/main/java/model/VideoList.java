/*
 * Gson maps the "results" key onto the videos list.
 */
package model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class VideoList {
    @SerializedName("results")
    private List<VideoItem> videos;

    public List<VideoItem> getVideos() {
        return videos;
    }
}
