/*
 * Binds a list of cast members to RecyclerView rows that show a profile photo, a name and a
 * character. Rows are inflated from one layout in onCreateViewHolder and filled in
 * onBindViewHolder. The inner holder reads the adapter's context and list to open the person
 * detail screen when the photo is tapped.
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

import com.renleria.app.R;
import com.renleria.app.activities.PersonDetailActivity;
import com.squareup.picasso.Picasso;

import app.auth.ImageUrls;
import model.CastMember;

import java.util.List;

public class CastAdapter2 extends RecyclerView.Adapter<CastAdapter2.CastViewHolder> {

    /**
     * Non-static so its click listener can reach the adapter's context and items.
     */
    public class CastViewHolder extends RecyclerView.ViewHolder {

        public ImageView profileImage;
        public TextView nameText, characterText;

        public CastViewHolder(View itemView) {
            super(itemView);

            profileImage = (ImageView) itemView.findViewById(R.id.image_view_cast);
            nameText = (TextView) itemView.findViewById(R.id.text_view_cast_name);
            characterText = (TextView) itemView.findViewById(R.id.text_view_cast_as);

            // Tapping the photo opens the person's detail screen
            profileImage.setOnClickListener(v -> {
                Intent intent = new Intent(context, PersonDetailActivity.class);
                // Read at click time, not at bind time, so the listener follows the row after it
                // is recycled or moved.
                int position = getAdapterPosition();
                // The row may be removed or not yet laid out, so no list entry matches it.
                if (position == RecyclerView.NO_POSITION) return;
                intent.putExtra("person_id", items.get(position).getId());
                context.startActivity(intent);
            });
        }
    }

    public final Context context;
    /**
     * Kept by reference, not copied, so any change to the caller's list must be followed by a
     * notify call on this adapter.
     */
    public final List<CastMember> items;

    public CastAdapter2(Context context, List<CastMember> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CastViewHolder holder, int position) {

        // The placeholder shows while the image loads; fit() waits until the ImageView has its
        // size.
        Picasso.get().load(ImageUrls.IMAGE_BASE_URL + items.get(position).getProfilePath())
                .placeholder(R.drawable.ic_user_placeholder)
                .fit()
                .centerCrop()
                .into(holder.profileImage);

        // Null text is cleared so a recycled row never keeps the previous member's name.
        if (items.get(position).getName() != null)
            holder.nameText.setText(items.get(position).getName());
        else
            holder.nameText.setText("");

        if (items.get(position).getCharacter() != null)
            holder.characterText.setText(items.get(position).getCharacter());
        else
            holder.characterText.setText("");

    }

    @Override
    public CastAdapter2.CastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new CastViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cast, parent, false));
    }
}
