package com.renleria.app.activities;
import android.content.Intent;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;

import com.renleria.app.R;

import app.cast.DialogCallbacks;
import app.home.VideoPlayerCallbacks;
import app.player.ServerDialogFragment;

import app.auth.ConstantTable;
import auth.UserMetadata;
import app.auth.UserSession;

import favorites.FavoriteShowsStore;

import base.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ShowDetailActivity extends BaseActivity implements VideoPlayerCallbacks.OnVideoEventListener, DialogCallbacks.EpisodeClickListener {

    private void openEpisodeWithResume(int i, int i2, String str, boolean z) {
        // Signed-in, non-debug users go straight to the server picker, skipping the publish-date
        // check and the resume prompt.
        if (UserSession.isLoggedIn() && !ConstantTable.DEBUG) {
            ServerDialogFragment.showDialog(getSupportFragmentManager(), String.valueOf(this.pageIndex), "tvshow", this.title, i, i2);
            return;
        }
        Date date;
        try {
            // Month names are parsed in the device locale, so the string must use that locale's
            // month names. If parsing fails, the method returns without any message.
            date = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }
        // Episodes dated after the current moment are blocked with a toast.
        if (date.after(new Date())) {
            Toast.makeText(this, R.string.episode_not_published, Toast.LENGTH_SHORT).show();
            return;
        }
        if (z) {
            ShowDetailActivity showDetailActivity = this;
            new AlertDialog.Builder(showDetailActivity, R.style.MyAlertDialogTheme)
                .setTitle(R.string.continue_watching_title)
                .setMessage(R.string.continue_watching_message)
                .setPositiveButton(R.string.continue_watching_yes, (dialog, which) -> {
                    showDetailActivity.getClass();
                    dialog.dismiss();
                    showDetailActivity.playTvShow(String.valueOf(showDetailActivity.pageIndex), String.valueOf(i), String.valueOf(i2));
                })
                .setNegativeButton(R.string.pick_new, (dialog, which) -> {
                    showDetailActivity.getClass();
                    dialog.dismiss();
                    showDetailActivity.openEpisodeLinks(i, i2, str);
                })
                .show();
            return;
        }
        openEpisodeLinks(i, i2, str);
    }

    private void openLinksActivity(int i, int i2, String str) {
        Intent intent = new Intent(this, LinksActivity.class);
        intent.putExtra("type", "tvshow");
        intent.putExtra("server", "number");
        intent.putExtra("videoID", String.valueOf(this.pageIndex));
        intent.putExtra("seasonNo", String.valueOf(i));
        intent.putExtra("episodeNo", String.valueOf(i2));
        intent.putExtra("title", this.title);
        intent.putExtra("castImageUrl", this.overview);
        intent.putExtra("videoDate", str);
        // NEW_TASK | CLEAR_TOP: an existing LinksActivity above this one is reused rather than
        // stacked again.
        intent.setFlags(335544320);
        startActivity(intent);
    }

    private void setWatchedStatus(boolean z) {
        ShowDetailActivity showDetailActivity = this;
        // The store is read, changed and the icon refreshed on the UI thread. Adding happens only
        // when absent and removing only when present, so repeated calls leave one entry or none.
        runOnUiThread(() -> {
            boolean isFavoriteShow = FavoriteShowsStore.isFavoriteShow(showDetailActivity, showDetailActivity.pageIndex);
            if (z && !isFavoriteShow) {
                FavoriteShowsStore.addFavorite(showDetailActivity, showDetailActivity.pageIndex, showDetailActivity.overview, showDetailActivity.title, showDetailActivity.imageUrl);
            } else if (!z && isFavoriteShow) {
                FavoriteShowsStore.removeFavorite(showDetailActivity, showDetailActivity.pageIndex);
            }
            showDetailActivity.updateFavoriteIcon();
        });
    }

    private void checkAccess() {
        boolean z = new UserMetadata(this).isAllowed(this);
        this.isFavorite = z;
        if (z) {
            Intent intent = new Intent(this, ForbiddenActivity.class);
            // NEW_TASK | CLEAR_TASK empties the back stack, so Back cannot return here.
            intent.setFlags(268468224);
            startActivity(intent);
        } else {
            updateFavoriteIcon();
        }
    }
}
