package com.renleria.app.activities;

import android.util.Log;
import android.view.View;

import app.api.ApiClient;
import app.api.TmdbApi;
import app.auth.ConstantTable;
import base.BaseActivity;
import model.ShowPage;
import model.TvShow;
import params.ApiParams;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItemShowsActivity extends BaseActivity {

    public final void loadPopularTvShows() {
        // The first page shows the header view, and later pages show the footer.
        if (pageIndex==1) {

            headerView.setVisibility(View.VISIBLE);

        } else {
            footerView.setVisibility(View.VISIBLE);
        }
        TmdbApi api = ApiClient.getPanelClient(ItemShowsActivity.this).create(TmdbApi.class);
        api.getPopularTVShows(ConstantTable.API_KEY, ApiParams.getParams(ItemShowsActivity.this), pageIndex,"first_air_date.desc")
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        if (!response.isSuccessful()) {
                            // Progress is hidden before each retry. A Retrofit Call can run only
                            // once, so the retry enqueues a clone with this same callback.
                            hideProgress(ItemShowsActivity.this);
                            // Retry the same request until the server answers successfully
                            call.clone().enqueue(this);
                            return;
                        }

                        ShowPage body = (ShowPage) response.body();
                        // A missing body or result list returns before the flag or count changes.
                        if (body == null || body.getResults() == null) {
                            hideProgress(ItemShowsActivity.this);
                            return;
                        }
                        body.getPage();
                        body.getTotalPages();
                        body.getResults().size();
                        List<ShowItem> newShows = new ArrayList<>();

                        for (TvShow show : body.getResults()) {
                            // Null entries are dropped, so newShows can be shorter than the page.
                            if (show != null) {
                                newShows.add(new ShowItem(show.getId(),show.getPosterTag()));
                            }
                        }

                        // Page and total page count are compared with equals, so boxed numbers
                        // match by value. On the last page the flag is set instead of advancing
                        // the count.
                        if (body.getPage().equals(body.getTotalPages())) {
                            setEnabledFlag(ItemShowsActivity.this,true);
                        } else {
                            getAndIncrementCount(ItemShowsActivity.this);

                        }

                        // By here the flag or count has already changed, even if every entry was
                        // null.
                        if (!newShows.isEmpty()) {
                            showResults(ItemShowsActivity.this,newShows,body.getPage());

                        } else {
                            hideProgress(ItemShowsActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        hideProgress(ItemShowsActivity.this);
                        Log.e("Pagination", "Panel TV shows request failed for page " + getCount(ItemShowsActivity.this), t);
                    }
                });
    }
}
