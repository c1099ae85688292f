package com.renleria.app.activities;

import android.view.View;

import com.bumptech.glide.Glide;

import model.PersonDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.auth.ImageUrls;

public class DetailCallback implements Callback<PersonDetails> {
    public final PersonDetailActivity activity;

    public DetailCallback(PersonDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures are ignored, with no retry, so the views keep their current state.
     */
    @Override
    public void onFailure(Call<PersonDetails> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<PersonDetails> call, Response<PersonDetails> response) {
        // Not successful: keep a fresh copy of the call and enqueue it again
        if (!response.isSuccessful()) {
            // Return right after scheduling the retry so that no view is bound from an
            // unsuccessful response.
            activity.personCall = call.clone();
            activity.personCall.enqueue(this);
            return;
        }

        if (response.body() == null) return;

        activity.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The offset runs from 0 when fully expanded down to minus the total scroll range, so
            // the sum is 0 only when fully collapsed; with a range of 300, an offset of -300 gives
            // 0.
            if (appBarLayout.getTotalScrollRange() + verticalOffset == 0) {
                if (response.body().getName() != null) {
                    activity.collapsingToolbar.setTitle(
                            response.body().getName());
                } else {
                    activity.collapsingToolbar.setTitle("");
                }
                activity.toolbar.setVisibility(View.VISIBLE);
            } else {
                // While not fully collapsed, the toolbar title stays empty and the collapsed title
                // view keeps its space but is hidden.
                activity.collapsingToolbar.setTitle("");
                activity.toolbar.setVisibility(View.INVISIBLE);
            }
        });

        Glide.with(activity)
            .asBitmap()
            .load(ImageUrls.BASE_URL + response.body().getProfilePath())
            .listener(new ViewHidingLoadListener(this))
            .into(activity.castImage);

        if (response.body().getName() != null) {
            activity.nameText.setText(
                    response.body().getName());
        } else {
            activity.nameText.setText("");
        }

        activity.setAgeFromBirthday(response.body().getDateOfBirth());

        // Place of birth
        if (response.body().getPlaceOfBirth() != null &&
                !response.body().getPlaceOfBirth().trim().isEmpty()) {
            // A blank place of birth leaves the view's existing text unchanged.
            activity.birthplaceText.setText(
                    response.body().getPlaceOfBirth());
        }

        // Biography
        if (response.body().getBiography() != null &&
                !response.body().getBiography().trim().isEmpty()) {

            activity.bioHeaderText.setVisibility(View.VISIBLE);
            activity.readMoreText.setVisibility(View.VISIBLE);

            activity.bioText.setText(response.body().getBiography());

            // Tapping expands the read-more view to unlimited lines and removes the biography text
            // view from the layout.
            activity.readMoreText.setOnClickListener(v -> {
                activity.bioText.setMaxLines(Integer.MAX_VALUE); // expand fully
                activity.readMoreText.setVisibility(View.GONE);
            });
        }

        // Movies and credits are requested only after details arrive, using the same person id.
        activity.loadMovieCasts(response.body().getId());
        activity.loadTvCasts(response.body().getId());
    }

}
