package com.renleria.app.activities;

import android.view.View;

import com.bumptech.glide.Glide;

import imageconfig.ImageOptions;

import network.Call;
import network.Response;
import network.Callback;

import model.PersonDetails;

import imageloader.ImageRequestBuilder;

import app.auth.ImageUrls;

public class DetailCallback implements Callback {
    public final PersonDetailActivity activity;

    public DetailCallback(PersonDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures are ignored, with no retry, so the views keep their current state.
     */
    @Override
    public void onLoadFailed(Call call, Throwable t) {
    }

    @Override
    public void onResourceReady(Call call, Response response) {
        // Not successful: keep a fresh copy of the call and enqueue it again
        if (!response.isSuccessful()) {
            // Return right after scheduling the retry so that no view is bound from an
            // unsuccessful response.
            PersonDetailActivity.retryRequest(activity, call.clone());
            PersonDetailActivity.getDetailPresenter(activity).loadDetails(this);
            return;
        }

        if (response.getPersonDetails() == null) return;

        PersonDetailActivity.getAppBarLayout(activity).addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The offset runs from 0 when fully expanded down to minus the total scroll range, so
            // the sum is 0 only when fully collapsed; with a range of 300, an offset of -300 gives
            // 0.
            if (appBarLayout.getTotalScrollRange() + verticalOffset == 0) {
                if (((PersonDetails) response.getPersonDetails()).getName() != null) {
                    PersonDetailActivity.getCollapsingToolbar(activity).setTitle(
                            ((PersonDetails) response.getPersonDetails()).getName());
                } else {
                    PersonDetailActivity.getCollapsingToolbar(activity).setTitle("");
                }
                PersonDetailActivity.getCollapsedTitle(activity).setVisibility(View.VISIBLE);
            } else {
                // While not fully collapsed, the toolbar title stays empty and the collapsed title
                // view keeps its space but is hidden.
                PersonDetailActivity.getCollapsingToolbar(activity).setTitle("");
                PersonDetailActivity.getCollapsedTitle(activity).setVisibility(View.INVISIBLE);
            }
        });

        ((ImageRequestBuilder) Glide.with(activity)
            .ʻʻˎˈʿˎٴـٴᵔˋʻᵢיᵔˋˋٴˈʻʼﹳﾞٴייʼˈʻʽʿʼˋיʻٴˋﹳˋˊˈˈʽˎʿᵎᐧﾞᵢˋٴـˎˎٴיˑᐧﹳייᵢᵔˎˑᵢˎʼʼﾞˑٴʻʻٴˑٴˎﾞˈˈˈᵔˎˑﹳˈˋˋﾞᵔᐧʾʾˎᵎʿʾٴʿ()
            .load(ImageUrls.BASE_URL + ((PersonDetails) response.getPersonDetails()).getProfilePath()))
            .options(ImageOptions.PERSON_OPTIONS)
            .listener(new ProfileImageListener(this))
            .into(PersonDetailActivity.getProfileImageView(activity));

        if (((PersonDetails) response.getPersonDetails()).getName() != null) {
            PersonDetailActivity.getNameTextView(activity).setText(
                    ((PersonDetails) response.getPersonDetails()).getName());
        } else {
            PersonDetailActivity.getNameTextView(activity).setText("");
        }

        PersonDetailActivity.setBirthDate(activity, ((PersonDetails) response.getPersonDetails()).getDateOfBirth());

        // Place of birth
        if (((PersonDetails) response.getPersonDetails()).getPlaceOfBirth() != null &&
                !((PersonDetails) response.getPersonDetails()).getPlaceOfBirth().trim().isEmpty()) {
            // A blank place of birth leaves the view's existing text unchanged.
            PersonDetailActivity.getBirthPlaceView(activity).setText(
                    ((PersonDetails) response.getPersonDetails()).getPlaceOfBirth());
        }

        // Biography
        if (((PersonDetails) response.getPersonDetails()).getBiography() != null &&
                !((PersonDetails) response.getPersonDetails()).getBiography().trim().isEmpty()) {

            PersonDetailActivity.getBiographyContainer(activity).setVisibility(View.VISIBLE);
            PersonDetailActivity.getBiographyText(activity).setVisibility(View.VISIBLE);

            PersonDetailActivity.getReadMoreButton(activity).setText(((PersonDetails) response.getPersonDetails()).getBiography());

            // Tapping expands the read-more view to unlimited lines and removes the biography text
            // view from the layout.
            PersonDetailActivity.getBiographyText(activity).setOnClickListener(v -> {
                PersonDetailActivity.getReadMoreButton(activity).setMaxLines(Integer.MAX_VALUE); // expand fully
                PersonDetailActivity.getBiographyText(activity).setVisibility(View.GONE);
            });
        }

        // Movies and credits are requested only after details arrive, using the same person id.
        PersonDetailActivity.loadMovies(activity, ((PersonDetails) response.getPersonDetails()).getId());
        PersonDetailActivity.loadCredits(activity, ((PersonDetails) response.getPersonDetails()).getId());
    }

}
