package com.renleria.app.activities;

import a8.ApiParams;
import app.cast.MovieAdapter;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import kk.BaseActivity;

import app.auth.ConstantTable;

import app.api.TmdbApi;

import pr.Response;

import x8.MovieDetails;
import x8.MovieItem;

public class ItemMovieActivity extends BaseActivity {

    /**
     * Background task that fetches the details of one entry. The task that finishes last
     * hands the collected items to the UI thread and shuts the executor down.
     */
    public static void lambda$made$1(ItemMovieActivity activity, TmdbApi api, ItemMovieActivity.MovieEntry entry,
            MovieItem[] movieItems, int index, AtomicInteger successCount, Integer seeAll,
            AtomicInteger completedCount, List<MovieEntry> movieEntries, long startTime,
            ExecutorService executorService) {
        // execute() blocks, so this must run on a worker thread.
        try {
            // Make synchronous call
            Response<MovieDetails> response = api
                    .getMovieDetails(entry.movieId, ApiParams.LANGUAGE, ApiParams.appendToResponse(activity))
                    .execute();

            // An unsuccessful response or an empty body leaves the slot null but still counts as
            // completed below.
            if (response.isSuccessful() && response.body() != null) {
                MovieDetails movieDetails = response.body();

                // Convert to MovieItem
                MovieItem movieItem = MovieItem.fromMovie(movieDetails);

                // Set poster info if available
                if (entry.posterTag != null && !entry.posterTag.trim().isEmpty()
                        && !entry.posterTag.equalsIgnoreCase("null")) {
                    movieItem.setPosterTag(entry.posterTag);
                    movieItem.getTitle();
                }

                // Filtered items are skipped when filtering is enabled
                if (movieItem.getPosterPath() != null
                        && (!ConstantTable.FILTER_ENABLED || !activity.containsIndex(movieItem.getId()))) {
                    // Each task writes only its own index, so the shared array needs no lock;
                    // slots of failed or skipped entries stay null.
                    movieItems[index] = movieItem;
                    successCount.incrementAndGet();
                }
            }
        } catch (Exception e) {
            Integer failedId = entry.movieId;
        }

        // Check if all completed
        if (completedCount.incrementAndGet() >= movieEntries.size()) {
            System.currentTimeMillis();
            successCount.get();
            movieEntries.size();

            // Update UI on main thread
            activity.runOnUiThread(() -> lambda$made$0(activity, movieItems, seeAll));
            // The executor accepts no new tasks after this.
            executorService.shutdown();
        }
    }

    public static boolean isLoading(ItemMovieActivity activity) {
        return activity.loading;
    }

    public static boolean setLoading(ItemMovieActivity activity,
            boolean loading) {
        activity.loading = loading;
        return loading;
    }

    public static int getPageIndex(ItemMovieActivity activity) {
        return activity.pageIndex;
    }

    public static pr.d_2 getCurrentRequest(ItemMovieActivity activity) {
        return activity.currentRequest;
    }

    public static pr.d_2 setCurrentRequest(ItemMovieActivity activity,
            pr.d_2 request) {
        activity.currentRequest = request;
        return request;
    }

    public static int setPageIndex(ItemMovieActivity activity,
            int pageIndex) {
        activity.pageIndex = pageIndex;
        return pageIndex;
    }

    public static List getExtraItems(ItemMovieActivity activity) {
        return activity.extraItems;
    }

    public static MovieAdapter getAdapter(ItemMovieActivity activity) {
        return activity.adapter;
    }

    public static void requestMovieDetails(ItemMovieActivity activity,
            List<MovieEntry> movieEntries, Integer seeAll) {
        activity.loadMovieDetails(movieEntries,
                seeAll);
    }

    public static int getTotalPages(ItemMovieActivity activity) {
        return activity.totalPages;
    }
}
