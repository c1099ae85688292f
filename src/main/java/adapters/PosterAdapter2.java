/*
 * Shows a list of media items in a RecyclerView as either wide backdrop cards or poster cards,
 * choosing one layout for the whole list from listType. onCreateViewHolder inflates the layout for
 * that view type, and onBindViewHolder hands each item to bindLargeHolder or bindTopHolder. Both
 * binders load an image with Picasso, pick the title and date fields by media type, show a rank
 * badge for the first ten positions and show or hide a tag. Each holder's card click goes to
 * openDetail, which starts the movie or show detail screen for the item at that position.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.R;
import com.renleria.app.activities.MovieDetailActivity;
import com.renleria.app.activities.ShowDetailActivity;
import app.auth.ImageUrls;
import app.feed.MediaItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PosterAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating layouts, looking up drawables and starting detail activities.
     */
    public final Context         context;
    /**
     * Held by reference and read by position on every bind and click, so whoever changes this list
     * must notify the adapter.
     */
    public final List<MediaItem> items;
    /**
     * Only the exact value "backdrop" selects the large cards; any other value, null included,
     * gives poster cards.
     */
    public final String          listType;

    public PosterAdapter2(Context context, List<MediaItem> items, String listType) {
        this.context  = context;
        this.items    = items;
        this.listType = listType;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, 1 for backdrop cards or 0 for poster cards;
        // onCreateViewHolder checks the same numbers.
        return "backdrop".equals(listType) ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot false takes layout params from the parent but leaves
        // attaching the view to RecyclerView.
        if (viewType == 1) {
            return new LargePosterHolder(
                    inflater.inflate(R.layout.item_poster_large, parent, false));
        }
        return new TopPosterHolder(
                inflater.inflate(R.layout.item_top_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaItem item = items.get(position);
        // Dispatches on the holder's class rather than the view type, so an unknown holder class
        // is not bound at all.
        if (holder instanceof LargePosterHolder) {
            bindLargeHolder((LargePosterHolder) holder, item, position);
        } else if (holder instanceof TopPosterHolder) {
            bindTopHolder((TopPosterHolder) holder, item, position);
        }
    }

    @Override
    public int getItemCount() { return items.size(); }

    // ── Binding ─────────────────────────────────────────────────

    public final void bindLargeHolder(@NonNull LargePosterHolder h, MediaItem item, int position) {
        // Large cards prefer the backdrop and fall back to the poster; if both paths are null, no
        // image request is made.
        String posterUrl = null;
        if (item.getBackdropPath() != null) {
            posterUrl = ImageUrls.BACKDROP_BASE_URL + item.getBackdropPath();
        } else if (item.getPosterPath() != null) {
            posterUrl = ImageUrls.POSTER_BASE_URL + item.getPosterPath();
        }
        if (posterUrl != null) {
            Picasso.get().load(posterUrl).fit().centerCrop().into(h.posterImage);
        }

        String title = "";
        // Movies use title and TV items use name; any other media type, or a null field, leaves
        // the title empty.
        if ("movie".equals(item.getMediaType())) {
            if (item.getTitle() != null) title = item.getTitle();
        } else if ("tv".equals(item.getMediaType())) {
            if (item.getName() != null) title = item.getName();
        }
        h.titleText.setText(title);

        // A null or zero rating hides the view with GONE; otherwise 8.46 is formatted as "8.5 ★"
        // in the default locale.
        if (item.getVoteAverage() != null && item.getVoteAverage() > 0) {
            h.ratingText.setVisibility(View.VISIBLE);
            h.ratingText.setText(String.format("%.1f", item.getVoteAverage()) + " ★");
        } else {
            h.ratingText.setVisibility(View.GONE);
        }

        String releaseDate = "";
        if ("movie".equals(item.getMediaType())) {
            if (item.getReleaseDate() != null) releaseDate = item.getReleaseDate();
        } else if ("tv".equals(item.getMediaType())) {
            if (item.getFirstAirDate() != null) releaseDate = item.getFirstAirDate();
        }
        h.releaseDateText.setText(releaseDate);

        // The badge follows the item's place in the list, not any field of the item.
        showRankBadge(h.rankImage, position);

        // ── Poster tag ────────────────────────────────────────
        String tag = items.get(position).getPosterTag();
        // A tag that is null, blank, or the literal text "null" in any letter case is treated as
        // absent.
        if (tag == null || tag.trim().isEmpty() || tag.equalsIgnoreCase("null")) {
            h.tagText.setVisibility(View.GONE);
        } else {
            h.tagText.setVisibility(View.VISIBLE);
            h.tagText.setText(tag);
        }
    }

    /**
     * Poster cards reverse the large cards' image preference, trying the poster first and the
     * backdrop second, and they have no rating view.
     */
    public final void bindTopHolder(@NonNull TopPosterHolder h, MediaItem item, int position) {
        String posterUrl = null;
        if (item.getPosterPath() != null) {
            posterUrl = ImageUrls.POSTER_BASE_URL + item.getPosterPath();
        } else if (item.getBackdropPath() != null) {
            posterUrl = ImageUrls.BACKDROP_BASE_URL + item.getBackdropPath();
        }
        if (posterUrl != null) {
            Picasso.get().load(posterUrl).fit().centerCrop().into(h.posterImage);
        }

        String title = "";
        if ("movie".equals(item.getMediaType())) {
            if (item.getTitle() != null) title = item.getTitle();
        } else if ("tv".equals(item.getMediaType())) {
            if (item.getName() != null) title = item.getName();
        }
        h.titleText.setText(title);

        String releaseDate = "";
        if ("movie".equals(item.getMediaType())) {
            if (item.getReleaseDate() != null) releaseDate = item.getReleaseDate();
        } else if ("tv".equals(item.getMediaType())) {
            if (item.getFirstAirDate() != null) releaseDate = item.getFirstAirDate();
        }
        h.releaseDateText.setText(releaseDate);

        showRankBadge(h.rankImage, position);

        // ── Poster tag ────────────────────────────────────────
        String tag = items.get(position).getPosterTag();
        if (tag == null || tag.trim().isEmpty() || tag.equalsIgnoreCase("null")) {
            h.tagText.setVisibility(View.GONE);
        } else {
            h.tagText.setVisibility(View.VISIBLE);
            h.tagText.setText(tag);
        }
    }

    // ── Click helpers ────────────────────────────────────────────
    public final void openDetail(int pos) {
        // getAdapterPosition gives NO_POSITION (-1) when the holder has no current position, and
        // this check stops items.get(-1) from running.
        if (pos == RecyclerView.NO_POSITION) return;
        MediaItem item = items.get(pos);
        Intent intent;
        // Each media type gets its own activity and extra key, "movie_id" or "tv_show_id"; any
        // other type opens nothing.
        if ("movie".equals(item.getMediaType())) {
            intent = new Intent(context, MovieDetailActivity.class);
            intent.putExtra("movie_id", item.getIdAsInt());
        } else if ("tv".equals(item.getMediaType())) {
            intent = new Intent(context, ShowDetailActivity.class);
            intent.putExtra("tv_show_id", item.getIdAsInt());
        } else {
            return;
        }
        context.startActivity(intent);
    }

    // ── Rank badge ──────────────────────────────────────────────
    public final void showRankBadge(ImageView rankImage, int position) {
        // The view is null when the inflated layout has no ivNumber view.
        if (rankImage == null) return;
        // Positions 0 to 9 map to drawables top_1 to top_10; position 2, for example, looks up
        // "top_3".
        if (position < 10) {
            int resId = context.getResources().getIdentifier(
                    "top_" + (position + 1), "drawable", context.getPackageName());
            // getIdentifier returns 0 when no drawable has that name; INVISIBLE then keeps the
            // badge's space in the layout, unlike GONE.
            if (resId != 0) {
                rankImage.setImageResource(resId);
                rankImage.setVisibility(View.VISIBLE);
            } else {
                rankImage.setVisibility(View.INVISIBLE);
            }
        } else {
            rankImage.setVisibility(View.INVISIBLE);
        }
    }

    // ── ViewHolders — inner classes ──────────────────────────────

    public class LargePosterHolder extends RecyclerView.ViewHolder {
        public CardView       cardView;
        /**
         * Only this view is null-checked before it is resized.
         */
        public RelativeLayout imageLayout;
        public ImageView      posterImage;
        public TextView       titleText;
        public TextView       ratingText;
        public TextView       releaseDateText;
        public TextView       tagText;
        public ImageView      rankImage;

        public LargePosterHolder(View itemView) {
            super(itemView);
            cardView        = itemView.findViewById(R.id.card_view_show_card);
            imageLayout     = itemView.findViewById(R.id.image_layout_show_card);
            posterImage     = itemView.findViewById(R.id.image_view_show_card);
            titleText       = itemView.findViewById(R.id.text_view_title_show_card);
            ratingText      = itemView.findViewById(R.id.text_view_rating_show_card);
            releaseDateText = itemView.findViewById(R.id.release_date_tv);
            tagText         = itemView.findViewById(R.id.customTag);
            rankImage       = itemView.findViewById(R.id.ivNumber);

            // Image area spans 90% of the screen width at a 1.77 aspect ratio
            if (imageLayout != null) {
                // On a 1080-pixel-wide screen this gives a width of 972 and a height of 972 /
                // 1.77, which is 549 after truncation.
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                // The params object is changed in place while the holder is being created, so the
                // new size applies when the view is first laid out.
                imageLayout.getLayoutParams().width  = (int) (screenWidth * 0.90);
                imageLayout.getLayoutParams().height = (int) ((screenWidth * 0.90) / 1.77);
            }
            // The position is read when the click happens, not captured at bind time, so it stays
            // right after items move.
            cardView.setOnClickListener(v -> openDetail(getAdapterPosition()));
        }
    }

    /**
     * Holds only the views bindTopHolder fills; unlike the large card it has no rating view and no
     * resized image area.
     */
    public class TopPosterHolder extends RecyclerView.ViewHolder {
        public CardView  cardView;
        public ImageView posterImage;
        public TextView  titleText;
        public TextView  releaseDateText;
        public ImageView rankImage;
        public TextView  tagText;

        public TopPosterHolder(View itemView) {
            super(itemView);
            cardView        = itemView.findViewById(R.id.card_view_show_card);
            posterImage     = itemView.findViewById(R.id.image_view_show_card);
            titleText       = itemView.findViewById(R.id.text_view_title_show_card);
            releaseDateText = itemView.findViewById(R.id.release_date_tv);
            rankImage       = itemView.findViewById(R.id.ivNumber);
            tagText         = itemView.findViewById(R.id.customTag);

            cardView.setOnClickListener(v -> openDetail(getAdapterPosition()));
        }
    }
}
