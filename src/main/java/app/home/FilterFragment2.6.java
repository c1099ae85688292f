package app.home;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.R;

import app.api.ApiClient;
import app.api.TmdbApi;
import app.auth.ConstantTable;
import app.auth.NetworkChecker;
import app.cast.ItemsAdapter;
import java.util.ArrayList;

public class FilterFragment2 extends Fragment {

    private void setupViews(View view) {
        subtitleView = view.findViewById(R.id.page_title_tv);
        progressBar = view.findViewById(R.id.progressBar);
        headerLayout = view.findViewById(R.id.adView);
        swipeRefreshLayout = view.findViewById(R.id.swipe_layout);
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt);
        titleView = view.findViewById(R.id.tv_noitem);
        footerLayout = view.findViewById(R.id.filter_btn);
        drawerLayout = view.findViewById(R.id.drawer_layout);
        bottomBarLayout = view.findViewById(R.id.yearLayout);
        sideLayout = view.findViewById(R.id.genreLayout);
        badgeView = view.findViewById(R.id.yearText);
        hintView = view.findViewById(R.id.genreText);
        contentLayout = view.findViewById(R.id.drawerAdView);
        emptyLayout = view.findViewById(R.id.sortLayout);
        messageView = view.findViewById(R.id.sortText);
        errorLayout = view.findViewById(R.id.regionLayout);
        captionView = view.findViewById(R.id.regionText);
        actionLayout = view.findViewById(R.id.channelLayout);
        linkView = view.findViewById(R.id.channelText);
        extraLayout = view.findViewById(R.id.languageLayout);
        footerView = view.findViewById(R.id.languageText);

        // sortOrder is chosen here, before any of the fetch and load calls below run.
        if (ConstantTable.newestFirst) {
            messageView.setText("Newest First");
            sortOrder = "first_air_date.desc";
        } else {
            messageView.setText(getResources().getString(R.string.default_sort));
            sortOrder = "popularity.desc";
        }

        setupClickListeners(view);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax(100);
        progressBar.setProgress(50);

        // Built before any of the fetch and load calls below.
        noticeDialog = ApiClient.getClient(requireContext()).createService(TmdbApi.class);

        recyclerView = view.findViewById(R.id.recyclerView);
        items = new ArrayList<>();
        presenter = new ItemsAdapter(getContext(), items);
        recyclerView.setAdapter(presenter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                int visibleItemCount = gridLayoutManager.getChildCount();
                int totalItemCount = gridLayoutManager.getItemCount();
                int pastVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();

                // The page step is skipped while either of these checks is true.
                if (!FilterFragment2.isLastPageReached(FilterFragment2.this)
                        && !FilterFragment2.isLoadingPage(FilterFragment2.this)) {
                    // load the next page once the end of the list is within five items
                    int getTotalItemCount = totalItemCount - 5;
                    // With 40 items loaded, the threshold is 35, so the next page step runs once
                    // the first visible position plus the visible count reaches 35.
                    if ((pastVisibleItem + visibleItemCount) >= getTotalItemCount) {
                        FilterFragment2.incrementCurrentPage(FilterFragment2.this);
                        FilterFragment2.resetPagination(FilterFragment2.this);
                    }
                }
            }
        });

        // When offline, fetchTvShows is skipped and the no-internet message is shown in place of
        // the spinner.
        if (new NetworkChecker(getContext()).isConnected()) {
            fetchTvShows();
        } else {
            titleView.setText(getResources().getString(R.string.no_internet));
            progressBar.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);
        }
        // A pull-to-refresh resets columnCount, enabled and loading and empties items before
        // fetching again.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            columnCount = 1;
            coordinatorLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            items.clear();
            recyclerView.removeAllViews();
            enabled = false;
            loading = false;

            if (new NetworkChecker(getContext()).isConnected()) {
                fetchTvShows();
                return;
            }
            titleView.setText(getResources().getString(R.string.no_internet));
            progressBar.setVisibility(View.GONE);
            // On the offline path no fetch runs, so the refresh indicator is stopped here or it
            // would keep spinning.
            swipeRefreshLayout.setRefreshing(false);
            coordinatorLayout.setVisibility(View.VISIBLE);
        });

        // These calls run whether or not the connectivity check above passed.
        showDialogs();
        loadTvGenres();
        loadRegions();
        loadLanguages();
        loadTvShows(null);
    }
}
