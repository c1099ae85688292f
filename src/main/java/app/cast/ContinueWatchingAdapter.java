/*
 * Turns a list of RecentVideo entries into cards, using a grid or list layout for every row. Each
 * card shows the title, date and poster, plus a season and episode label for TV shows or the time
 * left for other types. Playback position and length come from the episode found by
 * ContinueWatchingStore.findMediaEpisode, parsed as milliseconds. Tapping the card resolves a URL
 * and opens PlayerActivity. The details button opens the show or movie screen, and the clear
 * button deletes the entry from the store and, if that succeeds, from the list shared with the
 * caller.
 */
package app.cast;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ContinueWatchingStore;
import app.media.MediaEpisode;
import app.media.RecentVideo;

import com.renleria.app.R;
import com.renleria.app.activities.MovieDetailActivity;
import com.renleria.app.activities.ShowDetailActivity;
import com.renleria.app.videoplayer.PlayerActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ContinueWatchingAdapter extends RecyclerView.Adapter<ContinueWatchingAdapter.ViewHolder> {
    //Initializing fields
    public final Context context;
    /**
     * The list is stored as given, so removals made by the clear button also change the caller's
     * list, and getItemCount reads its current size.
     */
    public final List<RecentVideo> items;
    /**
     * Fixed at construction, so every row uses the same layout and both layouts must contain the
     * view ids that ViewHolder looks up.
     */
    public final boolean isGrid;
    //Initializing constructor
    public ContinueWatchingAdapter(Context context, List<RecentVideo> items, boolean isGrid) {
        this.context = context;
        this.items = items;
        this.isGrid = isGrid;
    }
    //On layout creating
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //Selecting grid or list view
        View v = LayoutInflater.from(context).inflate(isGrid
                ? R.layout.item_continue_watching_grid
                : R.layout.item_continue_watching,
                parent,false);
        // The holder looks up its child views once, so binding a recycled row does not search the
        // view tree again.
        return  new ViewHolder(v);
    }
    //On item in list binding to the layout
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //Getting item at position in list
        RecentVideo video = items.get(position);
        // A null entry skips all binding, so a recycled row keeps the text, image and click
        // listeners it was last given.
        if(video != null){
            //Setting name
            holder.nameText.setText(video.getVideoTitle());
            //Setting release date
            holder.releaseDateText.setText(video.getVideoDate());
            //Loading image
            Picasso.get().load(video.getVideoPoster()).fit().centerCrop().into(holder.posterImage);

            // Get duration position and total duration of video from MediaEpisode
            MediaEpisode mediaEpisodeLink = ContinueWatchingStore.findMediaEpisode(context, video.getVideoId(), video.getVideoType(), video.getVideoSeasonNo(), video.getVideoEpisodeNo());
            String duration ,totalDuration;
            // Both strings stay null when no stored episode is found or when that field is
            // missing.
            duration = mediaEpisodeLink != null && mediaEpisodeLink.getTimestamp() != null ? mediaEpisodeLink.getTimestamp() : null;
            totalDuration = mediaEpisodeLink != null && mediaEpisodeLink.getTotalDuration() != null ? mediaEpisodeLink.getTotalDuration() : null;

            long durationMs = 0, totalDurationMs = 0;
            // Both parses share one try block, so a bad timestamp leaves totalDurationMs at 0,
            // while a bad total keeps the parsed position; negative values are clamped to 0.
            try {
                durationMs = duration != null ? Math.max(0, Long.parseLong(duration)) : 0;
                totalDurationMs = totalDuration != null ? Math.max(0, Long.parseLong(totalDuration)) : 0;
            }catch (Exception ignored){
                Log.e("ContinueWatching","longParse: "+ignored.getMessage());
            }

            //Setting season and episode if TV show
            if(video.getVideoType() != null && video.getVideoType().equalsIgnoreCase("tvshow")){
                String seasonNo = video.getVideoSeasonNo();
                String episodeNo = video.getVideoEpisodeNo();
                String fin = "";
                if (seasonNo != null){
                    fin += "S"+seasonNo+":";
                }
                if (episodeNo != null){
                    fin += "E"+episodeNo;
                }
                holder.seasonEpisodeText.setText(fin);
            }else{
                // get duration left
                if (mediaEpisodeLink != null && mediaEpisodeLink.getServerType().equalsIgnoreCase("exoplayer")) {
                    // Time left is shown only for exoplayer entries. For example, a total of
                    // 5,400,000 and a position of 1,800,000 leave 3,600,000 ms, which is 3600 s
                    // and 60 min, so the label becomes 1 hour and 0 minutes.
                    long durationLeft = totalDurationMs - durationMs;
                    long seconds = durationLeft / 1000;
                    long minutes = seconds / 60;
                    long hours = 0;
                    if (minutes >= 60) {
                        hours = minutes / 60;
                        minutes = minutes % 60;
                    }
                    seconds = seconds % 60;
                    // Once the time left reaches an hour, the seconds are dropped: 3,600,000 ms
                    // left shows "1h ", and 2,000,000 ms left (33 min 20 s) falls through to "33m
                    // 20s".
                    if (hours > 0 & minutes > 0) {
                        holder.seasonEpisodeText.setText(hours + "h " + minutes + "m");
                    } else if (hours > 0 & minutes == 0) {
                        holder.seasonEpisodeText.setText(hours + "h ");
                    } else {
                        holder.seasonEpisodeText.setText(minutes + "m " + seconds + "s");
                    }
                }else {
                    // Any entry without a stored episode, or with a server type other than
                    // exoplayer, is labelled "Embed" instead of showing time left.
                    holder.seasonEpisodeText.setText("Embed");
                }
            }
            // This uses the same exoplayer test as the label, but it applies to TV shows too, so
            // any type with an exoplayer entry gets a progress bar.
            if (mediaEpisodeLink != null && mediaEpisodeLink.getServerType().equalsIgnoreCase("exoplayer")){
                // Show progress in progress bar
                holder.progressBar.setVisibility(View.VISIBLE);
                // The percentage is computed in long before the cast, so 1,800,000 * 100 /
                // 5,400,000 gives 33. An unknown total, or a position at or past the end, shows 0.
                if(totalDurationMs > 0 && durationMs < totalDurationMs){
                    holder.progressBar.setProgress((int) (durationMs * 100 / totalDurationMs));
                }else {
                    holder.progressBar.setProgress(0);
                }
            }else {
                // INVISIBLE hides the bar but keeps its space, so rows with and without progress
                // keep the same layout.
                holder.progressBar.setVisibility(View.INVISIBLE);
            }
            //OnClick card list or grid to start player activity
            holder.cardView.setOnClickListener(view -> {
                // The URL is resolved when the card is clicked, not when the row is bound. If no
                // URL is found, nothing is launched.
                String url = ContinueWatchingStore.resolveUrl(context,video.getVideoId(),video.getVideoType(),video.getVideoSeasonNo(),video.getVideoEpisodeNo());
                if (url == null) return;
                Intent intent = new Intent(context, PlayerActivity.class);
                intent.putExtra("type",video.getVideoType());
                intent.putExtra("server","array");
                intent.putExtra("videoID",video.getVideoId());
                intent.putExtra("seasonNo",video.getVideoSeasonNo());
                intent.putExtra("episodeNo",video.getVideoEpisodeNo());
                intent.putExtra("imdbID",video.getVideoIMDBId());
                intent.putExtra("title",video.getVideoTitle());
                intent.putExtra("url",url);
                intent.putExtra("videoCType",video.getVideoType());
                intent.putExtra("castImageUrl",video.getVideoPoster());
                intent.putExtra("videoDate",video.getVideoDate());
                intent.putExtra("fromContinueWatching", true);
                // NEW_TASK is required by Android when startActivity is called from a Context that
                // is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            });
            //Open details page
            holder.detailsButton.setOnClickListener(view -> {
                Intent intent;
                if("tvshow".equalsIgnoreCase(video.getVideoType())){
                    intent = new Intent(context, ShowDetailActivity.class);
                    // The video id must be a numeric string, because Integer.parseInt throws
                    // NumberFormatException here and nothing in this listener catches it.
                    intent.putExtra("tv_show_id", Integer.parseInt(video.getVideoId()));
                }else{
                    intent = new Intent(context, MovieDetailActivity.class);
                    intent.putExtra("movie_id", Integer.parseInt(video.getVideoId()));
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            });
            //Remove this item from history/list
            holder.clearButton.setOnClickListener(view -> {
                // The row is removed from the list only when remove returns 1. Otherwise
                // the list is left unchanged.
                if (ContinueWatchingStore.remove(context,video.getVideoId(),video.getVideoType()) == 1) {
                    // The lambda holds the position from when the row was bound.
                    // notifyDataSetChanged rebinds the rows, so each listener is given the shifted
                    // position after a removal.
                    items.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }
    //Get item count
    @Override
    public int getItemCount() {
        // Reads the shared list directly, so it must agree with any change made to that list
        // before the adapter is notified.
        return items.size();
    }
    //Initializing adapter view holder components
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public CardView cardView;
        public ImageView posterImage,playButton;
        public TextView releaseDateText,seasonEpisodeText,nameText;
        public LinearLayout clearButton,detailsButton;
        public ProgressBar progressBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // findViewById returns null for an id that is not in the inflated layout, so both row
            // layouts must define every id used here.
            cardView = itemView.findViewById(R.id.card_view_show_card);
            posterImage = itemView.findViewById(R.id.image_view_show_card);
            playButton = itemView.findViewById(R.id.play);
            nameText = itemView.findViewById(R.id.name);
            seasonEpisodeText = itemView.findViewById(R.id.season_and_episode_text);
            releaseDateText = itemView.findViewById(R.id.release_date_tv);
            clearButton = itemView.findViewById(R.id.clearBtn);
            detailsButton = itemView.findViewById(R.id.detailsBtn);
            progressBar = itemView.findViewById(R.id.continue_watching_progress_bar);
        }
    }
}
