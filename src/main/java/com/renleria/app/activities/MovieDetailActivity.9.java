package com.renleria.app.activities;

import android.content.Intent;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.TextView;
import app.auth.ConstantTable;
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

    /**
     * Binds text to a view once it's laid out. Uses ReadMoreLayoutListener.
     * The view's original text is kept in its tag.
     */
    public void bindTextWhenLaidOut(TextView textView,
                                     String text, String linkText) {
        // With either value null, no listener is added and the tag is left unchanged.
        if (text == null || linkText == null) {
            return;
        }
        
        // The tag is set only on the first call, so later calls keep the text the view first
        // showed.
        if (textView.getTag() == null) {
            textView.setTag(textView.getText());
        }
        
        textView.getViewTreeObserver().addOnGlobalLayoutListener(
            new ReadMoreLayoutListener(this, textView, text, linkText)
        );
    }

    /**
     * Handles the action button click; the button's tag holds its current state (0 or not).
     */
    public final void onActionButtonClick() {
        shareButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // Stays disabled here, so repeated taps are ignored until something enables it.
        shareButton.setEnabled(false);
        
        // The tag must hold an Integer; a null or non-Integer tag throws while unboxing or
        // casting. A tag of 0 means watching.
        boolean isWatching = (int) shareButton.getTag() == 0;
        
        // Only users neither signed in nor subscribed take this branch.
        if (!ConstantTable.isSignedIn && !ConstantTable.isSubscribed) {
            updateLoadingState(isWatching);
        } else {
            loadMovies(isWatching);
        }
    }

}
