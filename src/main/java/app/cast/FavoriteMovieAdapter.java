/*
 * Turns a list of MovieItem into poster tiles: onCreateViewHolder inflates item_favorite_poster
 * into a PosterHolder, and onBindViewHolder reads the movie at the position and hands
 * PosterHolder.bind its title, its poster path and a detail Intent carrying "movie_id". bind then
 * fills the tile and wires the tap. The list is kept by reference, not copied, so whoever adds to
 * it must notify the adapter for the grid to change. ItemsAdapter also uses PosterHolder and binds
 * TV shows through the same bind call.
 */
package app.cast;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renleria.app.R;
import com.renleria.app.activities.MovieDetailActivity;

import java.util.List;

import app.auth.ImageUrls;
import app.model.MovieItem;

/** The favourite movies' grid: poster and title of each; a tap opens the movie. */
public class FavoriteMovieAdapter extends RecyclerView.Adapter<FavoriteMovieAdapter.PosterHolder> {
    public final Context context;
    public final List<MovieItem> movies;

    public FavoriteMovieAdapter(Context context, List<MovieItem> movies) {
        this.context = context;
        this.movies = movies;
    }

    @Override
    public PosterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PosterHolder(LayoutInflater.from(context).inflate(R.layout.item_favorite_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(PosterHolder holder, int position) {
        MovieItem movie = movies.get(position);
        holder.bind(context, movie.getTitle(), movie.getPosterPath(),
                new Intent(context, MovieDetailActivity.class).putExtra("movie_id", movie.getId()));
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    public static class PosterHolder extends RecyclerView.ViewHolder {
        public final ImageView posterImage;
        public final TextView titleText;

        public PosterHolder(View view) {
            super(view);
            posterImage = view.findViewById(R.id.image_view_poster);
            titleText = view.findViewById(R.id.text_view_title);
        }

        /** A missing poster shows the placeholder; a tap starts the title's detail screen. */
        void bind(Context context, String title, String posterPath, Intent detail) {
            titleText.setText(title);
            // The listener is replaced on every bind, so a recycled view never keeps the tap of
            // the title it showed before.
            itemView.setOnClickListener(v -> context.startActivity(detail));
            // The full URL is POSTER_BASE_URL followed directly by the path as given.
            Glide.with(context).load(posterPath == null ? null : ImageUrls.POSTER_BASE_URL + posterPath)
                    .placeholder(R.drawable.poster_placeholder).into(posterImage);
        }
    }
}
