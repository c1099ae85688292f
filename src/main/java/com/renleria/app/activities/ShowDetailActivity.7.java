package com.renleria.app.activities;

import android.view.HapticFeedbackConstants;
import android.view.View;

import app.auth.ConstantTable;
import app.auth.FavoritesManager;
import base.BaseActivity;
import app.cast.DialogCallbacks;
import app.home.VideoPlayerCallbacks;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShowDetailActivity extends BaseActivity implements VideoPlayerCallbacks.OnVideoEventListener, DialogCallbacks.EpisodeClickListener {

    public static void clearSelection(ShowDetailActivity activity) {
        activity.loadEpisodeLinks();
    }

    // Converts "yyyy-MM-dd" into "dd MMMM yyyy"; returns "" on null or unparsable input.
    public static String formatDate(String dateStr) {
        if (dateStr == null) return "";
        SimpleDateFormat inFmt = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = inFmt.parse(dateStr);
            // The same formatter is reused: after parsing, its pattern switches for output, so
            // "2021-03-05" becomes "05 March 2021", with the month name in the default locale.
            inFmt.applyPattern("dd MMMM yyyy");
            return inFmt.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    private void onActionClicked() {
        View view = playButton;
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // Disabled to block repeat taps while the toggle runs; the local path below re-enables it
        // at once.
        playButton.setEnabled(false);

        // Tag 0 means the show is not yet a favorite, so the click adds it.
        boolean isActive = ((Integer) playButton.getTag()).intValue() == 0;

        // Without login or premium the change is applied locally and no FavoritesManager request
        // is made.
        if (!ConstantTable.isLoggedIn && !ConstantTable.isPremium) {
            setControlsEnabled(isActive);
            return;
        }
        launchDetail(isActive);
    }

    private void setControlsEnabled(boolean isActive) {
        setFavoriteState(!isActive);
        updateFavoriteIcon();
        playButton.setEnabled(true);
        showWatchlistToast(!isActive);
    }

    private void launchDetail(boolean isActive) {
        FavoriteCallback callback = new FavoriteCallback(this, isActive);
        if (isActive) {
            FavoritesManager.addFavorite(this, pageIndex, "tv", callback);
            return;
        }
        FavoritesManager.removeFavorite(this, pageIndex, "tv", callback);
    }

    private void checkPendingRequest() {
        // -1 means no page index is set, so nothing is refreshed.
        if (pageIndex != -1) {
            updateFavoriteIcon();
            if ((ConstantTable.isLoggedIn || ConstantTable.isPremium) && sessionHelper.isReady()) {
                loadFavorites();
            }
        }
    }

    private boolean canPlayVideo() {
        // Logged-in or premium users depend only on session readiness; others go through
        // playerGate.
        if (ConstantTable.isLoggedIn || ConstantTable.isPremium) {
            return sessionHelper.isReady();
        }
        return playerGate.canStream();
    }

}
