/*
 * Shows a list of video items as tappable cards in a RecyclerView, each with a thumbnail loaded
 * through Picasso and the item's name. Binding turns each item's key into a thumbnail address.
 * When ConstantTable.customVideoLinks is off, the key goes between the ImageUrls thumbnail prefix
 * and suffix. When it is on, full links are sorted by host into helper methods. Tapping a card
 * reads the same shared item list and opens the address from buildVideoUrl with a view intent.
 */
package app.cast;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.ConstantTable;
import app.auth.ImageUrls;
import model.VideoItem;

import com.renleria.app.R;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    public final Context context;
    /**
     * Kept by reference, not copied, and read on every bind, count and click, so any change to it
     * must be followed by a notify call to keep rows in step.
     */
    public final List<VideoItem> items;

    public VideoAdapter(Context context, List<VideoItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * These static accessors are what the inner holder's click listener calls to reach the
     * adapter's list, context and URL builder.
     */
    public static List<VideoItem> getItems(VideoAdapter adapter) {
        return adapter.items;
    }

    public static String getVideoUrl(VideoAdapter adapter, String key) {
        return adapter.buildVideoUrl(key);
    }

    public static Context getContext(VideoAdapter adapter) {
        return adapter.context;
    }

    @Override
    public @NonNull
    VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_video, parent, false);
        return new VideoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(@NonNull VideoViewHolder holder, int position) {
        String thumb = getYoutubeThumbnail(items.get(position).getKey());
        // Picasso rejects an empty path; null shows the placeholder instead
        Picasso.get().load(thumb.isEmpty() ? null : thumb).fit().centerCrop()
                .placeholder(R.drawable.poster_placeholder)
                .error(R.drawable.poster_placeholder)
                .into(holder.thumbnailView);
        // Clearing the text for a null name keeps a recycled holder from showing the previous
        // item's name.
        if (items.get(position).getName() != null){
            holder.nameText.setText(items.get(position).getName());
        } else {
            holder.nameText.setText("");
        }
    }

    public final String getYoutubeThumbnail(String videoKey) {
        // With full video links as keys, only YouTube links use the thumbnail template
        if (ConstantTable.customVideoLinks && videoKey != null) {
            if (!videoKey.contains("youtube.com") && !videoKey.contains("youtu.be")) {
                return getThumbnailForUrl(videoKey);
            }
            String videoId = getYouTubeVideoId(videoKey);
            return ImageUrls.THUMBNAIL_PREFIX
                    + videoId
                    + ImageUrls.THUMBNAIL_SUFFIX;
        }
        return ImageUrls.THUMBNAIL_PREFIX
                + videoKey
                + ImageUrls.THUMBNAIL_SUFFIX;
    }

    public final String getThumbnailForUrl(String videoUrl) {
        // An empty result makes bindItem hand null to Picasso, so the placeholder is shown.
        if (videoUrl == null || videoUrl.isEmpty()) return "";

        try {
            if (videoUrl.contains("vimeo.com")) return getVimeoThumbnail(videoUrl);
            if (videoUrl.contains("dailymotion.com") || videoUrl.contains("dai.ly"))
                return getDailymotionThumbnail(videoUrl);
            if (videoUrl.contains("twitch.tv")) return getTwitchThumbnail(videoUrl);
            // Any host not matched above goes to the screenshot service, including links that are
            // not audio.
            return getSoundCloudThumbnail(videoUrl);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * In custom mode, full http or https links pass through unchanged. Every other key, in either
     * mode, is appended to VIDEO_URL_PREFIX, so "abc" becomes the prefix followed by "abc".
     */
    public final String buildVideoUrl(String key) {
        if (ConstantTable.customVideoLinks && key != null) {
            if (key.startsWith("http://") || key.startsWith("https://")) return key;
            return ImageUrls.VIDEO_URL_PREFIX
                    + key;
        }
        return ImageUrls.VIDEO_URL_PREFIX
                + key;
    }

    public final String getYouTubeVideoId(String url) {
        if (url.contains("watch?v=")) {
            String[] parts = url.split("watch\\?v=");
            if (parts.length > 1) {
                String id = parts[1];
                int ampIndex = id.indexOf('&');
                return ampIndex != -1 ? id.substring(0, ampIndex) : id;
            }
        }
        if (url.contains("youtu.be/")) {
            String[] parts = url.split("youtu.be/");
            if (parts.length > 1) {
                String id = parts[1];
                int queryIndex = id.indexOf('?');
                return queryIndex != -1 ? id.substring(0, queryIndex) : id;
            }
        }
        return url;
    }

    public final String getVimeoThumbnail(String url) {
        String id = getVimeoId(url);
        return id != null && !id.isEmpty() ? "https://vumbnail.com/" + id + ".jpg" : "";
    }

    public final String getVimeoId(String url) {
        // The first pattern needs digits right after "vimeo.com/", so "player.vimeo.com/video/123"
        // fails it and is caught by the second pattern, giving "123".
        String[] patterns = {"vimeo\\.com/(\\d+)", "player\\.vimeo\\.com/video/(\\d+)"};
        for (String pattern : patterns) {
            Matcher matcher = Pattern.compile(pattern).matcher(url);
            if (matcher.find()) return matcher.group(1);
        }
        return null;
    }

    public final String getDailymotionThumbnail(String url) {
        String id = getDailymotionId(url);
        return id != null && !id.isEmpty() ? "https://www.dailymotion.com/thumbnail/video/" + id : "";
    }

    public final String getDailymotionId(String url) {
        // Ids are letters and digits only, so the capture stops at the first other character. For
        // example, "dai.ly/x7abc?s=1" gives "x7abc".
        String[] patterns = {"dailymotion\\.com/video/([a-zA-Z0-9]+)", "dai\\.ly/([a-zA-Z0-9]+)"};
        for (String pattern : patterns) {
            Matcher matcher = Pattern.compile(pattern).matcher(url);
            if (matcher.find()) return matcher.group(1);
        }
        return null;
    }

    public final String getTwitchThumbnail(String url) {
        // The empty result makes Twitch links show the placeholder image.
        return "";
    }

    public final String getSoundCloudThumbnail(String url) {
        try {
            // Uri.encode escapes the whole link, so its own ? and & characters do not split the
            // service's query before the width parameter is added.
            return "https://api.thumbnail.ws/api/" + Uri.encode(url) + "&width=480";
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;
        public TextView nameText;
        public CardView cardView;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            // These ids must exist in item_video. If the card view were missing, setting its
            // listener below would fail on null.
            cardView = itemView.findViewById(R.id.card_view_video);
            thumbnailView = itemView.findViewById(R.id.image_view_video);
            nameText = itemView.findViewById(R.id.text_view_video_name);
            cardView.setOnClickListener(v -> {
                // The position is read at click time rather than at bind time, so it stays correct
                // after inserts and removals. It is NO_POSITION while the row is being removed,
                // and the click is then ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                String videoKey = getItems(VideoAdapter.this).get(position).getKey();
                String videoUrl = getVideoUrl(VideoAdapter.this, videoKey);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                getContext(VideoAdapter.this).startActivity(intent);
            });
        }
    }
}
