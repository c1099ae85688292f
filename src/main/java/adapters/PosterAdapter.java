/*
 * Shows a list of media items as clickable cards in a RecyclerView, in either a small poster
 * layout or a large backdrop layout. The mode is fixed once in the constructor from the image type
 * string. It then picks the inflated layout, the image URL and the rating display while binding,
 * and the image sizing inside each view holder. A tap on a card reads the item at the holder's
 * current position and opens a movie or show detail screen based on its media type.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.R;
import com.renleria.app.activities.MovieDetailActivity;
import com.renleria.app.activities.ShowDetailActivity;
import app.auth.ImageUrls;
import app.feed.MediaItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PosterAdapter extends RecyclerView.Adapter<PosterAdapter.PosterViewHolder> {

    public final Context context;
    public final List<MediaItem> items;
    public final String imageType;
    public final boolean backdropMode;

    public PosterAdapter(Context context, List<MediaItem> items, String imageType) {
        this.context = context;
        this.items = items;
        this.imageType = imageType;
        // Only the exact string "backdrop" turns on backdrop mode; any other value, including
        // null, gives poster mode, and calling equals on the literal cannot throw on null.
        this.backdropMode = "backdrop".equals(imageType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(PosterViewHolder holder, int position) {
        PosterViewHolder posterViewHolder = holder;
        MediaItem current = items.get(position);

        String imageUrl = backdropMode
                ? ImageUrls.BACKDROP_BASE_URL + current.getBackdropPath()
                : ImageUrls.POSTER_BASE_URL + current.getPosterPath();

        Picasso.get()
                .load(imageUrl)
                .fit()
                .centerCrop()
                .into(posterViewHolder.posterImage);

        // Movies take their title and tv items their name; any other or null media type leaves the
        // text empty. The text is set in every case so a recycled holder never keeps the previous
        // item's title.
        String displayTitle = "";
        if ("movie".equals(current.getMediaType())) {
            displayTitle = current.getTitle() != null ? current.getTitle() : "";
        } else if ("tv".equals(current.getMediaType())) {
            displayTitle = current.getName() != null ? current.getName() : "";
        }
        posterViewHolder.titleView.setText(displayTitle);

        // Chooses the date field by media type the same way as the title, falling back to an empty
        // string.
        String releaseDate = "";
        if ("movie".equals(current.getMediaType())) {
            releaseDate = current.getReleaseDate() != null ? current.getReleaseDate() : "";
        } else if ("tv".equals(current.getMediaType())) {
            releaseDate = current.getFirstAirDate() != null ? current.getFirstAirDate() : "";
        }
        posterViewHolder.releaseDateView.setText(releaseDate);

        // Rating display for backdrop mode
        if (backdropMode && posterViewHolder.ratingView != null) {
            if (current.getVoteAverage() != null && current.getVoteAverage() > 0) {
                posterViewHolder.ratingView.setVisibility(View.VISIBLE);
                posterViewHolder.ratingView.setText(String.format("%.1f", current.getVoteAverage()) + " ★");
            } else {
                posterViewHolder.ratingView.setVisibility(View.GONE);
            }
        }

        String tag = items.get(position).getPosterTag();
        // Hides the tag when it is null, blank, or the literal text "null" in any letter case.
        // Visibility is set in both branches because holders are reused.
        if (tag == null || tag.trim().isEmpty() || tag.equalsIgnoreCase("null")) {
            posterViewHolder.tagView.setVisibility(View.GONE);
        } else {
            posterViewHolder.tagView.setVisibility(View.VISIBLE);
            posterViewHolder.tagView.setText(tag);
        }
    }

    @Override
    public PosterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout depends on the adapter-wide mode, not on viewType, so every row of one
        // adapter uses the same layout.
        int layoutId = backdropMode ? R.layout.item_poster_large : R.layout.item_poster_small;
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new PosterViewHolder(itemView);
    }

    /**
     * Inner, non-static class so the holder can read the adapter's context, items and mode.
     */
    public class PosterViewHolder extends RecyclerView.ViewHolder {
        public ImageView posterImage;
        public TextView titleView;
        public TextView releaseDateView;
        public TextView ratingView;
        public TextView tagView;
        public CardView cardView;
        public RelativeLayout imageLayout;

        public PosterViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.card_view_show_card);
            posterImage = view.findViewById(R.id.image_view_show_card);
            titleView = view.findViewById(R.id.text_view_title_show_card);
            releaseDateView = view.findViewById(R.id.release_date_tv);
            tagView = view.findViewById(R.id.customTag);
            ratingView = view.findViewById(R.id.text_view_rating_show_card);
            imageLayout = view.findViewById(R.id.image_layout_show_card);

            // Backdrop mode: image layout at 90% of the screen width with a 1.77 aspect ratio
            if (backdropMode && imageLayout != null) {
                // For a 1080 px wide screen, the width is 972 and the height is 972 / 1.77 ≈ 549
                // after truncation.
                imageLayout.getLayoutParams().width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
                imageLayout.getLayoutParams().height = (int) ((context.getResources().getDisplayMetrics().widthPixels * 0.9) / 1.77);
            }

            PosterAdapter.PosterViewHolder holder = this;
            // The listener is attached once per holder and looks up the position only at click
            // time, so it acts on whichever item is bound then. Clicks while the position is
            // unknown are ignored.
            cardView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                MediaItem item = items.get(position);
                Intent intent = null;
                if ("movie".equals(item.getMediaType())) {
                    intent = new Intent(context, MovieDetailActivity.class);
                    intent.putExtra("movie_id", item.getIdAsInt());
                } else if ("tv".equals(item.getMediaType())) {
                    intent = new Intent(context, ShowDetailActivity.class);
                    intent.putExtra("tv_show_id", item.getIdAsInt());
                }
                // Media types other than movie or tv leave the intent null, so the tap does
                // nothing.
                if (intent != null) {
                    context.startActivity(intent);
                }
            });
        }
    }
}
