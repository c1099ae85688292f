package app.home;

import a8.ApiParams;
import androidx.fragment.app.Fragment;

import app.api.ApiClient;

import pr.Response;

import app.api.TmdbApi;

import media.genre.GenreResponse;

import pr.Call;

import pr.Callback;

public class FilterFragment2 extends Fragment {

    private void loadTvGenres() {
        final TmdbApi api = ApiClient.getClient(requireContext()).create(TmdbApi.class);
        dialogD = api.getTVGenresList(ApiParams.apiKey, ApiParams.getLanguage(requireContext()));
        dialogD.enqueue(new Callback<GenreResponse>() {

            @Override
            public void onResponse(Call<GenreResponse> call, Response<GenreResponse> response) {
                if (response.isSuccessful()) {
                    // A successful response with no body or no genre list leaves the current
                    // selection unchanged.
                    if (response.body() != null && response.body().getGenreResults() != null)
                        setSelectedItems(response.body().getGenreResults());
                } else {
                    // Retry the same request on an unsuccessful response
                    dialogD = call.clone();
                    // The field is reassigned so it refers to the clone now in flight.
                    dialogD.enqueue(this);
                }
            }

            @Override
            public void onFailure(Call<GenreResponse> call, Throwable t) {
                // Failures are only logged and not retried, unlike unsuccessful responses.
                t.printStackTrace();
            }
        });
    }

}
