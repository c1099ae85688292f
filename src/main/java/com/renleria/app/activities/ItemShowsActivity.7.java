package com.renleria.app.activities;

import android.content.Intent;
import android.view.View;

import app.api.ApiClient;
import app.api.TmdbApi;
import app.auth.ConstantTable;
import base.BaseActivity;
import models.ShowPage;
import models.TvShow;
import net.Call;
import net.Callback;
import net.Response;
import params.ApiParams;
import providers.MoviesResponse;
import providers.Provider;

import java.util.ArrayList;
import java.util.List;

public class ItemShowsActivity extends BaseActivity  {

    /**
     * Loads one page of shows for the listing chosen by i (1 to 7, or -2 for a genre) at the
     * current pageIndex. Any other value requests nothing. The method returns at once while a load
     * is in progress.
     */
    public final void loadShows(int i) {
        if (isLoading) {
            return;
        }

        // The first page uses the header loader, later pages the footer loader
        if (pageIndex == 1) {
            headerRegion.setVisibility(View.VISIBLE);
        } else {
            footerRegion.setVisibility(View.VISIBLE);
        }


        TmdbApi api = ApiClient.getClient(ItemShowsActivity.this).create(TmdbApi.class);
        String language = ApiParams.getLanguage(ItemShowsActivity.this);
        String region = ApiParams.getDefaultRegion(ItemShowsActivity.this);

        Callback<ShowPage> callback = new Callback<ShowPage>() {
            @Override
            public void onResponse(Call<ShowPage> call, Response<ShowPage> response) {
                // The loader is hidden on every response, including one that is re-sent below.
                hideLoading(ItemShowsActivity.this);

                // An unsuccessful response is re-sent as a clone of the same call, reusing this
                // callback.
                if (!response.isSuccessful()) {
                    // Retry the same request
                    call.clone().enqueue(this);
                } else {
                    if (response.body() != null && response.body().getResults() != null) {
                        // Matches are gathered first so the list grows and the adapter is notified
                        // once per page.
                        List<Object> plugList = new ArrayList<>();
                        boolean isAdultContentEnabled = ConstantTable.includeAdult;

                        for (TvShow item : response.body().getResults()) {
                            // Shows without a poster are dropped. The exclusion check runs only
                            // when adult content is enabled.
                            if (item != null && item.getPosterPath() != null) {
                                if (!isAdultContentEnabled || !isExcluded(ItemShowsActivity.this,
                                        item.getId())) {
                                    plugList.add(item);
                                }
                            }
                        }
                        getItemList(ItemShowsActivity.this).addAll(plugList);
                        getHelper(ItemShowsActivity.this).notifyDataSetChanged();

                        // The last page sets the flag. Any earlier page advances the count for the
                        // next load.
                        if (response.body().getPage().equals(response.body().getTotalPages())) {
                            setEnabledFlag(ItemShowsActivity.this, true);
                        } else {
                            getAndIncrementCount(ItemShowsActivity.this);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ShowPage> call, Throwable t) {
                // A failed call only hides the loader. The count is not advanced, so the next load
                // asks for the same page.
                hideLoading(ItemShowsActivity.this);
            }
        };

        switch (i) {
            case 1:
                progressBar = api.getAiringTodayTVShows(ApiParams.apiKey, language, pageIndex);
                progressBar.enqueue(callback);
                break;
            case 2:
                nameText = api.getOnTheAirTVShows(ApiParams.apiKey, language, pageIndex);
                nameText.enqueue(callback);
                break;
            case 3:
                ageText = api.getPopularTVShows(ApiParams.apiKey, language, pageIndex, "popularity.desc");
                ageText.enqueue(callback);
                break;
            case 4:
                birthplaceText = api.getTopRatedTVShows(ApiParams.apiKey, language, pageIndex, "vote_average.desc", 500);
                birthplaceText.enqueue(callback);
                break;
            case 5:
                // Providers are fetched by region without a page number and go into their own list
                // and adapter.
                progressView = api.getTvShowsProviders(ApiParams.apiKey, language, region);
                progressView.enqueue(new Callback<MoviesResponse>() {
                    @Override
                    public void onResponse(Call<MoviesResponse> call, Response<MoviesResponse> response) {
                        if (!response.isSuccessful()) {
                            setApiClient(ItemShowsActivity.this, call.clone());
                            getApiClient(ItemShowsActivity.this).enqueue(this);
                        } else {
                            if (response.body() != null && response.body().getResults() != null) {
                                for (Provider provider : response.body().getResults()) {
                                    if (provider != null && provider.getProviderName() != null
                                            && provider.getLogoPath() != null) {
                                        getItems(ItemShowsActivity.this).add(provider);
                                    }
                                }
                                getAdapter(ItemShowsActivity.this).notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MoviesResponse> call, Throwable t) {
                    }
                });
                break;
            case 6:
                Intent intent = getIntent();
                if (intent != null) {
                    // A value of -1 means the provider_id extra is absent, and then no request is
                    // made.
                    int providerId = intent.getIntExtra("provider_id", -1);

                    if (providerId != -1) {
                        nameText = api.getShowsByProviders(ApiParams.apiKey, language,
                                "popularity.desc", providerId, region, pageIndex);
                        nameText.enqueue(callback);
                    }
                }
                break;
            case 7:
                // Signed-in users and users who are neither signed in nor guests get the same
                // query. Only guests use loadPopularTvShows.
                if (ConstantTable.isSignedIn) {
                    ageText = api.getPopularTVShows(ApiParams.apiKey, language, pageIndex,
                            "first_air_date.desc");
                    ageText.enqueue(callback);
                } else if (ConstantTable.isGuest) {
                    loadPopularTvShows();
                } else {
                    ageText = api.getPopularTVShows(ApiParams.apiKey, language, pageIndex,
                            "first_air_date.desc");
                    ageText.enqueue(callback);
                }
                break;
            case -2:
                // Without a genre_id extra nothing is requested.
                int genreId = getIntent().getIntExtra("genre_id", -1);

                if (genreId != -1) {
                    nameText = api.getShowsByGenre(ApiParams.apiKey, language, "popularity.desc",
                            genreId, region, pageIndex);
                    nameText.enqueue(callback);
                }
                break;
            default:
                break;
        }
    }


    /**
     * An immutable id and name pair, where either field may be null.
     */
    public static class ShowItem {
        public final Integer id;
        public final String name;

        public ShowItem(Integer id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
