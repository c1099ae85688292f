/*
 * Shows a list of TV shows as poster cards in a RecyclerView, each with a title, first-air date, a
 * rank badge for the first ten rows and an optional tag. onCreateViewHolder inflates
 * item_top_poster, and TopPosterHolder looks up its views and sets the click listener once per
 * holder. onBindViewHolder hands each row to bindPoster, which fills every view from the show at
 * that position. Tapping a card opens ShowDetailActivity with the show's id.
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
import com.renleria.app.activities.ShowDetailActivity;
import com.squareup.picasso.Picasso;

import app.model.TvShow;

import java.util.List;

public class TopPosterAdapter2 extends RecyclerView.Adapter<TopPosterAdapter2.TopPosterHolder> {


    public final Context context;
    /**
     * Kept as the caller's own list, not copied; the item count, every bind and every click read
     * it by position.
     */
    public final List<TvShow> shows;


    public TopPosterAdapter2(Context context, List<TvShow> shows) {
        this.context = context;
        this.shows = shows;
    }

    @Override
    public int getItemCount() {
        return shows.size();
    }





    @Override
    public TopPosterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopPosterHolder(LayoutInflater.from(context).inflate(R.layout.item_top_poster, parent, false));
    }


    public class TopPosterHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public ImageView posterImage;
        public TextView titleText;
        public TextView releaseDate;

        public ImageView rankImage;
        public TextView tagText;

        public TopPosterHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view_show_card);
            posterImage = itemView.findViewById(R.id.image_view_show_card);
            titleText = itemView.findViewById(R.id.text_view_title_show_card);
            releaseDate = itemView.findViewById(R.id.release_date_tv);
            rankImage = itemView.findViewById(R.id.ivNumber);
            tagText = itemView.findViewById(R.id.customTag);

            cardView.setOnClickListener(v -> {
                Intent showDetailIntent = new Intent(context, ShowDetailActivity.class);
                // The position is read at click time, not captured at construction, because a
                // recycled holder shows a different row; NO_POSITION means the holder has no
                // current row, so nothing opens.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                showDetailIntent.putExtra("tv_show_id", shows.get(position).getId());
                context.startActivity(showDetailIntent);
            });
        }
    }

    @Override
    public void onBindViewHolder(TopPosterHolder holder, int position) {
        bindPoster(holder, position);
    }

    public void bindPoster(TopPosterHolder holder, int position){


        // The image URL is the poster base plus the show's poster path; fit and centerCrop scale
        // it to fill the ImageView.
        Picasso.get().load(ImageUrls.POSTER_BASE_URL + shows.get(position).getPosterPath()).fit().centerCrop().into(holder.posterImage);

        // A null name still sets empty text so a recycled holder never keeps the previous row's
        // title.
        if (shows.get(position).getName() != null) {
            holder.titleText.setText(shows.get(position).getName());
        } else
            holder.titleText.setText("");

        if (shows.get(position).getFirstAirDate() != null) {
            holder.releaseDate.setText(shows.get(position).getFirstAirDate());
        } else
            holder.releaseDate.setText("");



        // The first ten positions show a rank badge drawable named top_1 .. top_10
        if (position < 10) {
            // Position 0 looks up drawable top_1 and position 9 looks up top_10.
            int resourceId = context.getResources().getIdentifier("top_" + (position + 1), "drawable", context.getPackageName());
            holder.rankImage.setImageResource(resourceId);
            holder.rankImage.setVisibility(View.VISIBLE);
        } else {
            // Hidden on every row from 10 on, so a recycled holder drops its old badge; INVISIBLE
            // still reserves the badge's space.
            holder.rankImage.setVisibility(View.INVISIBLE);
        }

        // tagText
        String tag = shows.get(position).getPosterTag();
        // A tag of null, blank text such as "  " or the literal word "null" in any case hides the
        // tag view, and GONE frees its space.
        if (tag != null && !tag.trim().isEmpty() && !tag.equalsIgnoreCase("null")) {
            holder.tagText.setVisibility(View.VISIBLE);
            holder.tagText.setText(tag);
        } else {
            holder.tagText.setVisibility(View.GONE);
        }



    }
}
