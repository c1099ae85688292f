/*
 * Shows a Google Mobile Ads banner inside a caller-supplied RelativeLayout. The constructor
 * creates the AdView and wraps the tracker in a listener adapter. doLoad attaches, sizes and
 * configures that view before requesting an ad, and removeAd detaches it again.
 */
package ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import adrequest.AdSettings;
import adapi.AdCallback;
import adapi.AdSlotConfig;
import tracking.AdEventTracker;

public class BannerAdView
        extends AdLoader {

    public RelativeLayout container;
    public AdView adView;
    public int adWidth;
    public int adHeight;

    public BannerAdView(
            Context context,
            RelativeLayout container,
            AdSettings adSettings,
            AdSlotConfig adSlot,
            int adWidth,
            int adHeight,
            adevent.AdListenerAdapter statusListener,
            AdEventTracker adEventTracker) {
        super(context, adSlot, adSettings, statusListener);
        this.container = container;
        this.adWidth = adWidth;
        this.adHeight = adHeight;
        // this.context is the field set by the superclass constructor, so the view is built with
        // the same context that AdLoader holds.
        this.adView = new AdView(this.context);

        adCallback = new AdListenerAdapter(adEventTracker, this);
    }


    @Override
    public void doLoad(
            AdRequest adRequest,
            AdCallback callback) {
        // With a null container or view, the load silently does nothing.
        if(container != null && adView != null) {
            container.addView(adView);
            // Size and ad unit id must be set before loadAd, since the SDK needs both to request a
            // banner.
            adView.setAdSize(new AdSize(adWidth, adHeight));
            adView.setAdUnitId(adSlot.getAdUnitId());
            // The cast relies on adCallback still being the adapter assigned in the constructor.
            adView.setAdListener(((AdListenerAdapter)adCallback).getAdListener());
            adView.loadAd(adRequest);
        }
    }

    public void removeAd() {
        if(container != null && adView != null) {
            // Detaches the view only; adView still references it.
            container.removeView(adView);
        }
    }
}
