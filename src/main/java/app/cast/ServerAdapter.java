/*
 * Shows a list of providers as RecyclerView rows, each with the provider name, service type and a
 * logo loaded with Glide, and opens the provider's link in another app when a row is tapped.
 * onCreateViewHolder inflates item_server and the nested holder looks up its views once.
 * onBindViewHolder then hands each row to bindItem, which reads the Provider at that position. The
 * list is kept as passed in, so getItemCount reflects its current size.
 */
package app.cast;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renleria.app.R;

import java.util.List;

import app.auth.ImageUrls;

import app.image.ImageOptions;

import app.model.Provider;

public class ServerAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Raw list: bindItem casts every element to Provider, so any other element type throws
     * ClassCastException when bound.
     */
    public final List servers;

    public ServerAdapter(Context context, List servers) {
        this.context = context;
        this.servers = servers;
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ServerViewHolder instances.
        bindItem((ServerViewHolder) holder, position);
    }

    public void bindItem(ServerViewHolder holder, int position) {
        final Provider server = (Provider) servers.get(position);
        // Rows are recycled, so caps and visibility are set again on every bind rather than
        // trusted from the layout.
        holder.serverName.setAllCaps(false);
        holder.hostName.setAllCaps(false);
        holder.serverName.setText(server.getProviderName());
        holder.hostName.setText(server.getServiceType());
        holder.cardView.setVisibility(View.VISIBLE);
        holder.qualityTxt.setVisibility(View.GONE);

        // Plain concatenation, so the logo path must bring its own separator. A null path becomes
        // the text "null".
        String imageUrl = ImageUrls.baseUrl + server.getLogoPath();
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.logo)
                .apply(ImageOptions.defaultOptions)
                .into(holder.backgroundImage);

        // The listener captures this position's server. Rebinding replaces it, so a recycled row
        // never opens an older link.
        holder.itemView.setOnClickListener(view -> {
            String deeplink = server.getLink();
            // A null or empty link, or one that no installed app opens, shows a short toast instead
            // of starting an activity.
            if (deeplink != null && !deeplink.isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "Link not available", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "Link not available", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public ServerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_server, parent, false);
        return new ServerViewHolder(view);
    }

    public static class ServerViewHolder extends RecyclerView.ViewHolder {
        public TextView serverName, hostName;
        public ImageView backgroundImage;
        public TextView qualityTxt;
        public CardView cardView;

        public ServerViewHolder(View itemView) {
            super(itemView);
            // Each ID must exist in item_server. A missing one leaves its field null, and bindItem
            // then fails.
            serverName = itemView.findViewById(R.id.serverTxt);
            hostName = itemView.findViewById(R.id.hostTxt);
            backgroundImage = itemView.findViewById(R.id.imageBG);
            qualityTxt = itemView.findViewById(R.id.qualityTxt);
            cardView = itemView.findViewById(R.id.card_view_show_card);
        }
    }
}
