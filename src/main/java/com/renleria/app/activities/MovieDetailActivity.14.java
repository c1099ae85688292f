package com.renleria.app.activities;

import android.graphics.Bitmap;

import app.api.ApiClient;
import app.api.TmdbApi;
import auth.AuthStateNotifier;
import base.BaseActivity;
import builder.ImageRequestBuilder;
import com.bumptech.glide.Glide;
import config.ApiParams;
import engine.DiskCachePolicy;
import engine.LoadFailure;
import http.Call;
import http.Callback;
import http.Response2;
import image.ImageResource;
import java.util.Iterator;
import load.LoadSource;
import app.brand.BrandLogos;
import app.brand.Logo;
import request.ImageListener;
import request.ImageRequest;
import target.ImageTarget;
import app.auth.ImageUrls;
import util.SvgViewTarget;

public class MovieDetailActivity extends BaseActivity {

    // Fetches the movie's images and shows its English (or language-neutral) logo,
    // falling back to the plain title when there is none or it fails to load.
    public final void loadMovieLogo() {
        (logoCall = ((TmdbApi) ApiClient.getClient(this)
                .create(TmdbApi.class))
                .getMovieImages(movieId,
                ApiParams.API_KEY))
                .enqueue(new Callback() {
            @Override
            public void onResponse(Call call,
                    Response2 response) {
                // Each unsuccessful response is enqueued again, reusing this same callback, so the
                // retry is handled the same way; only onFailure stops without one.
                if (!response.isSuccessful()) {
                    // Retry the same request with a fresh copy of the call
                    MovieDetailActivity.setLogoCall(MovieDetailActivity.this,
                            call.clone());
                    MovieDetailActivity.getLogoCall(MovieDetailActivity.this)
                            .enqueue(this);
                    return;
                }
                // The title is shown first, so it stays visible whenever the body has no usable
                // logo; showLogoView later switches to the logo.
                MovieDetailActivity.showTitleFallback(MovieDetailActivity.this);
                BrandLogos images = (BrandLogos) response.body();
                if (images != null && images.getLogos() != null && !images.getLogos().isEmpty()) {
                    // The first logo that qualifies wins; logoPath stays null when none does.
                    Iterator<Logo> iterator = images.getLogos().iterator();
                    String logoPath;
                    while (true) {
                        if (!iterator.hasNext()) {
                            logoPath = null;
                            break;
                        }
                        Logo logo = iterator.next();
                        // A logo with no language code counts as language-neutral and is accepted,
                        // and "en" is matched without regard to case.
                        if (logo != null && logo.getFilePath() != null
                                && (logo.getIso6391() == null || logo.getIso6391().equalsIgnoreCase("en"))) {
                            logoPath = logo.getFilePath();
                            break;
                        }
                    }
                    // Empty paths and the literal text "null" are treated as no logo at all.
                    if (logoPath != null && !logoPath.isEmpty() && !logoPath.equalsIgnoreCase("null")) {
                        MovieDetailActivity.showLogoView(MovieDetailActivity.this);
                        // The extension check ignores case, so a path like "/abc.SVG" also takes
                        // the SVG branch.
                        if (logoPath.toLowerCase().endsWith(".svg")) {
                            // SVG logos are decoded separately and drawn through their own target
                            Glide.with(MovieDetailActivity.this)
                                    .as(ImageResource.class)
                                    .load(ImageUrls.BASE_URL
                                    + logoPath)
                                    .apply(new ImageRequest()
                                    .cachePolicy(DiskCachePolicy.FOR_SVG))
                                    .listener(new ImageListener() {
                                @Override
                                public boolean onLoadFailed(LoadFailure failure,
                                        Object model, ImageTarget target, boolean isFirstResource) {
                                    MovieDetailActivity.showTitleFallback(MovieDetailActivity.this);
                                    // Returning false lets Glide go on with its normal failure
                                    // handling for the target.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Object resource,
                                        Object model, ImageTarget target, LoadSource source, boolean isFirstResource) {
                                    // The loaded resource is passed to the notifier before the
                                    // logo view is shown.
                                    AuthStateNotifier.notifyChanged(resource);
                                    // The resource is not used here, so null is passed on.
                                    return onLogoReady(null,
                                            model, target, source, isFirstResource);
                                }

                                public boolean onLogoReady(ImageResource resource,
                                        Object model, ImageTarget target, LoadSource source, boolean isFirstResource) {
                                    MovieDetailActivity.showLogoView(MovieDetailActivity.this);
                                    // Returning false lets Glide still deliver the resource into
                                    // the SVG target.
                                    return false;
                                }
                            }).into(new SvgViewTarget(MovieDetailActivity.getLogoView(MovieDetailActivity.this)));
                            return;
                        }
                        ((ImageRequestBuilder) Glide.with(MovieDetailActivity.this)
                                .asBitmap()
                                .load(ImageUrls.BASE_URL
                                + logoPath)
                                .cachePolicy(DiskCachePolicy.FOR_BITMAP))
                                .listener(new ImageListener() {
                            @Override
                            public boolean onLoadFailed(LoadFailure failure,
                                    Object model, ImageTarget target, boolean isFirstResource) {
                                MovieDetailActivity.showTitleFallback(MovieDetailActivity.this);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource,
                                    Object model, ImageTarget target, LoadSource source, boolean isFirstResource) {
                                return onLogoReady((Bitmap) resource,
                                        model, target, source, isFirstResource);
                            }

                            public boolean onLogoReady(Bitmap bitmap,
                                    Object model, ImageTarget target, LoadSource source, boolean isFirstResource) {
                                MovieDetailActivity.showLogoView(MovieDetailActivity.this);
                                // Returning false lets Glide still set the bitmap on the logo
                                // view.
                                return false;
                            }
                        }).into(MovieDetailActivity.getLogoView(MovieDetailActivity.this));
                        return;
                    }
                    MovieDetailActivity.showTitleFallback(MovieDetailActivity.this);
                    return;
                }
            }

            @Override
            public void onFailure(Call call,
                    Throwable error) {
                // A failed call shows the title and is not retried, unlike an unsuccessful
                // response.
                MovieDetailActivity.showTitleFallback(MovieDetailActivity.this);
            }
        });
    }
}
