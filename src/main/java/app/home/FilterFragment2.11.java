package app.home;

import app.params.ApiParams;
import androidx.fragment.app.Fragment;

import com.renleria.app.R;

import java.util.ArrayList;
import java.util.Calendar;

import app.api.ApiClient;
import app.api.TmdbApi;
import app.region.Country;
import app.model.MoviesResponse;
import app.model.Provider;
import app.network.Call;
import app.network.Callback;
import app.network.Response2;

public class FilterFragment2 extends  Fragment {

    /**
     * Returns the id of the first visible provider whose name matches exactly, or an empty string
     * when none does. Every visible item is cast to Provider.
     */
    public String getProviderId3(String s) {
        for (int i = 0;i<visibleItems.size();i++){
            if (((Provider) visibleItems.get(i)).getProviderName().equals(s)){
                return String.valueOf(((Provider) visibleItems.get(i)).getProviderId());
            }
        }
        return "";
    }

    public ArrayList getGenreNames() {

        ArrayList<String> selected = new ArrayList<>();
        // Null selections are skipped. The names keep selection order.
        for (int i = 0; i < selectedItems.size(); i++) {
            Country item = (Country) selectedItems.get(i);
            if (item != null) selected.add(item.getEnglishName());
        }
        return selected;
    }

    // Cached filters are reused only if they include the current year and start with the default entry
    public ArrayList getGenreFilters() {
        ArrayList list = items2;
        // The null and empty checks come first, so contains and get(0) never run on a missing or
        // empty list. The year is matched as its decimal string.
        if (list != null && !list.isEmpty() && items2.contains(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))) && ((String) items2.get(0)).equals(getResources().getString(R.string.default_filter))) {
            return items2;
        }
        return getFilterOptions();


    }


    public final void loadTvShows(SuccessCallback successCallback) {

        TmdbApi tmdbApi = (TmdbApi) ApiClient.getClient(requireContext()).create(TmdbApi.class);

            dialogC = tmdbApi.getTvShowsProviders(ApiParams.apiKey, ApiParams.getLanguage(requireContext()), genre);


        dialogC.enqueue(new Callback() {
            @Override
            public void onSuccess2(Call call, Response2 response) {

                if (!response.isSuccessful() ) {
                    // Retry the request with a fresh copy of the call
                    dialogC = call.clone();
                    dialogC.enqueue(this);
                    return;
                }
                if (response.body()!=null && ( (MoviesResponse) response.body()).getResults()!=null){
                    // Clearing first makes the new results replace the visible items rather than
                    // add to them.
                    visibleItems.clear();
                    updateTertiaryItems(((MoviesResponse) response.body()).getResults());
                    if (successCallback!=null) successCallback.onSuccess();



                }


            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Failures are only logged, and successCallback is not called.
                t.printStackTrace();
            }
        });
    }

    public interface SuccessCallback {
        void onSuccess();
    }
}
