/*
 * Supplies a RecyclerView with one row per genre: each row has a header titled from the genre's
 * name and a nested horizontal list of that genre's shows, drawn by PosterAdapter. Taps on a
 * header go to the listener given at construction. The genres list is kept by reference, so the
 * row count follows its current size.
 */
package app.cast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.R;

import java.util.ArrayList;
import java.util.List;

import media.genre.Genre;

public class GenreAdapter extends RecyclerView.Adapter<GenreAdapter.GenreViewHolder> {

    /**
     * Read on every bind and count, so it must not change between a size query and the binds that
     * follow.
     */
    public final List<Genre> genres;
    public final Context context;
    public final OnGenreClickListener listener;

    public interface OnGenreClickListener {
        void onGenreClick(Genre genre);
    }

    public GenreAdapter(Context context, List<Genre> genres, OnGenreClickListener listener) {
        this.context = context;
        this.genres = genres;
        this.listener = listener;
    }

    @Override
    public GenreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_genre, parent, false);
        return new GenreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GenreViewHolder holder, int position) {
        bindGenre(holder, position);
    }

    /**
     * Every bind replaces the nested list's layout manager and adapter, so a recycled holder never
     * keeps the previous genre's shows.
     */
    public void bindGenre(GenreViewHolder holder, int position) {
        Genre genre = genres.get(position);

        // For a genre named "Drama", the title reads "Drama TV Shows".
        holder.titleView.setText(genre.getGenreName() + " TV Shows");
        // The subtitle text is still filled in below, but it stays hidden unless this visibility
        // is changed.
        holder.subtitleView.setVisibility(View.GONE);
        holder.subtitleView.setText("Popular " + genre.getGenreName() + " TV Shows");

        // Click listener for the header
        holder.headerLayout.setOnClickListener(v -> listener.onGenreClick(genre));

        // Set up horizontal RecyclerView with the genre's shows
        List shows = genre.getShows() != null ? genre.getShows() : new ArrayList<>();
        PosterAdapter posterAdapter = new PosterAdapter(context, shows);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.recyclerView.setAdapter(posterAdapter);
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    public static class GenreViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public RecyclerView recyclerView;
        public RelativeLayout headerLayout;

        /**
         * Views are looked up once here and reused for every later bind of this holder.
         */
        public GenreViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_name);
            subtitleView = itemView.findViewById(R.id.subtitle_name);
            recyclerView = itemView.findViewById(R.id.recycler_view_content);
            headerLayout = itemView.findViewById(R.id.headerLl);
        }
    }
}
