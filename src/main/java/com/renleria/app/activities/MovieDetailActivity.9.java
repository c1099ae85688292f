package com.renleria.app.activities;

import android.content.Intent;
import base.BaseActivity;
import com.renleria.app.videoplayer.PlayerActivity;
import playback.StreamResolver;

public class MovieDetailActivity extends BaseActivity {

    /**
     * Resumes the continue-watching entry in the player, if a playable URL can be resolved for it.
     */
    public final void playContinueWatching() {
        if (recentVideo == null) {
            return;
        }
        
        String playUrl = StreamResolver.getPlaybackUrl(this,
                recentVideo.getVideoId(),
                recentVideo.getType(),
                recentVideo.getSeasonNo(),
                recentVideo.getEpisodeNo());
        if (playUrl == null) {
            return;
        }
        
        android.content.Intent intent = new android.content.Intent(this, PlayerActivity.class);
        intent.putExtra("type", recentVideo.getType());
        intent.putExtra("server", "array");
        intent.putExtra("videoID", recentVideo.getVideoId());
        intent.putExtra("seasonNo", recentVideo.getSeasonNo());
        intent.putExtra("episodeNo", recentVideo.getEpisodeNo());
        intent.putExtra("imdbID", recentVideo.getImdbId());
        intent.putExtra("title", recentVideo.getTitle());
        intent.putExtra("url", playUrl);
        intent.putExtra("videoCType", recentVideo.getType());
        intent.putExtra("castImageUrl", recentVideo.getCastImageUrl());
        intent.putExtra("videoDate", recentVideo.getVideoDate());
        intent.putExtra("fromContinueWatching", true);
        // setFlags replaces any earlier flags. CLEAR_TOP drops activities above an existing
        // PlayerActivity in the task.
        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
        
        startActivity(intent);
    }

}
