package app.home;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiClient;
import app.api.TmdbApi;
import app.config.ApiParams;
import java.util.List;

import app.net.Call;
import app.net.Callback;
import app.net.Response2;

public class FilterFragment2 extends Fragment {

    public static SwipeRefreshLayout getRefreshLayout(FilterFragment2 filterFragment2) {
        return filterFragment2.swipeRefreshLayout;
    }

    private void loadLanguages() {
        (languagesCall = ApiClient.getClient(requireContext()).create(TmdbApi.class)
                .getLanguagesList(ApiParams.SEARCH_PARAM))
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response2 response) {
                        // An unsuccessful response is retried with a copy of the same request
                        if (!response.isSuccessful()) {
                            // The copy is stored back in the field so that it always refers to the
                            // request currently in flight, not the finished one.
                            setLanguagesCall(FilterFragment2.this, call.clone());
                            // Passing this callback again sends the retry through the same checks,
                            // so retries repeat until a successful response arrives.
                            getLanguagesCall(FilterFragment2.this).enqueue(this);
                            return;
                        }
                        // A successful response with no body leaves the language list unchanged.
                        if (response.body() == null) {
                            return;
                        }
                        showLanguages(FilterFragment2.this, (List) response.body());
                    }

                    @Override
                    public void onFailure(Call call, Throwable throwable) {
                        // Failures, unlike unsuccessful responses, are not retried; they are only
                        // logged.
                        throwable.printStackTrace();
                    }
                });
    }

    private void loadRegions() {
        (regionsCall = ApiClient.getClient(requireContext()).create(TmdbApi.class)
                .getRegionsList(ApiParams.SEARCH_PARAM))
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response2 response) {
                        // An unsuccessful response is retried with a copy of the same request
                        if (!response.isSuccessful()) {
                            // As with languages, the field tracks the retried copy and the same
                            // callback handles it.
                            setRegionsCall(FilterFragment2.this, call.clone());
                            getRegionsCall(FilterFragment2.this).enqueue(this);
                            return;
                        }
                        if (response.body() == null) {
                            return;
                        }
                        showRegions(FilterFragment2.this, (List) response.body());
                    }

                    @Override
                    public void onFailure(Call call, Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }
}
