package app.home;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.TmdbApi;
import app.cast.ItemsAdapter;
import java.util.ArrayList;
import java.util.List;
import network.Call;

/**
 * No constructor is declared, so the framework recreates this fragment through the implicit public
 * no-argument one.
 */
public class FilterFragment2 extends Fragment {

    public ProgressBar  progressBar;

    public RecyclerView recyclerView;

    /**
     * Unlike the final lists below, this starts null until assigned.
     */
    public List         items;

    public ItemsAdapter presenter;

    public SwipeRefreshLayout swipeRefreshLayout;

    public CoordinatorLayout coordinatorLayout;

    public TextView     topMask;

    public RelativeLayout headerLayout;
    public RelativeLayout contentLayout;

    public LinearLayout topOverlay;

    public TextView     versionMask;

    public DrawerLayout drawerLayout;

    public LinearLayout emptyLayout;
    public LinearLayout errorLayout;
    public LinearLayout textLayout;
    public LinearLayout filterLayout;
    public LinearLayout optionsLayout;
    public LinearLayout footerLayout;

    public TextView     emptyText;
    public TextView     errorText;
    public TextView     messageText;
    public TextView     statusText;
    public TextView     labelText;
    public TextView     infoText;

    /**
     * Each call field stays null until a request is stored in it.
     */
    public Call         loadCall;
    public Call         refreshCall;
    public Call         searchCall;
    public Call         filterCall;
    public Call         pageCall;

    public TmdbApi      api;

    /**
     * Final and created with the fragment, so never null; they can be cleared or filled but not
     * replaced. Raw types leave elements unchecked.
     */
    public final List loadedItems = new ArrayList<>();
    public final List cachedItems = new ArrayList<>();
    public final List shownItems = new ArrayList<>();
    public final List selectedItems = new ArrayList<>();

}
