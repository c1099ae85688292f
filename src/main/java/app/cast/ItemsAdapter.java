/*
 * Binds a list of TvShow into the same poster tile as FavoriteMovieAdapter, reusing its layout and
 * PosterHolder, so changes to the tile's look or tap handling affect both adapters. Each bind
 * passes the show's name, its poster path and an Intent for ShowDetailActivity carrying
 * "tv_show_id". The list is kept by reference, so callers that change it must notify the adapter.
 */
package app.cast;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.R;
import com.renleria.app.activities.ShowDetailActivity;

import java.util.List;

import app.model.TvShow;

/** A grid of TV shows: poster and name of each; a tap opens the show. */
public class ItemsAdapter extends RecyclerView.Adapter<FavoriteMovieAdapter.PosterHolder> {
    public final Context context;
    public final List<TvShow> shows;

    public ItemsAdapter(Context context, List<TvShow> shows) {
        this.context = context;
        this.shows = shows;
    }

    @Override
    public FavoriteMovieAdapter.PosterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavoriteMovieAdapter.PosterHolder(LayoutInflater.from(context).inflate(R.layout.item_favorite_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(FavoriteMovieAdapter.PosterHolder holder, int position) {
        TvShow show = shows.get(position);
        holder.bind(context, show.getName(), show.getPosterPath(),
                new Intent(context, ShowDetailActivity.class).putExtra("tv_show_id", show.getId()));
    }

    @Override
    public int getItemCount() {
        return shows.size();
    }
}
