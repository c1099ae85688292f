/*
 * Glide listener for the poster bitmap load that hides the activity's progress bar when the load
 * ends, whether it succeeds or fails. On failure it shows a placeholder drawable instead. It
 * reaches the activity through the held ResponseCallback.
 */
package com.renleria.app.activities;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renleria.app.R;

public class PosterLoadListener implements RequestListener<Bitmap> {
    public final ResponseCallback responseCallback;

    public PosterLoadListener(ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        MovieDetailActivity.getPosterImage(responseCallback.activity).setImageResource(R.drawable.poster_placeholder);
        MovieDetailActivity.getProgressBar(responseCallback.activity).setVisibility(View.GONE);
        // Returning false lets Glide carry on with its own failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                   DataSource dataSource, boolean isFirstResource) {
        MovieDetailActivity.getProgressBar(responseCallback.activity).setVisibility(View.GONE);
        // Returning false lets Glide still deliver the bitmap to the target.
        return false;
    }
}
