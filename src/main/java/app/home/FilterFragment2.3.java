package app.home;

import android.widget.ProgressBar;
import androidx.fragment.app.Fragment;

import app.cast.ItemsAdapter;
import java.util.List;
import pr.Call;

public class FilterFragment2 extends Fragment {

    // Static accessors that let other classes read and change the fragment's state.

    public static Call setDialogB(FilterFragment2 fragment,
            Call call) {
        // Returns the call it was given so callers can store it and keep using it in one
        // expression; setDialogA, setDialogC and setDialogE follow the same rule.
        fragment.dialogB = call;
        return call;
    }

    public static void accessAddChannels(FilterFragment2 fragment,
            List list) {
        fragment.addChannels(list);
    }

    public static Call getDialogA(FilterFragment2 fragment) {
        return fragment.dialogA;
    }

    public static Call setDialogA(FilterFragment2 fragment,
            Call call) {
        fragment.dialogA = call;
        return call;
    }

    public static void accessAddRegions(FilterFragment2 fragment,
            List list) {
        fragment.addRegions(list);
    }

    public static Call getDialogC(FilterFragment2 fragment) {
        return fragment.dialogC;
    }

    public static Call setDialogC(FilterFragment2 fragment,
            Call call) {
        fragment.dialogC = call;
        return call;
    }

    public static List getItems(FilterFragment2 fragment) {
        // Returns the fragment's own list, so anything added or removed through it changes the
        // fragment's items directly.
        return fragment.items;
    }

    public static void accessAddLanguages(FilterFragment2 fragment,
            List list) {
        fragment.addLanguages(list);
    }

    // Returns the current value and then increments it.
    public static int postIncrementColumnCount(FilterFragment2 fragment) {
        // Yields the count as it was before this call, then leaves the field one higher; for
        // example, a count of 3 returns 3 and stores 4.
        return fragment.columnCount++;
    }

    public static void accessFetchTvShows(FilterFragment2 fragment) {
        fragment.fetchTvShows();
    }

    public static Call getDialogE(FilterFragment2 fragment) {
        return fragment.dialogE;
    }

    public static Call setDialogE(FilterFragment2 fragment,
            Call call) {
        fragment.dialogE = call;
        return call;
    }

    public static boolean accessIsPageLoaded(FilterFragment2 fragment,
            int page) {
        return fragment.isPageLoaded(page);
    }

    public static List getVisibleItems(FilterFragment2 fragment) {
        // The same holds here: callers share this visible list with the fragment.
        return fragment.visibleItems;
    }

    public static ItemsAdapter getPresenter(FilterFragment2 fragment) {
        return fragment.presenter;
    }

    public static ProgressBar getProgressBar(FilterFragment2 fragment) {
        return fragment.progressBar;
    }
}
