package com.renleria.app.activities;

import android.graphics.Bitmap;
import android.view.View;

import c4.FeatureFlags;

import f4.ItemFeed;

import v4.Binding;

import w4.LoadTarget;

/**
 * Hides the detail screen's progress view when the bitmap load ends, on success or failure alike.
 */
public class ViewHidingLoadListener implements Binding<Bitmap> {
    private final PersonDetailActivity.DetailCallback detailCallback;

    public ViewHidingLoadListener(PersonDetailActivity.DetailCallback detailCallback) {
        this.detailCallback = detailCallback;
    }

    @Override
    public boolean onLoadFailed(ItemFeed ItemFeed , Object model, LoadTarget target, boolean isFirstResource) {
        // Hidden on failure too, so the progress view never stays visible after a failed load.
        PersonDetailActivity.getProgressView(detailCallback.activity).setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, LoadTarget<Bitmap> target, FeatureFlags dataSource, boolean isFirstResource) {
        PersonDetailActivity.getProgressView(detailCallback.activity).setVisibility(View.GONE);
        return false;
    }
}
