/*
 * Glide target for an already decoded PictureDrawable. ImageViewTarget handles placeholders and
 * errors, and setResource switches the view to a software layer before setting the drawable.
 */
package util;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/** Shows an SVG picture in an ImageView; a picture draws only in software. */
public class SvgViewTarget extends ImageViewTarget<PictureDrawable> {

    public SvgViewTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(PictureDrawable resource) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setImageDrawable(resource);
    }
}
