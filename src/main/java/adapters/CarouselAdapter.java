/*
 * Fixes PosterAdapter's third argument to "poster"; all binding and layout come from
 * PosterAdapter.
 */
package adapters;

import android.content.Context;

import java.util.List;

import app.feed.MediaItem;

/** The poster grid of a mixed (movies and shows) home-menu section: PosterAdapter in poster mode. */
public class CarouselAdapter extends PosterAdapter {
    public CarouselAdapter(Context context, List<MediaItem> items) {
        super(context, items, "poster");
    }
}
