package app.cast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.R;

import java.util.List;

import app.model.TvShow;

/** A grid of TV shows: poster and name of each. */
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
        holder.bind(context, show.getName(), show.getPosterPath());
    }

    @Override
    public int getItemCount() {
        return shows.size();
    }
}
