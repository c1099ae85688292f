package com.renleria.app.activities;

import com.renleria.app.R;

import app.auth.ImageUrls;
import auth.ShareHelper;
import base.BaseActivity;
import app.cast.DialogCallbacks;
import app.home.VideoPlayerCallbacks;
import app.media.RecentVideo;
import model.Genre;
import java.util.List;

public class ShowDetailActivity extends BaseActivity implements VideoPlayerCallbacks.OnVideoEventListener, DialogCallbacks.EpisodeClickListener {

    private void showGenreText(List<Genre> genres) {
        String genreText = "";

        // A null list leaves the text empty, and null entries are skipped.
        if (genres != null) {
            for (int i = 0; i < genres.size(); i++) {
                if (genres.get(i) == null) continue;
                // Only the final index omits the separator, so [Drama, Comedy] becomes "Drama,
                // Comedy".
                if (i == genres.size() - 1) {
                    genreText = genreText.concat(genres.get(i).getGenreName());
                } else {
                    genreText = genreText.concat(genres.get(i).getGenreName() + ", ");
                }
            }
        }
        bioText.setText(genreText);
    }

    /**
     * Stores the show's details and wires the share button and the info card.
     */
    private void setupShareButton(Integer tvId, String posterPath, String title, String overview) {
        // A null id stores nothing and sets no listener, so the share button and info card are not
        // wired for this show.
        if (tvId == null) return;

        ImageUrls.ready = true;
        String imagePath = ImageUrls.baseUrl + posterPath;
        // These fields are assigned before checkPendingRequest() and loadEpisodeLinks() run, so
        // those calls see this show's values.
        this.imageUrl = imagePath;
        this.title = title;
        this.overview = overview;
        checkPendingRequest();
        loadEpisodeLinks();

        shareButton.setOnClickListener(v -> ShareHelper.share(ShowDetailActivity.this, getString(R.string.share_tv_show_message, title, getString(R.string.app_name), getString(R.string.app_name), getString(R.string.app_website))));

        // Plays the loaded episode when one is available, otherwise loads it again
        infoCard.setOnClickListener(v -> {
            if (isLoading && recentVideo != null) {
                playTvShow(recentVideo.getVideoTitle(), recentVideo.getVideoId(), recentVideo.getVideoIMDBId());
            } else {
                retryLoading();
            }
        });
    }

}
