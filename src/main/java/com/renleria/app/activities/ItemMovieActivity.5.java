package com.renleria.app.activities;

import android.view.MenuItem;
import android.view.View;

import app.api.ApiClient;
import app.api.TmdbApi;
import base.BaseActivity;
import app.auth.ConstantTable;
import models.MovieItem;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ItemMovieActivity extends BaseActivity {

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (posterView != null) posterView.cancel();
        if (backdropView != null) backdropView.cancel();
        if (castView != null) castView.cancel();
        if (trailerButton != null) trailerButton.cancel();
        if (shareButton != null) shareButton.cancel();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    
    /**
     * تحميل تفاصيل الفيلم بشكل متوازٍ لجميع الأفلام المرتبطة
     */
    public final void loadMovieDetails(List<MovieEntry> entries, Integer position) {
        // إذا لم تكن هناك أفلام مرتبطة، لا داعي لإجراء أي طلبات شبكة
        if (entries.isEmpty()) {
            // An empty list returns before any client or thread pool is created.
            hideProgressViews();
            return;
        }
        entries.size();
        
        // إنشاء مصفوفة لتخزين عناصر MovieItem
        MovieItem[] movieItems = new MovieItem[entries.size()];
        
        // إنشاء عداد للإكمال
        final AtomicInteger completedCount = new AtomicInteger(0);
        
        // عداد للأفلام التي فشل تحميل بياناتها
        final AtomicInteger errorCount = new AtomicInteger(0);
        
        // إنشاء عميل API
        TmdbApi tmdbApi = ApiClient.getTmdbClient(this).create(TmdbApi.class);
        
        // إعداد مجموعة من المهام المتوازية للتنفيذ
        final int THREAD_POOL_SIZE = 4;
        // At most four requests run at a time; the rest wait in the pool's queue.
        ExecutorService executor = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
        
        // تسجيل وقت البدء
        final long startTime = System.currentTimeMillis();
        
        // تحميل الأفلام بشكل متوازي
        for (int i = 0; i < entries.size(); i++) {
            final MovieEntry entry = entries.get(i);
            final int index = i;
            
            executor.submit(() -> {
                // Each task writes only its own index slot of movieItems, so no lock is needed;
                // the counters are atomic because up to four pool threads update them at once.
                lambda$made$1(this, tmdbApi, entry, movieItems, index, errorCount, position,
                        completedCount, entries, startTime, executor);
            });
        }
    }
    
    /**
     * إخفاء جميع طرق العرض للتحميل
     */
    public final void hideProgressViews() {
        // Only views currently VISIBLE are hidden; INVISIBLE ones stay as they are.
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
        
        if (errorView != null && errorView.getVisibility() == View.VISIBLE) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * فحص ما إذا كان الفيلم مستثنى
     */
    public final boolean containsIndex(int movieTmdbId) {
        String[] idsArray = ConstantTable.excludedIds.split(",");
        for (String id : idsArray) {
            id = id.trim();
            // isNumeric runs first so parseInt cannot throw; blank or non-integer entries are
            // skipped, so "12, x,,7" matches only 12 and 7.
            if (!id.isEmpty()
                    && isNumeric(id)
                    && Integer.parseInt(id) == movieTmdbId) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * التحقق مما إذا كانت السلسلة رقمية
     */
    public final boolean isNumeric(String str) {
        try {
            // Accepts only an optional sign and decimal digits within int range, so "2147483648"
            // gives false.
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
