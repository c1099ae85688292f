/*
 * Shows watch providers in a RecyclerView, each as a logo loaded with Glide and a name, in a grid
 * or list row layout chosen once at construction. Tapping a row opens ItemMovieActivity with the
 * provider's id and name. The adapter keeps the list reference it is given and indexes into it
 * directly by adapter position.
 */
package app.cast;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renleria.app.R;
import com.renleria.app.activities.ItemMovieActivity;

import java.util.List;

import app.auth.ImageUrls;
import app.auth.NetworkChecker;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.RequestBuilder;

import app.model.Provider;

public class WatchProviderAdapter extends RecyclerView.Adapter<WatchProviderAdapter.ProviderViewHolder> {
    public final Context context;
    public final List<Provider> providers;
    /**
     * Fixed for the adapter's lifetime, so every holder it creates uses the same layout.
     */
    public final boolean useGrid;

    public WatchProviderAdapter(Context context, List<Provider> providers, boolean useGrid) {
        this.context = context;
        this.providers = providers;
        this.useGrid = useGrid;
    }

    public class ProviderViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout parentLayout;

        public ImageView imageBackground;

        public TextView titleView;

        public ProviderViewHolder(@NonNull View itemView) {
            super(itemView);

            parentLayout = (LinearLayout) itemView.findViewById(R.id.lyt_parent);
            imageBackground = (ImageView) itemView.findViewById(R.id.imageBG);
            titleView = (TextView) itemView.findViewById(R.id.text_view_title_show_card);

            parentLayout.setOnClickListener(view -> {
                // Offline only brings up a short notice; the code below still runs and can start
                // the activity.
                if (!new NetworkChecker(context).isConnected()) {
                    Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                }

                int position = getAbsoluteAdapterPosition();
                // NO_POSITION is returned when the holder has no current adapter position, and
                // indexing the list with it would throw.
                if (position == RecyclerView.NO_POSITION) return;
                Provider currentProvider = providers.get(position);

                // Both id and name must be present, otherwise the tap does nothing.
                if (currentProvider != null && currentProvider.getProviderName() != null && currentProvider.getProviderId() != null) {
                    Intent intent = new Intent(context, ItemMovieActivity.class);

                    intent.putExtra("type_view_all_movies", 6);
                    intent.putExtra("provider_id", currentProvider.getProviderId());
                    intent.putExtra("provider_name", currentProvider.getProviderName());

                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    @NonNull
    @Override
    public ProviderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new ProviderViewHolder(
                LayoutInflater.from(context)
                        .inflate(useGrid ? R.layout.item_watch_provider_grid : R.layout.item_watch_provider, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProviderViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Reads the provider at this position afresh on each bind, so recycled holders show the
     * current item.
     */
    public void bindItem(ProviderViewHolder holder, int position) {
        String imagePath = providers.get(position).getLogoPath();

        // The logo path is appended straight to the base URL; a null path becomes the text "null"
        // in the URL.
        String linkImage = ImageUrls.IMAGE_BASE_URL + imagePath;

        ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load(linkImage)
                .placeholder(R.drawable.logo))
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.imageBackground);

        String providerName = providers.get(position).getProviderName();

        // A null name is bound as empty text so a recycled row does not keep the previous
        // provider's title.
        holder.titleView.setText(providerName == null ? "" : providerName);
    }
}
