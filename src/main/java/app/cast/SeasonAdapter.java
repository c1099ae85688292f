/*
 * Shows a list of seasons as RecyclerView rows and colors the row at a fixed selected index with
 * the accent color. onCreateViewHolder inflates a row, whose holder finds the title and divider
 * views, and onBindViewHolder hands each holder to bindItem to fill it. Taps go to the listener
 * given through setListener, along with the season and its position.
 */
package app.cast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.R;

import model.Season;

import androidx.core.content.ContextCompat;

import java.util.List;

public class SeasonAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Set once in the constructor, so tapping a row does not change which row is highlighted.
     */
    public final int selectedPosition;
    public OnItemClickListener listener;
    public final List seasons;

    public void bindItem(SeasonViewHolder seasonViewHolder, int i) {
        Season season = (Season) seasons.get(i);
        seasonViewHolder.title.setText(season.getName());
        // Highlight the currently selected season
        if (i == selectedPosition) {
           seasonViewHolder.title.setTextColor(ContextCompat.getColor(context, R.color.mColorAccent));
        } else {
            seasonViewHolder.title.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        // The listener is read when the row is tapped, so one set after binding still gets taps;
        // while it is null, taps do nothing.
        seasonViewHolder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(season, i);
            }
        });

        // No divider after the last item
        if (i == seasons.size() - 1) {
            seasonViewHolder.divider.setVisibility(View.GONE);
        } else {
            seasonViewHolder.divider.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public SeasonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SeasonViewHolder(LayoutInflater.from(context).inflate(R.layout.item_season, viewGroup, false));

    }

    public SeasonAdapter(Context context, List seasons, int selectedPosition) {
        this.seasons = seasons;
        this.context = context;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return seasons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates SeasonViewHolder.
        bindItem((SeasonViewHolder) holder, position);
    }

    public static class SeasonViewHolder extends RecyclerView.ViewHolder {
        public View divider;
        public TextView title;

        public SeasonViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvSeasonTitle);
            divider = view.findViewById(R.id.divider);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(Season Season, int position);
    }
}
