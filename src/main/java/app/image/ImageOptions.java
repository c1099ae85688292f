/*
 * Holds one shared Glide RequestOptions that centre-crops each image into its view.
 */
package app.image;

import com.bumptech.glide.request.RequestOptions;

/** Glide options shared by the app's images. */
public class ImageOptions {
    public static final RequestOptions defaultOptions = new RequestOptions().centerCrop();
}
