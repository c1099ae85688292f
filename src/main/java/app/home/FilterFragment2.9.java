package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;

import app.auth.ConstantTable;
import com.renleria.app.R;
import java.util.List;

public class FilterFragment2 extends Fragment {

    // Resets every filter label and value to its default.
    private void setupFilterLabels() {
        offsetCount = 0;
        hintView.setText(R.string.all_genres);
        cursor = "";
        page = 0;
        badgeView.setText(R.string.default_filter);
        query = "";
        
        // The visible label and sortOrder must change together. Logged-in users default to the
        // newest air date first and others to popularity, both in descending order.
        if (ConstantTable.isLoggedIn) {
            totalCount = 0;
            messageView.setText("Newest First");
            sortOrder = "first_air_date.desc";
        } else {
            totalCount = 0;
            messageView.setText("Popularity");
            sortOrder = "popularity.desc";
        }

        minYear = 0;
        captionView.setText(R.string.all_region);
        genre = "";
        skipCount = 0;
        footerView.setText(R.string.all_language);
        language = "";
        limit = 0;
        linkView.setText(R.string.all_channel);
        title = "";
    }

    /**
     * A null list is ignored. Values are appended to what is already held rather than replacing
     * it.
     */
    private void addGenres(List values) {
        if (values != null) {
            pendingItems.addAll(values);
        }
    }

    private void addRegions(List values) {
        if (values != null) {
            cachedItems.addAll(values);
        }
    }

    private void addLanguages(List values) {
        if (values != null) {
            visibleItems.addAll(values);
        }
    }

    private void addChannels(List values) {
        if (values != null) {
            selectedItems.addAll(values);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getActivity().getWindow().setStatusBarColor(getActivity().getResources().getColor(R.color.mColorPrimary));

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_shows, container, false);
    }
}
