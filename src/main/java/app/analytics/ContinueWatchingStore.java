/*
 * Stores every entry as JSON text in one private preferences file, under keys built by the two key
 * helpers. "recent:" keys hold one RecentVideo per title, and "position:" keys hold one
 * MediaEpisode per episode. Writes use apply, so readers in the same process see them at once
 * while the disk write happens later.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.media.MediaEpisode;
import app.media.RecentVideo;

/**
 * The continue-watching store: the last video watched of each title (RecentVideo) and the position reached in
 * each stream (MediaEpisode), kept in shared preferences. A movie's season and episode are "0".
 */
public class ContinueWatchingStore {
    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("continue_watching", Context.MODE_PRIVATE);
    }

    /**
     * The title key is the type, then the id: key("123", "movie") gives "movie:123".
     */
    private static String key(String id, String type) {
        return type + ":" + id;
    }

    private static String key(String id, String type, String season, String episode) {
        // A null season or episode becomes "0". Season 1, episode 3 of tv 55 gives "tv:55:1:3",
        // and a movie with nulls gives "movie:123:0:0", the same key as passing "0".
        return key(id, type) + ":" + (season == null ? "0" : season) + ":" + (episode == null ? "0" : episode);
    }

    /** Records the position reached, and the title as the last one watched. */
    public static void record(Context context, RecentVideo video, MediaEpisode position) {
        // Both entries go in one edit, and each overwrites any earlier entry under the same key.
        prefs(context).edit()
                .putString("recent:" + key(video.videoId, video.videoType), GSON.toJson(video))
                .putString("position:" + key(position.id, position.type, position.season, position.episode), GSON.toJson(position))
                .apply();
    }

    /** Every title in continue watching. */
    public static List<RecentVideo> getAll(Context context) {
        List<RecentVideo> videos = new ArrayList<>();
        // Every preference is scanned and only "recent:" keys are read; the result is not sorted.
        for (Map.Entry<String, ?> entry : prefs(context).getAll().entrySet()) {
            if (entry.getKey().startsWith("recent:")) {
                videos.add(GSON.fromJson((String) entry.getValue(), RecentVideo.class));
            }
        }
        return videos;
    }

    public static boolean hasEvent(Context context, String id, String type) {
        return getLastWatched(context, id, type) != null;
    }

    public static RecentVideo getLastWatched(Context context, String id, String type) {
        // With no entry, getString gives null, which Gson turns into a null result.
        return GSON.fromJson(prefs(context).getString("recent:" + key(id, type), null), RecentVideo.class);
    }

    public static MediaEpisode findMediaEpisode(Context context, String id, String type, String season, String episode) {
        return GSON.fromJson(prefs(context).getString("position:" + key(id, type, season, episode), null), MediaEpisode.class);
    }

    /** The stream that was playing, or null when none was recorded. */
    public static String resolveUrl(Context context, String id, String type, String season, String episode) {
        MediaEpisode position = findMediaEpisode(context, id, type, season, episode);
        return position == null ? null : position.getMediaUrl();
    }

    /** Removes the title from continue watching: 1 when it was there, 0 otherwise. */
    public static int remove(Context context, String id, String type) {
        // Only the recent entry is removed; the position entries stay, so resolveUrl still finds
        // the stream afterwards.
        if (!hasEvent(context, id, type)) {
            return 0;
        }
        prefs(context).edit().remove("recent:" + key(id, type)).apply();
        return 1;
    }
}
