/*
 * Registers a Glide decoder that turns any InputStream into a PictureDrawable: it parses the
 * stream as SVG, renders it to a Picture, and wraps that in a SimpleResource. applyOptions leaves
 * the builder unchanged, and registerComponents appends the decoder after those already registered
 * for this source and result pair.
 */
package util;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.module.GlideModule;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/** Lets Glide load SVG files as pictures (the manifest names this module). */
public class SvgModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.append(InputStream.class, PictureDrawable.class, new ResourceDecoder<InputStream, PictureDrawable>() {
            @Override
            public boolean handles(InputStream source, Options options) {
                // Accepts every stream without looking at it, so non-SVG data reaches decode and
                // fails there as an IOException.
                return true;
            }

            @Override
            public Resource<PictureDrawable> decode(InputStream source, int width, int height, Options options) throws IOException {
                try {
                    // The requested width and height are not passed on; the picture takes its size
                    // from the SVG itself.
                    return new SimpleResource<>(new PictureDrawable(SVG.getFromInputStream(source).renderToPicture()));
                } catch (SVGParseException e) {
                    // decode may throw only IOException, so the parse error is wrapped with its
                    // cause kept, and Glide treats the load as failed.
                    throw new IOException("Cannot read the SVG", e);
                }
            }
        });
    }
}
