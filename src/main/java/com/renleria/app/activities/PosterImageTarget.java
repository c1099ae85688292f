/*
 * Wraps a Glide bitmap target so the detail activity's loading indicator follows the load. The
 * indicator is shown when a load starts and hidden on success, failure or clear. On clear, the
 * activity's backdrop image is reset to a placeholder drawable.
 */
package com.renleria.app.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renleria.app.R;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import com.bumptech.glide.request.transition.Transition;

public class PosterImageTarget extends BitmapImageViewTarget {

    /**
     * Views are looked up through the activity this callback holds, passed to static
     * ShowDetailActivity helpers.
     */
    public final DetailCallback detailCallback;

    public PosterImageTarget(DetailCallback detailCallback, ImageView view) {

        super(view);
        this.detailCallback = detailCallback;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {

        super.onLoadStarted(placeholder);
        ShowDetailActivity.getLoadingProgress(detailCallback.activity).setVisibility(View.VISIBLE);
    }

    public void setPosterBitmap(Bitmap poster, Transition<? super Bitmap> animation) {

        // The superclass puts the bitmap into the wrapped ImageView before the indicator is
        // hidden.
        super.onResourceReady(poster, animation);
        ShowDetailActivity.getLoadingProgress(detailCallback.activity).setVisibility(View.GONE);
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Glide's success callback goes through setPosterBitmap, so calling it directly also hides
        // the indicator.
        setPosterBitmap(resource, transition);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {

        super.onLoadFailed(errorDrawable);
        ShowDetailActivity.getLoadingProgress(detailCallback.activity).setVisibility(View.GONE);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

        super.onLoadCleared(placeholder);
        // The backdrop is looked up from the activity, not taken from this target's view.
        ShowDetailActivity.getBackdropImage(detailCallback.activity).setImageResource(R.drawable.poster_placeholder);
        ShowDetailActivity.getLoadingProgress(detailCallback.activity).setVisibility(View.GONE);
    }
}
