package app.home;
import androidx.fragment.app.Fragment;

import app.request.LoadRequest;
import java.util.ArrayList;
import java.util.List;

public class FilterFragment2 extends Fragment {
    public ArrayList items2 = new ArrayList();
    public String query = "";
    public int page = 0;
    public String cursor = "";
    public int offsetCount = 0;
    public String sortOrder = "popularity.desc";
    public int totalCount = 0;
    public String genre = "";
    public int minYear = 0;
    public String title = "";
    public int limit = 0;
    public String language = "";
    public int skipCount = 0;
    public boolean loading = false;
    public int columnCount = 1;
    public boolean enabled = true;
    /**
     * Final, so it is fixed per instance. The no-argument constructor always sets it to 5.
     */
    public final int pageLimit;

    public FilterFragment2() {
        pageLimit = 5;
    }

    public static boolean getEnabled(FilterFragment2 fragment) {
        return fragment.enabled;
    }

    /**
     * Returns the value it stored, so a caller can assign and test in one expression. A null
     * fragment throws NullPointerException, as in every static helper here.
     */
    public static boolean setEnabled(FilterFragment2 fragment,
            boolean value) {
        fragment.enabled = value;
        return value;
    }

    public static boolean getLoading(FilterFragment2 fragment) {
        return fragment.loading;
    }

    public static LoadRequest getPendingRequest(FilterFragment2 fragment) {
        return fragment.pendingRequest;
    }

    public static LoadRequest setPendingRequest(FilterFragment2 fragment,
            LoadRequest request) {
        fragment.pendingRequest = request;
        return request;
    }

    public static boolean setLoading(FilterFragment2 fragment,
            boolean value) {
        fragment.loading = value;
        return value;
    }

    /**
     * Forwards to the instance's updateItems, so code holding only the fragment can reach it.
     */
    public static void callUpdateItems(FilterFragment2 fragment,
            List list) {
        fragment.updateItems(list);
    }

    public static LoadRequest getActiveRequest(FilterFragment2 fragment) {
        return fragment.activeRequest;
    }
}
