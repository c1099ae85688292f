/*
 * Filters one page of TV shows from a Retrofit call and appends the kept shows to a shared results
 * list, then refreshes the adapter. Shows must be non-null, pass the predicate and, with the
 * exclusion flag on, not be excluded by the home fragment.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ShowPage;
import app.model.TvShow;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import app.auth.ConstantTable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilteredResultCallback implements Callback<ShowPage> {

    private final HomeFragment.Configurer configurer;

    private final Predicate<TvShow> predicate;

    private final int limit;

    private final List<TvShow> results;

    private final RecyclerView.Adapter adapter;

    public FilteredResultCallback(
            HomeFragment.Configurer configurer,
            Predicate<TvShow> predicate,
            int limit,
            List<TvShow> results,
            RecyclerView.Adapter adapter) {
        this.configurer = configurer;
        this.predicate = predicate;
        this.limit = limit;
        this.results = results;
        this.adapter = adapter;
    }

    @Override
    public void onResponse(
            Call<ShowPage> call,
            Response<ShowPage> response) {
        // When the fragment is no longer loading, or the page is unsuccessful or empty, nothing is
        // appended.
        if (!HomeFragment.isLoading(configurer.homeFragment)
                || !response.isSuccessful()
                || response.body() == null
                || response.body().getResults() == null) {
            return;
        }
        List<TvShow> filtered = response.body().getResults()
                .stream().filter(tv -> tv != null && predicate.test(tv))
                // With the flag set, drop shows on the exclusion list
                .filter(tv -> {
                    return !ConstantTable.filterEnabled
                            || !HomeFragment.isExcluded(configurer.homeFragment, tv.getId());
                }).limit(limit)
                .collect(Collectors.toList());
        results.addAll(filtered);
        if (adapter != null) {
            // A null adapter still lets the results grow; only the refresh is skipped.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Failures leave the results and the adapter unchanged.
     */
    @Override
    public void onFailure(
            Call<ShowPage> call,
            Throwable t) {
    }

}
