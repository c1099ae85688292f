/*
 * Holds eight strings describing one video entry, set together by the constructor and read back
 * through getters or toString; nothing is validated or parsed, so nulls and any format pass
 * through unchanged.
 */
package app.media;

public class RecentVideo {
    /**
     * Fields are public, so callers can overwrite them directly, bypassing the getters.
     */
    public String videoId;
    public String videoIMDBId;
    public String videoPoster;
    public String videoTitle;
    public String videoDate;
    public String videoType;
    /**
     * Season and episode numbers stay strings, so no numeric range is checked.
     */
    public String videoSeasonNo;
    public String videoEpisodeNo;

    /**
     * Arguments bind to fields purely by position, so swapping two of these same-typed strings
     * still compiles.
     */
    public RecentVideo(String videoId, String videoIMDBId, String videoPoster, String videoTitle, String videoDate, String videoType, String videoSeasonNo, String videoEpisodeNo) {
        this.videoId = videoId;
        this.videoIMDBId = videoIMDBId;
        this.videoPoster = videoPoster;
        this.videoTitle = videoTitle;
        this.videoDate = videoDate;
        this.videoType = videoType;
        this.videoSeasonNo = videoSeasonNo;
        this.videoEpisodeNo = videoEpisodeNo;
    }

    @Override
    public String toString() {
        // Labels the object "Recent" and quotes each value; a null field prints as null inside its
        // quotes.
        return "Recent{" +
                "videoId='" + videoId + '\'' +
                ", videoIMDBId='" + videoIMDBId + '\'' +
                ", videoPoster='" + videoPoster + '\'' +
                ", videoTitle='" + videoTitle + '\'' +
                ", videoDate='" + videoDate + '\'' +
                ", videoType='" + videoType + '\'' +
                ", videoSeasonNo='" + videoSeasonNo + '\'' +
                ", videoEpisodeNo='" + videoEpisodeNo + '\'' +
                '}';
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoIMDBId() {
        return videoIMDBId;
    }

    public String getVideoPoster() {
        return videoPoster;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoDate() {
        return videoDate;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getVideoSeasonNo() {
        return videoSeasonNo;
    }

    public String getVideoEpisodeNo() {
        return videoEpisodeNo;
    }
}
