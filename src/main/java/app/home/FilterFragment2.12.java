package app.home;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.api.ApiParams;

import app.auth.ConstantTable;

import app.model.ShowPage;
import app.model.TvShow;

import com.renleria.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pr.f0_2;

public class FilterFragment2 extends Fragment  {

    public final void fetchTvShows() {
        // Set to true once the last page arrives, so this guard stops all later fetches for this
        // filter.
        if (loading) return;
        enabled = true;
        progressBar.setVisibility(View.VISIBLE);

        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("api_key", ApiParams.API_KEY);
        queryParams.put("language", ApiParams.getLanguage(requireContext()));
        queryParams.put("page", String.valueOf(page));

        // Apply 'first_air_date' filtering
        if (!ConstantTable.USE_FIRST_AIR_YEAR) {
            if (!query.isEmpty()) {
                queryParams.put("first_air_date_year", query); // For TV shows
            } else {
                // Without a chosen year, shows are capped at today's date, formatted as yyyy-MM-dd
                // in the device locale.
                queryParams.put("first_air_date.lte", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
            }
        } else {
            // With the flag on, only a chosen year filters by date, and no upper date bound is
            // sent.
            if (!query.isEmpty()) {
                queryParams.put("first_air_date_year", query); // For TV shows
            }
        }

        // Empty strings mean "no filter", so those keys are left out of the request.
        if (!cursor.isEmpty()) {
            queryParams.put("with_genres", cursor);
        }
        // Add sort order if provided
        if (!occupa.isEmpty()) {
            queryParams.put("sort_by", occupa);
        }

        if (!birt.isEmpty()) {
            queryParams.put("with_origin_country", birt);
        }
        if (!instM1.isEmpty()) {
            queryParams.put("with_watch_providers", instM1);
        }
        if (!proN.isEmpty()) {
            queryParams.put("with_original_language", proN);
        }

        // Fetch TV shows with the selected filters
        dialogA = noticeDialog.getTvShowsFilterBy(queryParams);

        dialogA.ʻˑˑﹳٴʽᵢᵢˊˊˋʻⁱˎᵔﾞᵔˑٴˑʻˈⁱٴˈⁱʻיˎˈᵎᵔᵔʽˎיᵢٴʼʼᵔᵢˊᵔˋʼˋᵎٴˎᵢﾞﹳˋˋʼٴʻⁱˈʼᵢᐧᐧʼˈᵎˋᵢᵔᵢﾞˎˋᐧʻʻˈˈˑٴᵔʻʻˈᵢﾞᵢˑٴٴᵢⁱᵔˈˎʾᵎˑٴ(new pr.f_2() {
            @Override
            public void ʻʻˈᵔˋٴᵢﾞٴᵢˎⁱˋיٴᐧˈʻˋˎʻᵔᵔʻʼᵔˎˎʻˋٴﾞᵔﹳٴˎˋʻˎˋʻʼʽיﾞˋᵔⁱʻʼـٴـʼˊᵢיʻᵢˈـʼʽᐧᵔʼˋﾞˈʾٴٴـʻʻᵎٴⁱـʼʻʾʻˎˋﾞˋˋˈᵢˈﾞˋˈˋᐧˑיٴʽ(pr.d_2 call, f0_2 response) {
                // Retry the same request when the response is not successful
                if (!response.ʻʻٴٴᵢﾞʼﾞᵔˎᐧייʻﾞʻˊⁱˋʼיˎˋⁱᵔᵔˋᵎˋיʼʻˑʼיʿˎٴʻٴʾʿʻיˎˈˋʻʿᵔˎٴᵔʻʽᵢˋٴᵎᵢʻᵔיˋʿʾˎᐧᵔـٴᵢיﾞᵢˋˊˎᵔʻˎˈˈˊˎٴˎٴʽـʻᵔˋﾞᐧᵔʾʻʻⁱ()) {
                    // A clone is sent again with this same callback, which repeats until a
                    // successful response or a failure arrives; the progress bar stays visible
                    // meanwhile.
                    FilterFragment2.setPendingConfig(FilterFragment2.this, call.clone());
                    FilterFragment2.getPendingConfig(FilterFragment2.this).ʻˑˑﹳٴʽᵢᵢˊˊˋʻⁱˎᵔﾞᵔˑٴˑʻˈⁱٴˈⁱʻיˎˈᵎᵔᵔʽˎיᵢٴʼʼᵔᵢˊᵔˋʼˋᵎٴˎᵢﾞﹳˋˋʼٴʻⁱˈʼᵢᐧᐧʼˈᵎˋᵢᵔᵢﾞˎˋᐧʻʻˈˈˑٴᵔʻʻˈᵢﾞᵢˑٴٴᵢⁱᵔˈˎʾᵎˑٴ(this);
                    return;
                }

                if (response.ʻʻˈᵔˋٴᵢﾞٴᵢˎⁱˋיٴᐧˈʻˋˎʻᵔᵔʻʼᵔˎˎʻˋٴﾞᵔﹳٴˎˋʻˎˋʻʼʽיﾞˋᵔⁱʻʼـٴـʼˊᵢיʻᵢˈـʼʽᐧᵔʼˋﾞˈʾٴٴـʻʻᵎٴⁱـʼʻʾʻˎˋﾞˋˋˈᵢˈﾞˋˈˋᐧˑיٴʽ() != null
                        && ((ShowPage) response.ʻʻˈᵔˋٴᵢﾞٴᵢˎⁱˋיٴᐧˈʻˋˎʻᵔᵔʻʼᵔˎˎʻˋٴﾞᵔﹳٴˎˋʻˎˋʻʼʽיﾞˋᵔⁱʻʼـٴـʼˊᵢיʻᵢˈـʼʽᐧᵔʼˋﾞˈʾٴٴـʻʻᵎٴⁱـʼʻʾʻˎˋﾞˋˋˈᵢˈﾞˋˈˋᐧˑיٴʽ()).getResults() != null) {
                    List<TvShow> newItems = new ArrayList<>();
                    boolean city = ConstantTable.CAST_FILTER_ENABLED;
                    for (TvShow item : ((ShowPage) response.ʻʻˈᵔˋٴᵢﾞٴᵢˎⁱˋיٴᐧˈʻˋˎʻᵔᵔʻʼᵔˎˎʻˋٴﾞᵔﹳٴˎˋʻˎˋʻʼʽיﾞˋᵔⁱʻʼـٴـʼˊᵢיʻᵢˈـʼʽᐧᵔʼˋﾞˈʾٴٴـʻʻᵎٴⁱـʼʻʾʻˎˋﾞˋˋˈᵢˈﾞˋˈˋᐧˑיٴʽ()).getResults()) {
                        // Items without a poster are always dropped.
                        if (item != null && item.getPosterPath() != null) {
                            // With the cast filter on, items for which isPageLoaded returns true
                            // are skipped.
                            if (!city || !FilterFragment2.isPageLoaded(FilterFragment2.this, item.getId())) {
                                newItems.add(item);
                            }
                        }
                    }
                    // Pages are appended, so the list grows with each page fetched.
                    FilterFragment2.getLoadedItems(FilterFragment2.this).addAll(newItems);
                    FilterFragment2.getActiveConfig(FilterFragment2.this).notifyDataSetChanged();

                    FilterFragment2.setEnabled(FilterFragment2.this, false);
                    FilterFragment2.getLoadingBar(FilterFragment2.this).setVisibility(View.GONE);
                    FilterFragment2.getRefreshLayout(FilterFragment2.this).setRefreshing(false);

                    // Last page reached
                    if (((ShowPage) response.ʻʻˈᵔˋٴᵢﾞٴᵢˎⁱˋיٴᐧˈʻˋˎʻᵔᵔʻʼᵔˎˎʻˋٴﾞᵔﹳٴˎˋʻˎˋʻʼʽיﾞˋᵔⁱʻʼـٴـʼˊᵢיʻᵢˈـʼʽᐧᵔʼˋﾞˈʾٴٴـʻʻᵎٴⁱـʼʻʾʻˎˋﾞˋˋˈᵢˈﾞˋˈˋᐧˑיٴʽ()).getPage()
                            .equals(((ShowPage) response.ʻʻˈᵔˋٴᵢﾞٴᵢˎⁱˋיٴᐧˈʻˋˎʻᵔᵔʻʼᵔˎˎʻˋٴﾞᵔﹳٴˎˋʻˎˋʻʼʽיﾞˋᵔⁱʻʼـٴـʼˊᵢיʻᵢˈـʼʽᐧᵔʼˋﾞˈʾٴٴـʻʻᵎٴⁱـʼʻʾʻˎˋﾞˋˋˈᵢˈﾞˋˈˋᐧˑיٴʽ()).getTotalPages())) {
                        // When page equals totalPages, loading is set, which blocks any further
                        // fetchTvShows call.
                        FilterFragment2.setLoading(FilterFragment2.this, true);
                        return;
                    }
                    FilterFragment2.getPageCount(FilterFragment2.this);
                }
            }

            @Override
            public void ʻʻˋᵎٴʼﾞᵎᐧˑʿʻˋיʻˋﹳٴʼᵢˎʿᵎٴٴﾞˑᵔʻʾﹳˋᵢᵢˋיʻٴˋʼʼʽٴᵎᵢʻʻﾞٴיʻיᵎˎᵢᵔʼﹳᵔיʿʽʼʽיᵔᵢˑˈᵢᐧʻٴᵔʾʻˎᵢٴᵔⁱˋⁱˎʿᵔˎˎˑᵎʻˎـᵎᵔﹳᐧˎˎˎ(pr.d_2 call, Throwable t) {
                // A failure clears the indicators but leaves loading unset, so a later call can
                // fetch again.
                FilterFragment2.setEnabled(FilterFragment2.this, false);
                FilterFragment2.getLoadingBar(FilterFragment2.this).setVisibility(View.GONE);
                FilterFragment2.getRefreshLayout(FilterFragment2.this).setRefreshing(false);
            }
        });
    }

    public ArrayList getFilterOptions() {
        items2.add(getResources().getString(R.string.default_filter));

        // The default entry comes first, then years from the current one down to 1950: a current
        // year of 2000 gives 51 years, 52 entries in all.
        int currentYear2 = Calendar.getInstance().get(Calendar.YEAR);
        for (int year2 = currentYear2; year2 >= 1950; year2--) {
            items2.add(String.valueOf(year2));
        }

        return items2;
    }

    // Callback notified on success
    public interface SuccessCallback {
        void onSuccess();
    }
}
