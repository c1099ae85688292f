/*
 * Shows each MediaItem of a list the caller supplies as one item_search_grid cell, with a name and
 * a Picasso poster, and opens the matching detail screen on a tap. The static detailIntent picks
 * that screen from the media type, and SearchAdapter calls it too, so both lists route taps the
 * same way.
 */
package app.search;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.R;
import com.renleria.app.activities.MovieDetailActivity;
import com.renleria.app.activities.PersonDetailActivity;
import com.renleria.app.activities.ShowDetailActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

import app.auth.ImageUrls;
import model.MediaItem;

/** The search screen's grid: people, shows or movies; a tap opens the item's detail screen. */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {
    public final Context context;
    public final List<MediaItem> items;

    public SearchResultAdapter(Context context, List<MediaItem> items) {
        this.context = context;
        this.items = items;
    }

    /** The detail screen of a "person", "tv" or "movie" (the default) with its id. */
    public static Intent detailIntent(Context context, String mediaType, int id) {
        // "person" is tested first, then "tv"; any other type, null included, falls through to the
        // movie screen, because equals is called on the literal and null never matches.
        Class<?> screen = "person".equals(mediaType) ? PersonDetailActivity.class
                : "tv".equals(mediaType) ? ShowDetailActivity.class : MovieDetailActivity.class;
        // This chain must test the types in the same order as the one above: for "tv" the id goes
        // under "tv_show_id" to ShowDetailActivity, and for "movie" or an unknown type it goes
        // under "movie_id" to MovieDetailActivity.
        String extra = "person".equals(mediaType) ? "person_id" : "tv".equals(mediaType) ? "tv_show_id" : "movie_id";
        return new Intent(context, screen).putExtra(extra, id);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MediaItem item = items.get(position);
        holder.nameText.setText(item.getName());
        // Unlike SearchAdapter there is no fallback image path, so a null poster path appends the
        // text "null" to the base URL.
        Picasso.get().load(ImageUrls.posterBaseUrl + item.getPosterPath()).fit().centerCrop().into(holder.posterImage);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView posterImage;
        public final TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            posterImage = itemView.findViewById(R.id.image_view_poster_search);
            nameText = itemView.findViewById(R.id.text_view_name_search);
            // The whole cell takes the click here. detailIntent sets no flags, so the context
            // should be an Activity, because Android requires FLAG_ACTIVITY_NEW_TASK for an
            // activity started from any other context.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                MediaItem item = items.get(position);
                context.startActivity(detailIntent(context, item.getMediaType(), item.getId()));
            });
        }
    }
}
