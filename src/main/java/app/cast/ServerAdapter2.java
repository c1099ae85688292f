/*
 * Shows a clickable list of streaming servers drawn from four source lists laid end to end in a
 * fixed order: API links, PrimeWare links, SuperEmbed sources, then static MediaLink servers. When
 * ConstantTable.isApiEnabled is set, only the API links are counted and shown. getServerType maps
 * a flat position to its segment. bindItem then sends it to a per-type binder, which subtracts the
 * sizes of the earlier segments to index its own list. Clicks are passed to one of three listeners
 * set through setters; while a listener is null its clicks are ignored.
 */
package app.cast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.ConstantTable;
import c9.ApiLink;
import media.MediaLink;
import c9.PrimeWareLink;
import c9.VideoSource;
import com.renleria.app.R;

import java.util.List;

public class ServerAdapter2 extends RecyclerView.Adapter<ServerAdapter2.ServerViewHolder> {
    /**
     * Used only to look up the "server" string resource for each row's label.
     */
    public final Context context;
    /**
     * The list references are stored as given. Their sizes are read on every count and position
     * lookup, so a list changed outside the adapter needs the usual notify call before the next
     * layout.
     */
    public final List<ApiLink> apiLinks;

    public final List<MediaLink> staticServerLinks;
    public final List<PrimeWareLink> primeWareLinks;
    public final List<VideoSource> superEmbedLinks;


    public ServerAdapter2(Context context, List<ApiLink> apiLinks, List<VideoSource> superEmbedLinks, List<PrimeWareLink> primeWareLinks, List<MediaLink> staticServerLinks) {
        this.context = context;
        this.apiLinks = apiLinks;
        this.superEmbedLinks = superEmbedLinks;
        this.primeWareLinks = primeWareLinks;
        this.staticServerLinks = staticServerLinks;
    }

    /**
     * Declaration order is the segment order used by getServerType, and ordinal() is the view
     * type. Reordering the constants changes the view type numbers.
     */
    public enum ServerType {
        API_STREAMING_LINKS, PRIME_WARE, SUPER_EMBED, STATIC_SERVERS
    }

    @Override
    public int getItemCount() {
        // With the flag set, the count covers apiLinks alone, so getServerType never reaches the
        // other segments. For example, API 2, PrimeWare 3, SuperEmbed 1 and static 4 gives 2 rows
        // with the flag and 10 without it.
        if (ConstantTable.isApiEnabled) {
            return apiLinks.size();
        } else {
            return apiLinks.size() + primeWareLinks.size() + superEmbedLinks.size() + staticServerLinks.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        ServerType serverType = getServerType(position);
        return serverType.ordinal();
    }

    @Override
    public ServerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses the same item_server layout; viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server, parent, false);
        return new ServerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ServerViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public final ServerType getServerType(int position) {
        if (ConstantTable.isApiEnabled) {
            // If API enabled use just api links no other links need
            return ServerType.API_STREAMING_LINKS;
        }
        // Each check subtracts the earlier segment sizes. With the sizes above, position 5 fails 5
        // < 2, then 5 - 2 = 3 is not < 3, then 3 - 3 = 0 < 1, so it is SUPER_EMBED. Any position
        // past the first three segments falls to STATIC_SERVERS.
        int apiLinkCount = apiLinks.size();
        if (position < apiLinkCount) {
            return ServerType.API_STREAMING_LINKS;
        } else if (position - apiLinkCount < primeWareLinks.size()) {
            return ServerType.PRIME_WARE;
        } else if (position - apiLinkCount - primeWareLinks.size() < superEmbedLinks.size()) {
            return ServerType.SUPER_EMBED;
        } else {
            return ServerType.STATIC_SERVERS;
        }
    }

    public void bindItem(ServerViewHolder holder, int position) {
        // The label uses the 1-based flat position, so numbering runs on across segments. Position
        // 5 is labelled "Server 6" whichever list it comes from, assuming the resource reads
        // "Server".
        String defaultText = context.getResources().getString(R.string.server) + " " + (position + 1);
        holder.serverText.setText(defaultText);
        ServerType serverType = getServerType(position);

        switch (serverType) {
            case API_STREAMING_LINKS:
                bindApiLink(holder, position, defaultText);
                break;
            case PRIME_WARE:
                bindPrimeWare(holder, position, defaultText);
                break;
            case SUPER_EMBED:
                bindSuperEmbed(holder, position, defaultText);
                break;
            case STATIC_SERVERS:
                bindStaticServer(holder, position, defaultText);
                break;
            default:
                // NOP
                serverType.toString();
                break;
        }
    }

    public final void bindStaticServer(ServerViewHolder holder, int position, String defaultText) {
        // All three earlier segments are skipped. With the sizes above, position 9 gives 9 - 6 =
        // 3, the last static entry.
        int offset = position - (apiLinks.size() + primeWareLinks.size() + superEmbedLinks.size());
        MediaLink staticLink = staticServerLinks.get(offset);
        holder.serverText.setText(defaultText);
        holder.hostText.setText(staticLink.getServerName());
        holder.qualityText.setText(staticLink.getServerQuality());
        // Static rows always hide the size block. A recycled holder may carry a visible size from
        // another row type, so it must be reset here.
        holder.sizeLayout.setVisibility(View.GONE);
        holder.linkButton.setOnClickListener(view -> {
            if (staticServerListener != null) {
                staticServerListener.onStaticServerClick(view, staticLink);
            }
        });
    }

    public final void bindSuperEmbed(ServerViewHolder holder, int position, String defaultText) {
        // Position 5 gives offset 5 - (2 + 3) = 0, the first SuperEmbed source.
        int offset = position - (apiLinks.size() + primeWareLinks.size());
        VideoSource superEmbedLink = superEmbedLinks.get(offset);
        holder.serverText.setText(defaultText);
        // Blank or null host and quality fall back to "Private" and "HD/SD".
        holder.hostText.setText(superEmbedLink.getServerName() != null && !superEmbedLink.getServerName().isEmpty() ? superEmbedLink.getServerName() : "Private");
        holder.qualityText.setText(superEmbedLink.getQuality() != null && !superEmbedLink.getQuality().isEmpty() ? superEmbedLink.getQuality() : "HD/SD");
        // The size shows only when it is non-null, non-empty and not "0". The next line reads the
        // visibility back, so the two must stay in this order.
        holder.sizeLayout.setVisibility(superEmbedLink.getSize() != null && !superEmbedLink.getSize().equalsIgnoreCase("0") && !superEmbedLink.getSize().isEmpty() ? View.VISIBLE : View.GONE);
        holder.sizeText.setText(holder.sizeLayout.getVisibility() == View.VISIBLE ? superEmbedLink.getSize() : "");
        holder.linkButton.setOnClickListener(view -> {
            if (playLinkListener != null) {
                playLinkListener.onPlayLink(superEmbedLink.getPlayLink());
            }
        });
    }

    public final void bindPrimeWare(ServerViewHolder holder, int position, String defaultText) {
        // Only the API segment precedes PrimeWare; position 3 with 2 API links gives offset 1.
        int offset = position - apiLinks.size();
        PrimeWareLink primeWareLink = primeWareLinks.get(offset);
        holder.serverText.setText(defaultText);
        holder.hostText.setText(primeWareLink.getServerName() != null && !primeWareLink.getServerName().isEmpty() ? primeWareLink.getServerName() : "Private");
        String quality = primeWareLink.getQuality();
        // The text after the first underscore is upper-cased; for example, "src_1080p" becomes
        // "1080P". A value with no underscore becomes "HD/SD". With limit -1, "src_" keeps a
        // trailing empty piece, so the quality becomes an empty string.
        quality = quality != null && !quality.isEmpty() && quality.contains("_") ? quality.split("_", -1)[1].toUpperCase() : "HD/SD";
        // The check runs on the upper-cased value, so "src_dvdrip" becomes "DVDRIP" and then
        // "480P".
        quality = quality.contains("DVD") ? "480P" : quality;
        holder.qualityText.setText(quality);
        holder.sizeLayout.setVisibility(primeWareLink.getSize() != null && !primeWareLink.getSize().equalsIgnoreCase("0") && !primeWareLink.getSize().isEmpty() ? View.VISIBLE : View.GONE);
        holder.sizeText.setText(holder.sizeLayout.getVisibility() == View.VISIBLE ? primeWareLink.getSize() : "");
        holder.linkButton.setOnClickListener(view -> {
            if (playLinkListener != null) {
                playLinkListener.onPlayLink(primeWareLink.getPlayLink());
            }
        });
    }

    public final void bindApiLink(ServerViewHolder holder, int position, String defaultText) {
        // Indexed directly because API links always occupy the first positions, in both the
        // API-only and combined modes.
        ApiLink apiLink = apiLinks.get(position);
        holder.serverText.setText(defaultText);
        holder.hostText.setText(apiLink.getHost());
        holder.qualityText.setText(apiLink.getQuality());
        String size = apiLink.getSize();
        // Uses the same size visibility rule as the other binders; the text is cleared when the
        // size is hidden.
        holder.sizeLayout.setVisibility(size != null && !size.equalsIgnoreCase("0") && !size.isEmpty() ? View.VISIBLE : View.GONE);
        holder.sizeText.setText(holder.sizeLayout.getVisibility() == View.VISIBLE ? size : "");
        // A new listener is set on every bind, replacing the one from the row this holder showed
        // before, so clicks reach the current link.
        holder.linkButton.setOnClickListener(view -> {
            if (apiServerListener != null) {
                apiServerListener.onApiServerClick(view, apiLink);
            }
        });
    }


    /**
     * The views are looked up once per holder and reused by every binder, so each binder sets
     * every field it shows.
     */
    public static class ServerViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout linkButton;
        public TextView serverText;
        public TextView hostText;
        public TextView qualityText;
        public TextView sizeText;
        public LinearLayout sizeLayout;

        public ServerViewHolder(View itemView) {
            super(itemView);
            linkButton = (LinearLayout) itemView.findViewById(R.id.link_btn);
            serverText = (TextView) itemView.findViewById(R.id.serverTxt);
            hostText = (TextView) itemView.findViewById(R.id.hostTxt);
            qualityText = (TextView) itemView.findViewById(R.id.qualityTxt);
            sizeText = (TextView) itemView.findViewById(R.id.sizeTxt);
            sizeLayout = (LinearLayout) itemView.findViewById(R.id.sizeLayout);
        }
    }


    public interface ApiServerListener {
        void onApiServerClick(View view, ApiLink apiLink);
    }

    /**
     * Receives the whole ApiLink and the clicked view, unlike PlayLinkListener, which gets only
     * the play URL string.
     */
    public ApiServerListener apiServerListener;

    public void setApiServerListener(ApiServerListener listener) {
        this.apiServerListener = listener;
    }


    public interface StaticServerListener {
        void onStaticServerClick(View view, MediaLink mediaLink);
    }

    /**
     * Receives clicks on static server rows together with their MediaLink.
     */
    public StaticServerListener staticServerListener;

    public void setStaticServerListener(StaticServerListener listener) {
        this.staticServerListener = listener;
    }


    public interface PlayLinkListener {
        void onPlayLink(String url);
    }

    /**
     * Shared by the PrimeWare and SuperEmbed rows, which pass only their play link string.
     */
    public PlayLinkListener playLinkListener;

    public void setPlayLinkListener(PlayLinkListener listener) {
        this.playLinkListener = listener;
    }
}
