/*
 * Binds a list of movie search results to cards in a RecyclerView and opens a detail screen when a
 * card is tapped. The item count, the bound data and the click lookup all read the list passed to
 * the constructor. onCreateViewHolder inflates each card, and bindItem fills it with two images, a
 * title, an overview, a year and an optional tag.
 */
package app.search;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.auth.ImageUrls;
import app.diff.ItemDiffCallback;
import app.model.MovieItem;
import com.renleria.app.R;
import com.renleria.app.activities.MovieDetailActivity;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SearchResultAdapter2 extends ListAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback() {};
    public final Context context;
    public final List items;

    /**
     * Stores the context, which later inflates layouts and starts the detail activity, and the
     * list that drives every row.
     */
    public SearchResultAdapter2(Context context, List items) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.items = items;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a SearchResultViewHolder.
        bindItem((SearchResultViewHolder) holder, position);
    }

    public void bindItem(SearchResultViewHolder holder, int position) {
        // Image URLs are built by appending the item's path to a fixed base URL, and fit plus
        // centerCrop scale each image to its view.
        Picasso.get().load(ImageUrls.posterBaseUrl + ((MovieItem) items.get(position)).getPosterPath()).fit().centerCrop().into(holder.posterImage);
        Picasso.get().load(ImageUrls.backdropBaseUrl + ((MovieItem) items.get(position)).getBackdropPath()).fit().centerCrop().into(holder.backgroundImage);
        // Each text view is set in both branches so that a recycled holder never keeps the
        // previous row's text.
        if (((MovieItem) items.get(position)).getTitle() != null) {
            holder.titleText.setText(((MovieItem) items.get(position)).getTitle());
        }
        else {
            holder.titleText.setText("");
        }
        if (((MovieItem) items.get(position)).getOverview() != null && !((MovieItem) items.get(position)).getOverview().trim().isEmpty()) {
            holder.overviewText.setText(((MovieItem) items.get(position)).getOverview());
        }
        else {
            holder.overviewText.setText("");
        }
        // Only the year is shown: a date such as "2019-07-26" is parsed with the yyyy-MM-dd
        // pattern and reformatted as "2019".
        if (((MovieItem) items.get(position)).getReleaseDate() != null && !((MovieItem) items.get(position)).getReleaseDate().trim().isEmpty()) {
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat outputFormat = new SimpleDateFormat("yyyy");
            Date date = null;
            try {
                date = inputFormat.parse(((MovieItem) items.get(position)).getReleaseDate());
                holder.yearText.setText(outputFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        else {
            holder.yearText.setText("");
        }
        String customTag = ((MovieItem) items.get(position)).getPosterTag();
        // A tag that is null, blank or the literal string "null" in any letter case hides the view
        // with GONE, so it takes no space. Otherwise the view is made visible again, because a
        // recycled holder may have hidden it.
        if (customTag != null && !customTag.trim().isEmpty() && !customTag.equalsIgnoreCase("null")) {
            holder.posterTagText.setVisibility(View.VISIBLE);
            holder.posterTagText.setText(customTag);
        }
        else {
            holder.posterTagText.setVisibility(View.GONE);
        }
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchResultViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_result, parent, false));
    }


    /**
     * This is an inner class, so its click handler can read the adapter's context and items.
     */
    public class SearchResultViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView posterImage;
        public TextView titleText;
        public TextView overviewText, yearText;
        public ImageView backgroundImage;
        public TextView posterTagText;
        public SearchResultViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view_search);
            posterImage = itemView.findViewById(R.id.image_view_poster_search);
            titleText = itemView.findViewById(R.id.text_view_name_search);
            overviewText = itemView.findViewById(R.id.text_view_overview_search);
            yearText = itemView.findViewById(R.id.text_view_year_search);
            backgroundImage = itemView.findViewById(R.id.imageBG);
            posterTagText = itemView.findViewById(R.id.customTag);
            cardView.setOnClickListener((v) -> {
                final Intent intent = new Intent(context, MovieDetailActivity.class);
                // The position is read when the click happens, not when the holder is bound.
                // During a pending layout change it is NO_POSITION, and the click is then ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                intent.putExtra("movie_id", ((MovieItem) items.get(position)).getId());
                context.startActivity(intent);
            });
        }
    }
}
