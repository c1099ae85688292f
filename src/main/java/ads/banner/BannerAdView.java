package ads.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import tracking.AdEventTracker;
import adevent.AdListenerAdapter;
import adapi.AdCallback;
import adapi.AdSlotConfig;
import adrequest.AdSettings;

public class BannerAdView extends ads.AdLoader {
    public RelativeLayout container;
    public int adWidth;
    public int adHeight;
    public AdView adView;

    public BannerAdView(Context ctx,
                 RelativeLayout container,
                 AdSettings config,
                 AdSlotConfig slotConfig,
                 int adWidth, int adHeight,
                 AdListenerAdapter listenerAdapter,
                 AdEventTracker tracker) {
        super(ctx, slotConfig, config, listenerAdapter);
        this.container = container;
        this.adWidth = adWidth;
        this.adHeight = adHeight;
        this.adView = new AdView(context);
        // doLoad casts adCallback back to ads.AdListenerAdapter, so assigning any other type here
        // makes it throw ClassCastException.
        this.adCallback = new ads.AdListenerAdapter(tracker, this);
    }

    @Override
    public void doLoad(AdRequest adRequest, AdCallback callback) {
        ViewGroup group = container;
        if (group != null && adView != null) {
            // The same adView is added on each call, so calling doLoad again without
            // removeBanner first throws IllegalStateException.
            group.addView(adView);
            adView.setAdSize(new AdSize(adWidth, adHeight));
            adView.setAdUnitId(adSlot.getAdUnitId());
            adView.setAdListener(((ads.AdListenerAdapter) adCallback).getAdListener());
            adView.loadAd(adRequest);
        }

    }

    /**
     * Only detaches the view; adView is kept, so doLoad can attach it again.
     */
    public void removeBanner() {
        ViewGroup group = container;
        if (group != null && adView != null) {
            group.removeView(adView);
        }
    }
}
