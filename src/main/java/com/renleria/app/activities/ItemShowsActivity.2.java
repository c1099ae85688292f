package com.renleria.app.activities;

import a8.ApiParams;
import app.cast.ShowsAdapter;
import i9.TvShow;
import i9.TvShowDetails;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import kk.BaseActivity;
import app.auth.AppConfig;
import app.api.TmdbApi;
import pr.d_2;
import pr.f0_2;

public class ItemShowsActivity extends BaseActivity {

    // Fetches the details of one show; the last task to finish hands the results to the UI thread
    public static void fetchShowDetail(ItemShowsActivity activity, TmdbApi api, ItemShowsActivity.ShowItem item,
            TvShow[] results, int index, AtomicInteger successCount, Integer page, AtomicInteger completedTasks,
            List list, long startTime, ExecutorService executor) {
        // A failed request is caught below so that it still counts toward completion.
        try {
            f0_2 response = api.getTVShowDetails(item.id, ApiParams.LANGUAGE, ApiParams.getApiKey(activity))
                    .execute();
            if (response.ʻʻٴٴᵢﾞʼﾞᵔˎᐧייʻﾞʻˊⁱˋʼיˎˋⁱᵔᵔˋᵎˋיʼʻˑʼיʿˎٴʻٴʾʿʻיˎˈˋʻʿᵔˎٴᵔʻʽᵢˋٴᵎᵢʻᵔיˋʿʾˎᐧᵔـٴᵢיﾞᵢˋˊˎᵔʻˎˈˈˊˎٴˎٴʽـʻᵔˋﾞᐧᵔʾʻʻⁱ()
                    && response.ʻʻˈᵔˋٴᵢﾞٴᵢˎⁱˋיٴᐧˈʻˋˎʻᵔᵔʻʼᵔˎˎʻˋٴﾞᵔﹳٴˎˋʻˎˋʻʼʽיﾞˋᵔⁱʻʼـٴـʼˊᵢיʻᵢˈـʼʽᐧᵔʼˋﾞˈʾٴٴـʻʻᵎٴⁱـʼʻʾʻˎˋﾞˋˋˈᵢˈﾞˋˈˋᐧˑיٴʽ()
                    != null) {
                TvShow show = TvShow.fromShow((TvShowDetails) response.ʻʻˈᵔˋٴᵢﾞٴᵢˎⁱˋיٴᐧˈʻˋˎʻᵔᵔʻʼᵔˎˎʻˋٴﾞᵔﹳٴˎˋʻˎˋʻʼʽיﾞˋᵔⁱʻʼـٴـʼˊᵢיʻᵢˈـʼʽᐧᵔʼˋﾞˈʾٴٴـʻʻᵎٴⁱـʼʻʾʻˎˋﾞˋˋˈᵢˈﾞˋˈˋᐧˑיٴʽ());
                String name = item.name;
                // Use the stored name as poster tag when it holds a real value
                if (name != null && !name.trim().isEmpty()
                        && !item.name.equalsIgnoreCase("null")) {
                    show.setPosterTag(item.name);
                    show.getName();
                }
                // A show is kept only if it has a poster path and, when FILTER_EXCLUDED is set, is
                // not in the excluded list.
                if (show.getPosterPath() != null
                        && (!AppConfig.FILTER_EXCLUDED
                        || !activity.isInExcludedList(show.getId()))) {
                    // Each task writes only its own index, so the array keeps the input order
                    // whatever order the tasks finish in. Dropped or failed items leave a null
                    // slot.
                    results[index] = show;
                    successCount.incrementAndGet();
                }
            }
        } catch (Exception e) {
            Integer failedId = item.id;
        }
        // Every task reaches this count, whether it kept a show, dropped it or threw. The task
        // that brings the count to list.size() is the one that posts the results; with 3 items,
        // the third task to finish does it.
        if (completedTasks.incrementAndGet() >= list.size()) {
            System.currentTimeMillis();
            successCount.get();
            list.size();
            activity.runOnUiThread(() -> showResultsOnUi(activity, results, page));
            // Only the finishing task shuts the executor down, after the UI hand-off has been
            // queued.
            executor.shutdown();
        }
    }

    public static boolean isLoadingShows(ItemShowsActivity activity) {
        return activity.loadingshows;
    }

    public static boolean setLoadingShows(ItemShowsActivity activity,
            boolean loading) {
        activity.loadingshows = loading;
        return loading;
    }

    public static int getTotalPages(ItemShowsActivity activity) {
        return activity.totalPages;
    }

    public static d_2 getProgressView(ItemShowsActivity activity) {
        return activity.progressView;
    }

    public static d_2 setProgressView(ItemShowsActivity activity,
            d_2 call) {
        activity.progressView = call;
        return call;
    }

    public static int setTotalPages(ItemShowsActivity activity,
            int pages) {
        activity.totalPages = pages;
        return pages;
    }

    public static List getItems(ItemShowsActivity activity) {
        return activity.items;
    }

    public static ShowsAdapter getTestAdapter(ItemShowsActivity activity) {
        return activity.testAdapter;
    }

    public static void callFetchItemDetails(ItemShowsActivity activity,
            List list, Integer page) {
        activity.fetchItemDetails(list,
                page);
    }

    public static int getOffset(ItemShowsActivity activity) {
        return activity.offset;
    }

    public static void callLoadShows(ItemShowsActivity activity,
            int offset) {
        activity.loadShows(offset);
    }
}
