/*
 * Binds a list of movie credits to recycler rows: each row loads the poster into its image view
 * and shows the title and the part, and tapping the row's card opens that movie's detail screen.
 * The list is held by reference and never copied, so whoever changes it also has to notify the
 * adapter. The view holder is an inner class, so its click handler reaches the adapter's context
 * and list directly.
 */
package cast;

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
import com.squareup.picasso.Picasso;

import java.util.List;

import app.auth.ImageUrls;
import movie.MovieCast;

/** The movies of a person's credits: poster, title and part; a tap opens the movie. */
public class MovieCastAdapter extends RecyclerView.Adapter<MovieCastAdapter.CastViewHolder> {
    public final Context context;
    public final List<MovieCast> castList;

    public MovieCastAdapter(Context context, List<MovieCast> castList) {
        this.context = context;
        this.castList = castList;
    }

    @Override
    public CastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return new CastViewHolder(LayoutInflater.from(context).inflate(R.layout.item_show_of_cast, parent, false));
    }

    @Override
    public void onBindViewHolder(CastViewHolder holder, int position) {
        MovieCast cast = castList.get(position);
        // fit sizes the image to the view's measured bounds and centerCrop fills those bounds,
        // trimming whatever overflows.
        Picasso.get().load(ImageUrls.BASE_URL + cast.getPosterPath()).fit().centerCrop().into(holder.imageView);
        holder.titleView.setText(cast.getTitle() != null ? cast.getTitle() : "");
        // A null, empty or whitespace-only part clears the text, so a recycled row never keeps an
        // earlier row's character; e.g. "Neo" shows as "as Neo".
        holder.characterView.setText(cast.getCharacter() != null && !cast.getCharacter().trim().isEmpty() ? "as " + cast.getCharacter() : "");
    }

    @Override
    public int getItemCount() {
        return castList.size();
    }

    /**
     * Non-static so that its click listener can read the outer adapter's context and castList.
     */
    public class CastViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView, characterView;

        public CastViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image_view_show_cast);
            titleView = view.findViewById(R.id.text_view_title_show_cast);
            characterView = view.findViewById(R.id.text_view_cast_character_show_cast);
            view.findViewById(R.id.card_view_show_cast).setOnClickListener(v -> {
                Intent intent = new Intent(context, MovieDetailActivity.class);
                // The position is read at tap time rather than bind time, since rows can move;
                // NO_POSITION means the row is being removed or the data changed before the next
                // layout, so the tap is ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // The detail screen receives the movie's id under the "movie_id" extra.
                intent.putExtra("movie_id", castList.get(position).getId());
                context.startActivity(intent);
            });
        }
    }
}
