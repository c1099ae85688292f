package com.renleria.app.activities;

import android.content.Intent;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;

import app.auth.ConstantTable;
import app.auth.UserSession;
import base.BaseActivity;
import com.renleria.app.R;
import java.text.SimpleDateFormat;
import java.util.Date;
import app.player.ServerDialogFragment;

public class MovieDetailActivity extends BaseActivity {

    // The play label and the Play card's click, taken out of onCreate and bindShareData until
    // the play flow joins the class.
    public app.media.RecentVideo dialog = null;

    public final void bindPlayButton() {
        // The stored event is keyed by the movie id as a string plus the type "movie", and its
        // presence decides whether the button reads resume or play.
        isLoading = tracking.EventLogger.hasEvent(this, String.valueOf(movieId), "movie");
        if(isLoading){
            castTextView.setText(getString(R.string.resume_watching));
            // The saved event is only read when one exists, so dialog stays unset otherwise.
            dialog = tracking.EventLogger.getEvent(this, String.valueOf(movieId), "movie");
        } else
            castTextView.setText(getString(R.string.play));
        final MovieDetailActivity activity = this;
        activity.cardView.setOnClickListener(new android.view.View.OnClickListener() { 
            @Override 
            public void onClick(android.view.View view) { 
                activity.onWatchClicked(); } 
        });
    }

    /* =========================================================
       WATCH MOVIE
       ========================================================= */
    public final void onWatchClicked() {

        // Signed-in users outside free mode go straight to the server picker and skip the
        // release-date check below.
        if (UserSession.isLoggedIn() && !ConstantTable.isFreeMode) {
            ServerDialogFragment.newInstance(
                    getSupportFragmentManager(),
                    String.valueOf(movieId),
                    "movie",
                    movieIdKey,
                    0,0
            );
            return;
        }

        Date releasedDate = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Any text that does not parse as yyyy-MM-dd throws, leaves releasedDate null, and the
            // click then does nothing. The default lenient parser rolls out-of-range fields over,
            // so "2024-13-01" becomes a date in 2025.
            releasedDate = sdf.parse(movieTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (releasedDate == null) return;

        // The parsed date is local midnight, so a date of today already counts as released.
        if (releasedDate.after(new Date()))
            Toast.makeText(MovieDetailActivity.this,R.string.movie_not_published, Toast.LENGTH_SHORT).show();
        else {
            // When isLoading is true, the user chooses between resuming and picking a new link.
            // Otherwise links open directly.
            if (isLoading) {
                new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                        .setTitle(getResources().getString(R.string.continue_watching_title))
                        .setMessage(getResources().getString(R.string.continue_watching_message))
                        .setPositiveButton(getResources().getString(R.string.continue_watching_yes), (dialog, which) -> {
                            dialog.dismiss();
                            playContinueWatching();
                        })
                        .setNegativeButton(getResources().getString(R.string.pick_new), (dialog, which) -> {
                            dialog.dismiss();
                            openLinks();
                        })
                        .show();
            } else {
                openLinks();
            }
        }
    }



    public final void openLinks() {
        // Outside direct-links mode, LinksActivity opens with no subscription or refresh checks.
        if (!ConstantTable.isDirectLinks) {
            Intent intent = new Intent(MovieDetailActivity.this, LinksActivity.class);
            intent.putExtra("type", "movie");
            intent.putExtra("server", "number");
            intent.putExtra("videoID", String.valueOf(movieId));
            intent.putExtra("imdbID", movieTitleKey);
            intent.putExtra("title", movieIdKey);
            intent.putExtra("castImageUrl", movieId2);
            intent.putExtra("videoDate", movieTitle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            // Both LinksActivity intents must carry the same extras, because LinksActivity may be
            // reached by either path.
            if (isSubscribed) {
                if (isRefreshing) {
                    Intent intent = new Intent(MovieDetailActivity.this, LinksActivity.class);
                    intent.putExtra("type", "movie");
                    intent.putExtra("server", "number");
                    intent.putExtra("videoID", String.valueOf(movieId));
                    intent.putExtra("imdbID", movieTitleKey);
                    intent.putExtra("title", movieIdKey);
                    intent.putExtra("castImageUrl", movieId2);
                    intent.putExtra("videoDate", movieTitle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else Toast.makeText(this, "No videos found", Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(this, "Please wait, still loading...", Toast.LENGTH_SHORT).show();
        }
    }

}
