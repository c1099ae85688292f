/*
 * Binds each Episode from a list to an item_episode row with a numbered name, air date, overview
 * and image. setData supplies the image used when an episode has no still. Taps go to the
 * EpisodeClickListener: the row calls playEpisode with startOver false, and the overview opens a
 * screen titled with the episode's name.
 */
package app.cast;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.R;
import com.squareup.picasso.Picasso;

import app.auth.ImageUrls;
import model.Episode;

import java.util.List;

/** The episode list of a season; a tap on an episode plays it, a tap on its overview shows it in full. */
public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeHolder> {
    public interface EpisodeClickListener {
        void playEpisode(Episode episode, boolean startOver);

        void openFragment(String tag, String title);
    }

    private final List episodes;
    private final EpisodeClickListener listener;
    /** The show's backdrop, shown for an episode without a still. */
    private String fallbackImage;

    public EpisodeAdapter(List episodes, EpisodeClickListener listener) {
        this.episodes = episodes;
        this.listener = listener;
    }

    public void setData(String fallbackImage) {
        this.fallbackImage = fallbackImage;
    }

    @Override
    public EpisodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EpisodeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode, parent, false));
    }

    @Override
    public void onBindViewHolder(EpisodeHolder holder, int position) {
        Episode episode = (Episode) episodes.get(position);
        // Episode 3 named "Pilot" shows as "3. Pilot".
        holder.name.setText(episode.getEpisodeNumber() + ". " + episode.getName());
        // Null fields become empty text, so a recycled row never keeps the previous episode's date
        // or overview.
        holder.airDate.setText(episode.getAirDate() != null ? episode.getAirDate() : "");
        holder.overview.setText(episode.getOverview() != null ? episode.getOverview() : "");
        // A still path is appended to the w500 prefix. With no still, the fallback image is used,
        // and when that is null too, nothing is loaded.
        String image = episode.getStillPath() != null ? ImageUrls.IMAGE_BASE_URL + episode.getStillPath() : fallbackImage;
        if (image != null) {
            Picasso.get().load(image).fit().centerCrop().into(holder.still);
        }
        // With a null listener, no click handlers are attached.
        if (listener != null) {
            holder.itemView.setOnClickListener(view -> listener.playEpisode(episode, false));
            holder.overview.setOnClickListener(view -> listener.openFragment(episode.getName(), episode.getOverview()));
        }
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    public static class EpisodeHolder extends RecyclerView.ViewHolder {
        final ImageView still;
        final TextView name, airDate, overview;

        EpisodeHolder(View view) {
            super(view);
            still = view.findViewById(R.id.image_view_episode);
            name = view.findViewById(R.id.text_view_episode_name);
            airDate = view.findViewById(R.id.text_view_episode_date);
            overview = view.findViewById(R.id.text_view_episode_overview);
        }
    }
}
