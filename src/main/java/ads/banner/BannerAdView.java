package ads.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import adevents.AdEventTracker;
import adevents.AdListenerAdapter;
import adslot.AdCallback;
import adslot.AdSlotConfig;
import adconfig.AdConfig;

public class BannerAdView extends BaseAdView {
    public RelativeLayout container;
    public int adWidth;
    public int adHeight;
    public AdView adView;

    public BannerAdView(Context ctx,
                 RelativeLayout container,
                 AdConfig config,
                 AdSlotConfig slotConfig,
                 int adWidth, int adHeight,
                 AdListenerAdapter listenerAdapter,
                 AdEventTracker tracker) {
        super(ctx, slotConfig, config, listenerAdapter);
        this.container = container;
        this.adWidth = adWidth;
        this.adHeight = adHeight;
        this.adView = new AdView(context);
        // loadBanner casts listener back to AdEventListener2, so assigning any other type here
        // makes it throw ClassCastException.
        this.listener = new AdEventListener2(tracker, this);
    }

    @Override
    public void loadBanner(AdRequest adRequest, AdCallback callback) {
        ViewGroup group = container;
        if (group != null && adView != null) {
            // The same adView is added on each call, so calling loadBanner again without
            // removeBanner first throws IllegalStateException.
            group.addView(adView);
            adView.setAdSize(new AdSize(adWidth, adHeight));
            adView.setAdUnitId(config.getAdUnitId());
            adView.setAdListener(((AdEventListener2) listener).getAdListener());
            adView.loadAd(adRequest);
        }

    }

    /**
     * Only detaches the view; adView is kept, so loadBanner can attach it again.
     */
    public void removeBanner() {
        ViewGroup group = container;
        if (group != null && adView != null) {
            group.removeView(adView);
        }
    }
}
