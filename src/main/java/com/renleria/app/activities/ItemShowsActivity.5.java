package com.renleria.app.activities;

import android.view.MenuItem;

import app.api.ApiClient;
import app.api.TmdbApi;
import base.BaseActivity;
import models.TvShow;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ItemShowsActivity extends BaseActivity {

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingView != null) {
            loadingView.cancel();
        }
        if (emptyView != null) {
            emptyView.cancel();
        }
        if (errorView != null) {
            errorView.cancel();
        }
        if (retryView != null) {
            retryView.cancel();
        }
        if (progressView != null) {
            progressView.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void fetchItemDetails(List<ShowItem> list, Integer num) {
        // An empty list only hides the overlays, so no pool or client is created.
        if (list.isEmpty()) {
            hideOverlays();
            return;
        }
        int size = list.size();
        // Sized to the list, with each task getting its own index into it.
        TvShow[] showArr = new TvShow[size];
        AtomicInteger atomicInteger = new AtomicInteger(0);
        AtomicInteger atomicInteger2 = new AtomicInteger(0);
        TmdbApi tmdbApi = (TmdbApi) ApiClient.getTmdbClient(this).create(TmdbApi.class);
        // At most four tasks run at once; each task is handed the pool itself.
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(4);
        // One start time is taken and shared by all tasks.
        long currentTimeMillis = System.currentTimeMillis();
        // Load each item's details in parallel on a small thread pool
        for (int i = 0; i < list.size(); i++) {
            ShowItem showItem = (ShowItem) list.get(i);
            // The lambda can only capture effectively final locals, so the loop index is copied
            // for each task.
            int index = i;
            newFixedThreadPool.submit(() -> {
                fetchShowDetail(this, tmdbApi, showItem, showArr, index, atomicInteger2, num, atomicInteger,
                        list, currentTimeMillis, newFixedThreadPool);
            });
        }
    }
}
