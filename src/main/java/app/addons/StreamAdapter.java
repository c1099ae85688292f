/*
 * Shows each StreamItem as a row with its name and title, and reports taps to an
 * OnStreamClickListener. The list is used as given, so changes to it need a notify call before the
 * RecyclerView shows them. The listener may be set at any time, because each tap reads it when the
 * tap happens.
 */
package app.addons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.R;

import app.models.StreamItem;

import java.util.List;

/** The streams that the addons list for a title (StremioFragment); a tap hands the stream to the listener. */
public class StreamAdapter extends RecyclerView.Adapter<StreamAdapter.StreamViewHolder> {

    public interface OnStreamClickListener {
        void onStreamClick(StreamItem stream);
    }

    public final List<StreamItem> streams;
    public OnStreamClickListener listener;

    public StreamAdapter(List<StreamItem> streams) {
        this.streams = streams;
    }

    public void setOnStreamClickListener(OnStreamClickListener listener) {
        this.listener = listener;
    }

    @Override
    public StreamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false: RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        return new StreamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stream, parent, false));
    }

    @Override
    public void onBindViewHolder(StreamViewHolder holder, int position) {
        StreamItem stream = streams.get(position);
        holder.nameText.setText(stream.getName());
        holder.titleText.setText(stream.getTitle());
        // The lambda captures this row's stream at bind time, so a recycled row reports the item
        // it was last bound to; a tap with no listener set does nothing.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onStreamClick(stream);
            }
        });
    }

    @Override
    public int getItemCount() {
        return streams.size();
    }

    public static class StreamViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView titleText;

        public StreamViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.stream_name);
            titleText = itemView.findViewById(R.id.stream_title);
        }
    }
}
