/*
 * Shows a list of watch providers as logo-and-name items, using a grid or list item layout chosen
 * once at construction. onCreateViewHolder inflates the item and builds a holder. onBindViewHolder
 * hands the holder to bindProvider, which fills in the logo and the name for that position. Each
 * holder's click listener looks up its provider in the same list the adapter binds from and opens
 * ItemShowsActivity for it.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renleria.app.R;
import com.renleria.app.activities.ItemShowsActivity;

import java.util.List;

import app.auth.ImageUrls;
import app.auth.NetworkChecker;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.RequestBuilder;

import app.model.Provider;

public class WatchProviderAdapter2 extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Kept as the list passed in, so getItemCount and the click handler both read whatever it
     * holds at that moment.
     */
    public final List providers;
    public final boolean isGrid;

    public WatchProviderAdapter2(Context context, List list, boolean z10) {
        this.context = context;
        this.providers = list;
        this.isGrid = z10;
    }

    /**
     * Static accessors let the inner holder's anonymous listener reach the enclosing adapter's
     * fields.
     */
    public static Context contextOf(WatchProviderAdapter2 adapter) {
        return adapter.context;
    }

    public static List providersOf(WatchProviderAdapter2 adapter) {
        return adapter.providers;
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds only because onCreateViewHolder always returns a WatchProviderViewHolder.
        bindProvider((WatchProviderViewHolder) viewHolder, position);
    }

    public void bindProvider(WatchProviderViewHolder watchProviderViewHolder, int i10) {
        // The provider's logo path is appended directly to the shared image base URL. Glide shows
        // the app logo as a placeholder while the image loads.
        String logoUrl = ImageUrls.BASE_URL + ((Provider) this.providers.get(i10)).getLogoPath();
        ((RequestBuilder) ((RequestBuilder) Glide.with(this.context)
                .load(logoUrl)
                .placeholder(R.drawable.logo))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(watchProviderViewHolder.logoView);
        String providerName = ((Provider) this.providers.get(i10)).getProviderName();
        // A null name becomes an empty string, so a recycled view never keeps the previous item's
        // title.
        watchProviderViewHolder.nameView.setText(providerName == null ? "" : providerName);
    }

    @Override
    public WatchProviderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        // Grid mode uses its own item layout
        return new WatchProviderViewHolder(LayoutInflater.from(this.context).inflate(this.isGrid ? R.layout.item_watch_provider_grid : R.layout.item_watch_provider, viewGroup, false));
    }

    public class WatchProviderViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;
        public ImageView logoView;
        public TextView nameView;

        public WatchProviderViewHolder(View view) {
            super(view);
            // Both item layouts must define all three ids, and the root view must be a
            // LinearLayout, or these lookups and the listener setup fail.
            this.rootLayout = (LinearLayout) view.findViewById(R.id.lyt_parent);
            this.logoView = (ImageView) view.findViewById(R.id.imageBG);
            this.nameView = (TextView) view.findViewById(R.id.text_view_title_show_card);
            this.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    // The offline toast is only a notice. The click still goes on to the position
                    // check and navigation below.
                    if (!new NetworkChecker(contextOf(WatchProviderAdapter2.this)).isConnected()) {
                        Toast.makeText(contextOf(WatchProviderAdapter2.this), R.string.no_internet, Toast.LENGTH_SHORT).show();
                    }
                    int position = getAbsoluteAdapterPosition();
                    // NO_POSITION occurs when the holder is being removed or a layout pass is
                    // pending, so there is no provider to open.
                    if (position == RecyclerView.NO_POSITION) return;
                    Provider provider = (Provider) providersOf(WatchProviderAdapter2.this).get(position);
                    // Opens the shows list filtered by this provider
                    if (provider != null && provider.getProviderName() != null && provider.getProviderId() != null) {
                        // Opening the activity needs both the provider id and name. Items missing
                        // either are silently ignored.
                        Intent intent = new Intent(contextOf(WatchProviderAdapter2.this), ItemShowsActivity.class);
                        intent.putExtra("type_view_all_tv_shows", 6);
                        intent.putExtra("provider_id", provider.getProviderId());
                        intent.putExtra("provider_name", provider.getProviderName());
                        contextOf(WatchProviderAdapter2.this).startActivity(intent);
                    }
                }
            });
        }
    }
}
