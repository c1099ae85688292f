/*
 * Shows a list of TV shows as large cards, each holding a backdrop image, title, rating, first air
 * date and an optional tag, and opens ShowDetailActivity with the show's id when a card is tapped.
 * The adapter creates PosterViewHolder instances and fills them in bindPoster. Each holder sizes
 * its image area from the screen width and reads the adapter's context and items list for its
 * click handler.
 */
package app.cast;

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

import app.auth.ImageUrls;
import app.model.TvShow;
import com.renleria.app.R;
import com.renleria.app.activities.ShowDetailActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The adapter is raw, so onBindViewHolder receives a plain ViewHolder and has to cast it.
 */
public class ShowPosterAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Raw List: every element is cast to TvShow on bind and on click, so any other element type
     * throws ClassCastException.
     */
    public final List items;

    public ShowPosterAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public PosterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PosterViewHolder(
                LayoutInflater.from(context)
                        .inflate(R.layout.item_poster_large, parent, false)
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns PosterViewHolder.
        bindPoster((PosterViewHolder) holder, position);
    }

    public void bindPoster(PosterViewHolder holder, int position) {

        // fit() sizes the image to the target view, whose dimensions are set in the holder
        // constructor.
        Picasso.get().load(ImageUrls.BASE_URL + ((TvShow) items.get(position)).getBackdropPath()).fit().centerCrop().into(holder.posterImage);

        if (((TvShow) items.get(position)).getName() != null) {
            holder.titleView.setText(((TvShow) items.get(position)).getName());
        } else {
            // Clearing the text matters because holders are recycled and would otherwise keep the
            // previous show's title.
            holder.titleView.setText("");
        }

        // A null or non-positive average hides the rating, so zero never displays; 8.46 shows as
        // "8.5 ★".
        if (((TvShow) items.get(position)).getVoteAverage() != null && ((TvShow) items.get(position)).getVoteAverage() > 0) {
            holder.ratingView.setVisibility(View.VISIBLE);
            holder.ratingView.setText(String.format("%.1f", ((TvShow) items.get(position)).getVoteAverage()) + " ★");
        } else {
            holder.ratingView.setVisibility(View.GONE);
        }

        if (((TvShow) items.get(position)).getFirstAirDate() != null) {
            holder.releaseDateView.setText(((TvShow) items.get(position)).getFirstAirDate());
        } else {
            holder.releaseDateView.setText("");
        }

        String tag = ((TvShow) items.get(position)).getPosterTag();
        // The tag is hidden when it is null, blank, or the literal text "null" in any letter case.
        if (tag != null && !tag.trim().isEmpty() && !tag.equalsIgnoreCase("null")) {
            holder.customTagView.setVisibility(View.VISIBLE);
            holder.customTagView.setText(tag);
        } else {
            holder.customTagView.setVisibility(View.GONE);
        }
    }

    /**
     * Declared as an inner class so its click handler can reach the adapter's context and items.
     */
    public class PosterViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public RelativeLayout imageLayout;
        public ImageView posterImage;
        public TextView titleView;
        public TextView ratingView;
        public TextView releaseDateView;
        public TextView customTagView;

        public PosterViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.card_view_show_card);
            imageLayout = itemView.findViewById(R.id.image_layout_show_card);
            posterImage = itemView.findViewById(R.id.image_view_show_card);
            titleView = itemView.findViewById(R.id.text_view_title_show_card);
            ratingView = itemView.findViewById(R.id.text_view_rating_show_card);
            releaseDateView = itemView.findViewById(R.id.release_date_tv);
            customTagView = itemView.findViewById(R.id.customTag);

            // Image area spans 90% of the screen width with a 1.77 width/height ratio
            imageLayout.getLayoutParams().width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
            // For a 1080 px wide screen, the width is 972 px and the height is 972 / 1.77,
            // truncated to 549 px.
            imageLayout.getLayoutParams().height = (int) ((context.getResources().getDisplayMetrics().widthPixels * 0.9) / 1.77);

            cardView.setOnClickListener(view -> {
                Intent intent;
                intent = new Intent(context, ShowDetailActivity.class);
                int position = getAdapterPosition();
                // NO_POSITION means the holder is no longer bound to a list position, so the click
                // is ignored rather than indexing items with -1.
                if (position == RecyclerView.NO_POSITION) return;
                intent.putExtra("tv_show_id", ((TvShow) items.get(position)).getId());

                context.startActivity(intent);
            });
        }
    }
}
