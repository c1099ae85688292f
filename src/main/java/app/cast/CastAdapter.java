/*
 * Feeds a RecyclerView with cast entries: each row inflates a card layout, loads a poster by
 * appending the entry's poster path to a base URL, and fills a name line and a character line.
 * Tapping a card reads the holder's current adapter position and starts ShowDetailActivity with
 * that entry's id under "tv_show_id". The list is stored by reference, so item count and bound
 * rows follow the caller's list.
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
import app.model.TvCast;

import java.util.List;

public class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastViewHolder> {

    public Context context;
    public final List<TvCast> castList;


    public CastAdapter(Context context, List<TvCast> castList) {
        this.context = context;
        this.castList = castList;
    }

    /**
     * Static accessor the view holder's click listener uses to reach the enclosing adapter's list.
     */
    public static List<TvCast> getCastList(CastAdapter adapter) {
        return adapter.castList;
    }


    @Override
    public CastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView attaches each row itself.
        View view = inflater.inflate(R.layout.item_show_of_cast, parent, false);

        return new CastViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CastViewHolder holder, int position) {
        bindCast(holder, position);
    }

    public void bindCast(CastViewHolder holder, int position){
        Picasso.get().load(ImageUrls.BASE_URL+castList.get(position).getPosterPath()).fit().centerCrop().into(holder.imageView);

        if (castList.get(position).getName() != null){
            holder.titleView.setText(castList.get(position).getName());
        }else{
            // Rows are recycled, so clearing the text keeps a previous entry's name from showing.
            holder.titleView.setText("");
        }
        // Whitespace-only values count as absent: "  " shows nothing, while "Walter" shows "as
        // Walter".
        if (castList.get(position).getCharacter() != null && !castList.get(position).getCharacter().trim().isEmpty()){
            holder.characterView.setText("as "+castList.get(position).getCharacter());
        }else{
            holder.characterView.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return castList.size();
    }

    public class CastViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView imageView;
        public TextView titleView, characterView;


        public CastViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.card_view_show_cast);
            imageView = view.findViewById(R.id.image_view_show_cast);
            titleView = view.findViewById(R.id.text_view_title_show_cast);
            characterView = view.findViewById(R.id.text_view_cast_character_show_cast);

            // Opens the show detail screen for the clicked cast entry
            cardView.setOnClickListener(view1 -> {
                Intent intent = new Intent(getAdapter().context, ShowDetailActivity.class);
                int position = getAdapterPosition();
                // The holder may have no adapter position during removal or a pending data change;
                // returning early avoids indexing the list with -1.
                if (position == RecyclerView.NO_POSITION) return;
                intent.putExtra("tv_show_id", getCastList(getAdapter()).get(position).getId());
                getAdapter().context.startActivity(intent);
            });
        }

        private CastAdapter getAdapter() {
            // CastViewHolder is an inner class, so it can return its enclosing adapter instance.
            return CastAdapter.this;
        }
    }
}
