/*
 * Binds each Movie of a list the caller supplies to one item_search_result row, with title,
 * overview, year and a Picasso image, and a tap on the row's card opens a detail screen. The list
 * is kept by reference, not copied, so the caller's changes show up only after it notifies the
 * adapter. The click handler reads the same list by position and uses
 * SearchResultAdapter.detailIntent to pick the screen.
 */
package app.search;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import app.auth.ImageUrls;
import model.Movie;

/** Discover's live results of a multi-search: movies, shows and people; a tap opens the detail screen. */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    public final Activity activity;
    public final List<Movie> results;

    public SearchAdapter(Activity activity, List<Movie> results) {
        this.activity = activity;
        this.results = results;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Movie result = results.get(position);
        // Uses the title when it is non-null and the name otherwise, so a result that has only a
        // name still gets a heading.
        holder.titleText.setText(result.getTitle() != null ? result.getTitle() : result.getName());
        holder.overviewText.setText(result.getOverview());
        String date = result.getReleaseDate() != null ? result.getReleaseDate() : result.getFirstAirDate();
        // The year is the first four characters of the release date or, when that is null, of the
        // first air date: "2019-05-03" shows "2019", while a null date or one shorter than four
        // characters, such as "201", shows an empty string.
        holder.yearText.setText(date != null && date.length() >= 4 ? date.substring(0, 4) : "");
        String image = result.getPosterPath() != null ? result.getPosterPath() : result.getProfilePath();
        // Falls back to the profile path when there is no poster path; if both are null, string
        // concatenation appends the text "null" to the base URL.
        Picasso.get().load(ImageUrls.posterBaseUrl + image).fit().centerCrop().into(holder.posterImage);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView posterImage;
        public final TextView titleText, overviewText, yearText;

        public ViewHolder(View itemView) {
            super(itemView);
            posterImage = itemView.findViewById(R.id.image_view_poster_search);
            titleText = itemView.findViewById(R.id.text_view_name_search);
            overviewText = itemView.findViewById(R.id.text_view_overview_search);
            yearText = itemView.findViewById(R.id.text_view_year_search);
            // The customTag view is hidden on every row, and taps are taken by the card view
            // rather than by the row root.
            itemView.findViewById(R.id.customTag).setVisibility(View.GONE);
            itemView.findViewById(R.id.card_view_search).setOnClickListener(v -> {
                int position = getAdapterPosition();
                // getAdapterPosition gives NO_POSITION while the row is being removed or before
                // its position is laid out, and returning then avoids calling results.get(-1).
                if (position == RecyclerView.NO_POSITION) return;
                Movie result = results.get(position);
                activity.startActivity(SearchResultAdapter.detailIntent(activity, result.getMediaType(), result.getId()));
            });
        }
    }
}
