/*
 * Shows a list of TV shows as small poster cards in a RecyclerView. onCreateViewHolder inflates
 * each card, and onBindViewHolder passes it to bindItem, which reads the show at that position and
 * fills in the poster, title, first air date and an optional tag. Each holder's card click opens
 * the detail screen for its show, using the outer adapter's shared context and items list.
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

import com.renleria.app.R;
import com.renleria.app.activities.ShowDetailActivity;
import com.squareup.picasso.Picasso;

import app.auth.ImageUrls;
import app.model.TvShow;

import java.util.ArrayList;
import java.util.List;

public class PosterAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List items;

    public PosterAdapter(Context context, List list) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.items = list == null ? new ArrayList() : list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder g, int i) {
        // The cast holds because onCreateViewHolder only creates PosterViewHolder instances.
        bindItem((PosterViewHolder) g, i);
    }

    public void bindItem(PosterViewHolder holder, int position) {
        // The poster URL is the base URL with the show's poster path appended; fit and centerCrop
        // size the image to the view.
        Picasso.get()
                .load(ImageUrls.IMAGE_BASE_URL
                        + ((TvShow) items.get(position)).getPosterPath()).fit().centerCrop()
                .into(holder.imageView);
        // Null fields are set to empty text explicitly, so a recycled card does not keep the
        // previous show's title or date.
        if (((TvShow) items.get(position)).getName() != null) {
            holder.titleView.setText(((TvShow) items.get(position)).getName());
        } else {
            holder.titleView.setText("");
        }
        if (((TvShow) items.get(position)).getFirstAirDate() != null) {
            holder.releaseDateView.setText(((TvShow) items.get(position)).getFirstAirDate());
        } else {
            holder.releaseDateView.setText("");
        }
        // The tag is shown only when it holds real text
        String posterTag = ((TvShow) items.get(position)).getPosterTag();
        if (posterTag != null && !posterTag.trim().isEmpty() && !posterTag.equalsIgnoreCase("null")) {
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setText(posterTag);
        }else{
            // GONE also frees the tag's layout space and undoes an earlier VISIBLE on a recycled
            // card.
            holder.tagView.setVisibility(View.GONE);
        }
    }


    @Override
    public PosterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the view itself.
        return new PosterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_poster_small, parent, false));
    }

    public class PosterViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView imageView;
        public TextView titleView;
        public TextView releaseDateView;
        public TextView tagView;

        public PosterViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.card_view_show_card);
            imageView = view.findViewById(R.id.image_view_show_card);
            titleView = view.findViewById(R.id.text_view_title_show_card);
            releaseDateView = view.findViewById(R.id.release_date_tv);
            tagView = view.findViewById(R.id.customTag);
            PosterViewHolder holder = this;
            cardView.setOnClickListener(view1 -> {
                Intent intent = new Intent(getPosterAdapter().context, ShowDetailActivity.class);
                // The position is read at click time, not bind time, so it matches the current
                // list; it is NO_POSITION while the item is removed or awaiting layout.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                intent.putExtra("tv_show_id", ((TvShow) getPosterAdapter().items.get(position)).getId());
                getPosterAdapter().context.startActivity(intent);
            });
        }

        /**
         * Returns the enclosing adapter, whose context and items the click listener uses.
         */
        private PosterAdapter getPosterAdapter(){
            return PosterAdapter.this;
        }
    }
}
