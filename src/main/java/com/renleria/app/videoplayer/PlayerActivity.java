/*
 * Plays one video with the platform's VideoView. onCreate reads the url, id, type, season and
 * episode from the intent and sets the stream, with a Referer header when one is given. When the
 * screen is opened from continue watching, it seeks to the stored position before starting.
 * onPause pauses playback and records a RecentVideo and a MediaEpisode with the current position
 * and duration in ContinueWatchingStore. The same id, type, season and episode find that position
 * next time.
 */
package com.renleria.app.videoplayer;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.renleria.app.R;

import java.util.HashMap;
import java.util.Map;

import app.analytics.ContinueWatchingStore;
import app.media.MediaEpisode;
import app.media.RecentVideo;

/**
 * Plays the stream in the "url" extra with the platform's video view (the "referer" extra goes with its
 * requests), resumes at the recorded position when opened from continue watching, and records the position
 * into the continue-watching store when it leaves the screen.
 */
public class PlayerActivity extends AppCompatActivity {
    public VideoView videoView;
    public String url, videoType, videoId, seasonNo, episodeNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        url = getIntent().getStringExtra("url");
        videoId = getIntent().getStringExtra("videoID");
        // videoCType takes precedence, and the plain "type" extra is used only when videoCType is
        // absent.
        videoType = getIntent().getStringExtra("videoCType") != null ? getIntent().getStringExtra("videoCType") : getIntent().getStringExtra("type");
        seasonNo = getIntent().getStringExtra("seasonNo");
        episodeNo = getIntent().getStringExtra("episodeNo");
        ((TextView) findViewById(R.id.player_title)).setText(getIntent().getStringExtra("title"));
        videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        // With no url the screen closes before playback. onPause checks the same condition, so
        // nothing is recorded for a missing url.
        if (url == null) {
            finish();
            return;
        }
        // The header map stays empty when no referer was given and is passed either way.
        Map<String, String> headers = new HashMap<>();
        if (getIntent().getStringExtra("referer") != null) {
            headers.put("Referer", getIntent().getStringExtra("referer"));
        }
        videoView.setVideoURI(Uri.parse(url), headers);
        if (getIntent().getBooleanExtra("fromContinueWatching", false)) {
            // Looks up the entry with the same id, type, season and episode that onPause records
            // under, so the seek returns to the position saved at the last pause.
            MediaEpisode position = ContinueWatchingStore.findMediaEpisode(this, videoId, videoType, seasonNo, episodeNo);
            if (position != null && position.getTimestamp() != null) {
                // The timestamp is the millisecond position text that onPause wrote, so "83000"
                // seeks 83 s in.
                videoView.seekTo(Integer.parseInt(position.getTimestamp()));
            }
        }
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (url == null) {
            return;
        }
        // Pausing first fixes the position that is recorded below.
        videoView.pause();
        RecentVideo video = new RecentVideo(videoId, getIntent().getStringExtra("imdbID"), getIntent().getStringExtra("castImageUrl"),
                getIntent().getStringExtra("title"), getIntent().getStringExtra("videoDate"), videoType, seasonNo, episodeNo);
        // Position and duration are stored as millisecond strings. getDuration can report -1 when
        // the stream has no duration yet.
        ContinueWatchingStore.record(this, video, new MediaEpisode(videoId, seasonNo, episodeNo, videoType,
                String.valueOf(videoView.getCurrentPosition()), String.valueOf(videoView.getDuration()), url, "exoplayer"));
    }
}
