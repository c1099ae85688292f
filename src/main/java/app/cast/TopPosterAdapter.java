/*
 * Shows a list of movies as poster cards in a RecyclerView, loading each poster through Picasso
 * from a base URL plus the item's poster path, and filling in title and release date. The first
 * ten positions get a rank badge drawable looked up by name, and a tag label appears only when the
 * item carries a usable tag. Tapping a card opens the movie detail screen with that movie's id.
 * The adapter keeps the list reference it was given and reads it by position on every bind and
 * click.
 */
package app.cast;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.ImageUrls;
import com.renleria.app.R;
import com.renleria.app.activities.MovieDetailActivity;
import com.squareup.picasso.Picasso;
import app.model.MovieItem;

import java.util.List;

public class TopPosterAdapter extends RecyclerView.Adapter<TopPosterAdapter.PosterViewHolder> {

    public final Context context;
    public final List<MovieItem> posters;

    public TopPosterAdapter(Context context, List<MovieItem> posterList) {
        this.context = context;
        this.posters = posterList;
    }

    @Override
    public PosterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_top_poster, parent, false);
        return new PosterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PosterViewHolder holder, int position) {

        Picasso.get()
                .load(ImageUrls.POSTER_BASE_URL + posters.get(position).getPosterPath())
                .fit()
                .centerCrop()
                .into(holder.posterImage);

        // Missing text is set to empty rather than skipped, because a recycled holder would
        // otherwise still show the previous item's title or date.
        if (posters.get(position).getTitle() != null) {
            holder.titleText.setText(posters.get(position).getTitle());
        } else {
            holder.titleText.setText("");
        }

        if (posters.get(position).getReleaseDate() != null) {
            holder.releaseDateText.setText(posters.get(position).getReleaseDate());
        } else {
            holder.releaseDateText.setText("");
        }

        // ===== NUMBER BADGE (ONLY IF < 10) =====
        if (position < 10) {

            // The drawable name is built from the 1-based rank, so position 0 looks up top_1 and
            // position 9 looks up top_10; if no drawable has that name, getIdentifier returns 0.
            int resId = context.getResources().getIdentifier(
                    "top_" + (position + 1),          // top_1, top_2, top_3...
                    "drawable",
                    context.getPackageName()
            );
            holder.numberImage.setImageResource(resId);
            holder.numberImage.setVisibility(View.VISIBLE);

        } else {
            // INVISIBLE hides a recycled badge but keeps its space, so cards outside the top ten
            // keep the same layout.
            holder.numberImage.setVisibility(View.INVISIBLE);
        }

        // ===== CUSTOM TAG LOGIC =====
        String tag = posters.get(position).getPosterTag();

        // A tag is shown only if it is non-null, not blank and not the literal text null in any
        // case, so "NULL" or "  " hide the label while "New" shows it.
        if (tag != null && !tag.trim().isEmpty() && !tag.equalsIgnoreCase("null")) {
            holder.tagText.setVisibility(View.VISIBLE);
            holder.tagText.setText(tag);
        } else {
            holder.tagText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return posters.size();
    }

    public class PosterViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public ImageView posterImage;
        public TextView titleText,releaseDateText;
        public ImageView numberImage;
        public TextView tagText;

        public PosterViewHolder(View itemView) {
            super(itemView);

            cardView = (CardView) itemView.findViewById(R.id.card_view_show_card);
            posterImage = (ImageView) itemView.findViewById(R.id.image_view_show_card);
            titleText = (TextView) itemView.findViewById(R.id.text_view_title_show_card);
            releaseDateText = (TextView) itemView.findViewById(R.id.release_date_tv);
            numberImage = (ImageView) itemView.findViewById(R.id.ivNumber);


            tagText = (TextView) itemView.findViewById(R.id.customTag);

            // The listener is set once per holder, so it must look up the position when clicked
            // instead of capturing the one from bind.
            cardView.setOnClickListener(v -> {

                Intent intent = new Intent(context, MovieDetailActivity.class);
                int position = getAdapterPosition();
                // NO_POSITION comes back while the holder is detached or a data change is pending,
                // and the click is then ignored.
                if (position == RecyclerView.NO_POSITION) return;
                intent.putExtra("movie_id",
                        posters.get(position).getId());
                context.startActivity(intent);

            });
        }
    }
}
