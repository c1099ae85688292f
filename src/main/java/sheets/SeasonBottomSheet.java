/*
 * Shows a show's seasons in a bottom-sheet list and reports the tapped one to the host activity.
 * show builds the sheet, stores the list and the selected index directly in its fields, and shows
 * the sheet under the tag "seasons". onCreateView then hands both values to a SeasonAdapter inside
 * a RecyclerView it builds in code, with no layout file.
 */
package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.cast.SeasonAdapter;
import app.home.VideoPlayerCallbacks;

import java.util.List;

/** Bottom sheet listing a show's seasons; the chosen one goes to the host activity. */
public class SeasonBottomSheet extends BottomSheetDialogFragment {
    private List seasons;
    private int selected;

    public static void show(FragmentManager manager, List seasons, int selected) {
        SeasonBottomSheet sheet = new SeasonBottomSheet();
        sheet.seasons = seasons;
        sheet.selected = selected;
        sheet.show(manager, "seasons");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        SeasonAdapter adapter = new SeasonAdapter(requireContext(), seasons, selected);
        // The host activity must implement OnVideoEventListener, or this cast throws
        // ClassCastException when a season is tapped.
        adapter.setListener((season, position) -> {
            ((VideoPlayerCallbacks.OnVideoEventListener) requireActivity()).bindSeasonEntry(season, position);
            dismiss();
        });
        list.setAdapter(adapter);
        return list;
    }
}
