/*
 * Builds the pages of a ViewPager-style slider from a list of SliderItem objects: instantiateItem
 * inflates a page, fills its title, overview, rating and year, loads the backdrop with Glide,
 * binds a logo and sets a click that opens a movie or show detail screen. The sourceType chosen at
 * construction switches between two data conventions. PANEL items carry full image and logo URLs
 * and must name "movie" or "tv" to open anything. TMDB items carry relative paths, which get a
 * base prefix, and movie logos are fetched per item through the Retrofit API. Each logo path
 * toggles the page between showing the title text and showing a logo image.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renleria.app.R;
import com.renleria.app.activities.MovieDetailActivity;
import com.renleria.app.activities.ShowDetailActivity;

import app.api.ApiClient;
import app.api.TmdbApi;
import com.bumptech.glide.RequestBuilder;
import app.auth.ConstantTable;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.engine.GlideException;
import app.brand.BrandLogos;
import app.brand.Logo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import slider.SliderItem;
import com.bumptech.glide.load.DataSource;
import com.caverock.androidsvg.SVG;
import com.bumptech.glide.request.target.Target;
import util.SvgLogoTarget;
import app.auth.ImageUrls;

import java.util.List;
import java.util.Objects;

/**
 * Each page view doubles as the pager's key object: instantiateItem returns the inflated view,
 * isViewFromObject compares by identity, and destroyItem removes that same view from the
 * container.
 */
public class SliderAdapter extends PagerAdapter {

    /**
     * Static, so it is shared by every adapter instance and holds only the most recently enqueued
     * movie-images request; each loadMovieLogo call overwrites it.
     */
    public static Call imagesCall;
    public final Context context;
    /**
     * Raw list whose elements are cast to SliderItem when read. updateItems clears and refills
     * this same object, so the list passed in must be mutable.
     */
    public List items;
    /**
     * Page cap; zero or a negative value means no cap.
     */
    public final int limit;
    /**
     * Fixed per adapter; it decides URL building in getImageUrl, logo handling in bindLogo and the
     * click routing in instantiateItem.
     */
    public final SliderType sourceType;

    public enum SliderType {
        TMDB,
        PANEL
    }

    public SliderAdapter(Context context, List items, int limit, SliderType sourceType) {
        this.context = context;
        this.items = items;
        this.limit = limit;
        this.sourceType = sourceType;
    }

    @Override
    public int getCount() {
        // With 10 items and limit 5 the pager shows 5 pages; with limit 0 it shows all 10; with
        // limit 20 and 3 items it shows 3.
        int count = limit > 0 ? Math.min(items.size(), limit) : items.size();
        items.size();
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false so the view can be added explicitly further down, after
        // all binding is done.
        View view = LayoutInflater.from(context).inflate(R.layout.slider_item, container, false);

        SliderItem item = (SliderItem) items.get(position);
        item.getSliderId();
        item.getSliderTitle();
        Objects.toString(sourceType);

        ImageView imageView = view.findViewById(R.id.imageview);
        TextView textView = view.findViewById(R.id.textView);
        TextView description = view.findViewById(R.id.description);
        TextView ratingTxt = view.findViewById(R.id.ratingTxt);
        TextView yearTxt = view.findViewById(R.id.yearTxt);
        ImageView imagePoster = view.findViewById(R.id.image_view_poster);
        View linear = view.findViewById(R.id.lyt_parent);

        textView.setText(item.getSliderTitle());
        description.setText(item.getSliderOverview());

        double rating = item.getSliderRating();
        // Ratings of zero or below show "N/A". Otherwise one decimal is used in the default
        // locale, so 7.25 becomes "7.3", and some locales use a comma separator.
        ratingTxt.setText(rating > 0 ? String.format("%.1f", rating) : "N/A");

        String releaseDate = item.getSliderReleaseDate();
        yearTxt.setText(releaseDate != null ? releaseDate : "");

        // Computed once and captured by the failure listener, so the log message names the exact
        // URL that was requested.
        String imageUrl = getImageUrl(item);

        ((RequestBuilder) Glide.with(context)
                .load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException error, Object model, Target target, boolean firstResource) {
                        Log.e("UnifiedSliderAdapter", "Failed to load image: " + imageUrl, error);
                        // Returning false lets Glide carry on with its normal handling, so a
                        // failure is only logged here and the ImageView keeps whatever Glide puts
                        // there.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource source, boolean firstResource) {
                        return onResourceLoaded((Drawable) resource, model, target, source, firstResource);
                    }

                    public boolean onResourceLoaded(Drawable drawable, Object model, Target target, DataSource source, boolean firstResource) {
                        // Returning false lets Glide set the cross-faded drawable on imageView as
                        // usual.
                        return false;
                    }
                }))
                .into(imageView);

        // Runs before the page is attached. For TMDB movies the logo arrives asynchronously, after
        // the view is already in the container.
        bindLogo(item, imagePoster, textView);

        container.addView(view);

        // The item at this position is captured for the click lambda. The id must parse as an int,
        // because each detail screen receives it as an integer extra.
        SliderItem finalItem = (SliderItem) items.get(position);
        linear.setOnClickListener(v -> {
            finalItem.getSliderId();
            finalItem.getSliderMediaType();
            Objects.toString(sourceType);

            // PANEL items open a screen by media type, and types other than "movie" or "tv" do
            // nothing. TMDB items open the show screen for "tv" and the movie screen otherwise.
            if (sourceType == SliderType.PANEL) {
                if ("movie".equals(finalItem.getSliderMediaType())) {
                    Intent i = new Intent(context, MovieDetailActivity.class);
                    i.putExtra("movie_id", Integer.parseInt(finalItem.getSliderId()));
                    context.startActivity(i);
                } else if ("tv".equals(finalItem.getSliderMediaType())) {
                    Intent i = new Intent(context, ShowDetailActivity.class);
                    i.putExtra("tv_show_id", Integer.parseInt(finalItem.getSliderId()));
                    context.startActivity(i);
                }
            } else if ("tv".equals(finalItem.getSliderMediaType())) {
                Intent i = new Intent(context, ShowDetailActivity.class);
                i.putExtra("tv_show_id", Integer.parseInt(finalItem.getSliderId()));
                context.startActivity(i);
            } else {
                Intent i = new Intent(context, MovieDetailActivity.class);
                i.putExtra("movie_id", Integer.parseInt(finalItem.getSliderId()));
                context.startActivity(i);
            }
        });

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned for this position.
        container.removeView((View) object);
    }

    /**
     * Prefers the backdrop over the poster and treats null and empty the same. For PANEL the value
     * is used as given; for TMDB it is appended to ImageUrls.BASE. When both are missing the
     * result is an empty string rather than null.
     */
    public final String getImageUrl(SliderItem item) {
        String backdrop = item.getSliderBackdrop();
        String poster = item.getSliderPoster();
        Objects.toString(sourceType);

        if (sourceType == SliderType.PANEL) {
            if (backdrop != null && !backdrop.isEmpty()) return backdrop;
            if (poster != null && !poster.isEmpty()) return poster;
        } else {
            if (backdrop != null && !backdrop.isEmpty()) {
                return ImageUrls.BASE + backdrop;
            }
            if (poster != null && !poster.isEmpty()) {
                return ImageUrls.BASE + poster;
            }
        }

        return "";
    }

    /**
     * PANEL items load the logo URL stored on the item. TMDB items fetch logos only for "movie"
     * media, and every other type keeps the title text.
     */
    public final void bindLogo(SliderItem item, ImageView logoView, TextView fallbackText) {
        String logo = item.getSliderLogo();

        if (sourceType == SliderType.PANEL) {
            // The literal string "null", in any case, counts as missing along with null and empty,
            // and the text title is shown instead.
            if (logo == null || logo.isEmpty() || "null".equalsIgnoreCase(logo)) {
                showTextHideImage(fallbackText, logoView);
                return;
            }

            loadLogo(logo, logoView, fallbackText);
            return;
        }

        // Regular slider mode
        if ("movie".equals(item.getSliderMediaType())) {
            loadMovieLogo(item.getSliderId(), logoView, fallbackText, context);
        } else {
            showTextHideImage(fallbackText, logoView);
        }
    }

    /**
     * Takes the first logo tagged "en" that has a file path, prefixes it with ImageUrls.LOGO_BASE
     * and loads it. Any non-success response, empty body, empty logo list, missing English logo or
     * network failure falls back to the title text. The method is static, so it gets the Context
     * passed in rather than the adapter's field.
     */
    public static void loadMovieLogo(String movieId, ImageView logoView, TextView text, Context context) {
        try {
            // A non-numeric id throws NumberFormatException here, before any request is made, and
            // the catch block at the end shows the title text.
            int id = Integer.parseInt(movieId);

            (imagesCall = ApiClient.getClient(context).create(TmdbApi.class).getMovieImages(id, ConstantTable.apiKey)).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (!response.isSuccessful() || response.body() == null || ((BrandLogos) response.body()).getLogos().isEmpty()) {
                        // No logos available, hide logoView and show text
                        showText(text, logoView);
                        return;
                    }

                    // Find the English logo
                    String logoUrl = null;
                    // Only the first matching English logo is used. Logos in other languages are
                    // ignored even when no English one exists, which leads to the text fallback
                    // below.
                    for (Logo logo : ((BrandLogos) response.body()).getLogos()) {
                        if (logo != null && logo.getFilePath() != null
                                && "en".equalsIgnoreCase(logo.getIso6391())) {
                            logoUrl = ImageUrls.LOGO_BASE + logo.getFilePath();
                            break;
                        }
                    }

                    if (logoUrl == null || logoUrl.isEmpty() || logoUrl.equalsIgnoreCase("null")) {
                        // No valid logo URL, show text instead
                        showText(text, logoView);
                        return;
                    }

                    // Hide the title text while the logo loads
                    text.setVisibility(View.GONE);

                    // Check if it's SVG and load accordingly
                    if (logoUrl.toLowerCase().endsWith(".svg")) {
                        // The extension check is done on the lowercased URL, so ".SVG" also takes
                        // this path. SVGs decode as SVG into SvgLogoTarget, not as bitmaps.
                        Glide.with(context)
                                .as(SVG.class)
                                .load(logoUrl)
                                .apply(new RequestOptions().placeholder(R.drawable.placeholder))
                                .listener(new RequestListener() {
                                    @Override
                                    public boolean onLoadFailed(GlideException error, Object model, Target target, boolean firstResource) {
                                        // Failed to load the logo, show the title text
                                        text.setVisibility(View.VISIBLE);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource source, boolean firstResource) {
                                        Objects.requireNonNull(resource);
                                        // The decoded SVG is only null-checked; the handler needs
                                        // only the visibility change, and SvgLogoTarget receives
                                        // the resource from Glide.
                                        return onResourceLoaded(null, model, target, source, firstResource);
                                    }

                                    public boolean onResourceLoaded(SVG svg, Object model, Target target, DataSource source, boolean firstResource) {
                                        // Logo loaded, show the ImageView and hide the text view
                                        logoView.setVisibility(View.VISIBLE);
                                        text.setVisibility(View.GONE);
                                        return false;
                                    }
                                })
                                .into(new SvgLogoTarget(logoView));
                    } else {
                        // Non-SVG logos load as bitmaps
                        ((RequestBuilder) Glide.with(context)
                                .asBitmap()
                                .load(logoUrl)
                                .placeholder(R.drawable.placeholder)
                                .listener(new RequestListener() {
                                    @Override
                                    public boolean onLoadFailed(GlideException error, Object model, Target target, boolean firstResource) {
                                        // Failed to load the logo, show the title text
                                        text.setVisibility(View.VISIBLE);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource source, boolean firstResource) {
                                        return onResourceLoaded((Bitmap) resource, model, target, source, firstResource);
                                    }

                                    public boolean onResourceLoaded(Bitmap bitmap, Object model, Target target, DataSource source, boolean firstResource) {
                                        // Logo loaded, hide the text view on top of the logo
                                        logoView.setVisibility(View.VISIBLE); // Show the logo
                                        text.setVisibility(View.GONE); // Hide the text
                                        return false;
                                    }
                                }))
                                .into(logoView);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    showText(text, logoView);
                }
            });
        } catch (Exception e) {
            // Catches the parse failure above and any exception thrown while building or enqueuing
            // the request, so callers never see an exception from this method.
            showTextHideImage(text, logoView);
        }
    }

    /**
     * Plain alias for showTextHideImage, used by the request and load callbacks.
     */
    public static void showText(TextView text, ImageView logoView) {
        showTextHideImage(text, logoView);
    }

    public static void showTextHideImage(TextView title, ImageView logoView) {
        title.setVisibility(View.VISIBLE); // Show the text when the logo is unavailable
        logoView.setVisibility(View.GONE); // Hide the logo view
    }

    /**
     * Switches to the logo view before the request starts, so the placeholder is visible while
     * loading. Any load failure is logged and switches back to the title text.
     */
    public final void loadLogo(String logoUrl, ImageView logoView, TextView text) {
        text.setVisibility(View.GONE);
        logoView.setVisibility(View.VISIBLE);

        // SVG logos need the SVG decoder and SvgLogoTarget target. Everything else loads as
        // a bitmap straight into the ImageView.
        if (logoUrl.toLowerCase().endsWith(".svg")) {
            Glide.with(context)
                    .as(SVG.class)
                    .load(logoUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder))
                    .listener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException error, Object model, Target target, boolean firstResource) {
                            Log.e("SliderAdapter", "Failed to load SVG logo: " + logoUrl, error);
                            showText(text, logoView);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource source, boolean firstResource) {
                            Objects.requireNonNull(resource);
                            // As with the movie-logo path, the SVG object is only null-checked and
                            // not passed on; the target draws it.
                            return onResourceLoaded(null, model, target, source, firstResource);
                        }

                        public boolean onResourceLoaded(SVG svg, Object model, Target target, DataSource source, boolean firstResource) {
                            logoView.setVisibility(View.VISIBLE);
                            text.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(new SvgLogoTarget(logoView));
        } else {
            ((RequestBuilder) Glide.with(context)
                    .asBitmap()
                    .load(logoUrl)
                    .placeholder(R.drawable.placeholder)
                    .listener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException error, Object model, Target target, boolean firstResource) {
                            Log.e("SliderAdapter", "Failed to load bitmap logo: " + logoUrl, error);
                            showText(text, logoView);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource source, boolean firstResource) {
                            return onResourceLoaded((Bitmap) resource, model, target, source, firstResource);
                        }

                        public boolean onResourceLoaded(Bitmap bitmap, Object model, Target target, DataSource source, boolean firstResource) {
                            logoView.setVisibility(View.VISIBLE);
                            text.setVisibility(View.GONE);
                            return false;
                        }
                    }))
                    .into(logoView);
        }
    }

    /**
     * The identity check matters: when newItems is the same list, clearing first would empty it
     * before addAll copies it, leaving the slider with no items. The pager is notified in both
     * cases.
     */
    public void updateItems(List newItems) {
        if (items != newItems) {
            items.clear();
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }
}
