/*
 * Glide target that receives a parsed SVG and shows it in its ImageView. onResourceReady renders
 * the SVG to a Picture and sets it as a PictureDrawable; a failed load shows the error drawable,
 * and clearing restores the placeholder.
 */
package util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caverock.androidsvg.SVG;

/** Glide target that draws a loaded SVG logo into its ImageView (pictures need a software layer). */
public class SvgLogoTarget extends CustomViewTarget<ImageView, SVG> {
    public SvgLogoTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(SVG resource, Transition<? super SVG> transition) {
        // Set before the drawable; nothing in this class resets it, so later images in this view
        // also draw in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setImageDrawable(new PictureDrawable(resource.renderToPicture()));
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }

    @Override
    protected void onResourceCleared(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }
}
