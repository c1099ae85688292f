/*
 * Handles a Retrofit movie-list response by adding a filtered, capped slice of its results to a
 * list shared with the caller, then refreshing the adapter. Work happens only while the home
 * fragment reports loading and the body and its results are non-null. Failures leave the list
 * unchanged.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import app.auth.ConstantTable;

import retrofit2.Call;
import retrofit2.Response;

import retrofit2.Callback;

import app.model.MovieListResponse;

public class ResultsCallback implements Callback {
    public final HomeFragment.Configurer configurer;
    public final Predicate predicate;
    public final int limit;
    public final List results;
    public final RecyclerView.Adapter adapter;

    public ResultsCallback(HomeFragment.Configurer configurer, Predicate predicate, int limit, List results, RecyclerView.Adapter adapter) {
        this.configurer = configurer;
        this.predicate = predicate;
        this.limit = limit;
        this.results = results;
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A response that arrives when isLoading is false is dropped without touching the list.
        if (HomeFragment.isLoading(configurer.homeFragment) && response.isSuccessful() && response.body() != null && ((MovieListResponse)response.body()).getResults() != null) {
            // The limit counts items left after both filters; with filterEnabled, ids that
            // isExcluded reports are skipped.
            List list = ((MovieListResponse)response.body()).getResults().stream()
                    .filter(d -> d != null && predicate.test(d))
                    .filter(d -> !ConstantTable.filterEnabled || !HomeFragment.isExcluded(configurer.homeFragment, d.getId()))
                    .limit(limit)
                    .collect(Collectors.toList());
            // Appends rather than replaces, so several callbacks sharing one list add up; with
            // limit 3, each adds at most three items.
            results.addAll(list);
            // With a null adapter the list still grows, but no view is told to redraw.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Load failures are ignored.
    }
}
