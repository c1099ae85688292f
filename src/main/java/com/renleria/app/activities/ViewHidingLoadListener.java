/*
 * Hides the detail activity's progress bar when a Glide bitmap load finishes, whether it fails or
 * succeeds, by reaching the bar through the stored callback's activity field.
 */
package com.renleria.app.activities;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renleria.app.activities.PersonDetailActivity.DetailCallback;

public class ViewHidingLoadListener implements RequestListener<Bitmap> {
    private final DetailCallback detailCallback;

    public ViewHidingLoadListener(DetailCallback detailCallback) {
        this.detailCallback = detailCallback;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        detailCallback.activity.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide still update the target, for example by showing an error
        // placeholder.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        detailCallback.activity.progressBar.setVisibility(View.GONE);
        // Returning false leaves Glide to set the bitmap on the target itself.
        return false;
    }
}
