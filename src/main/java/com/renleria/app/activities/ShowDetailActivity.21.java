package com.renleria.app.activities;

import android.graphics.drawable.Drawable;
import android.view.View;

import base.BaseActivity;
import com.renleria.app.R;
import app.cast.DialogCallbacks;
import models.Season;
import sheets.SeasonBottomSheet;

public class ShowDetailActivity extends BaseActivity implements SeasonBottomSheet.OnVideoEventListener, DialogCallbacks.EpisodeClickListener {

    /**
     * Hides the selector when there are no seasons. A single season is chosen directly with no
     * arrow or click listener, so the picker only opens when there are several.
     */
    public final void refreshSeasonSelector() {
        if (genres == null) {
            tvCastsCall.setVisibility(View.GONE);
            return;
        }
        if (genres.size() == 0) {
            tvCastsCall.setVisibility(View.GONE);
            return;
        }
        tvCastsCall.setVisibility(View.VISIBLE);
        if (genres.size() == 1) {
            selectedSeason = 0;
            tvCastsCall.setText(((Season) genres.get(0)).getName());
            loadEpisodes(((Season) genres.get(0)).getSeasonNumber());
            downloadTask = (Season) genres.get(0);
            return;
        }

        Season first = getFirstEpisode();
        // The selector stays visible, but no episodes load when no first season is found.
        if (first == null)
            return;
        tvCastsCall.setText(first.getName());
        loadEpisodes(first.getSeasonNumber());
        downloadTask = first;
        Drawable img = n.a_2.getDrawable(this, R.drawable.ic_arrow_drop_down);
        tvCastsCall.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        tvCastsCall.setOnClickListener(view -> showSeasonPicker());
        // This index is passed to the picker as the current selection.
        selectedSeason = getEpisodeStatus();

    }

    public final void showSeasonPicker() {
        if(genres==null){
            return;
        }

        //show a dialog for seasons selection
        SeasonBottomSheet.show(getSupportFragmentManager(), genres, selectedSeason);

    }


}
