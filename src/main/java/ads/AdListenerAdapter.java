/*
 * Wraps one AdMob AdListener around an AdEventTracker and an AdLoader, and getAdListener hands
 * that listener to the banner. The load callback is inherited from AdCallbackHolder and is read
 * only when an ad loads, so it may be set before or after the listener is attached.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import tracking.AdEventTracker;

/**
 * Passes a banner's AdMob events on: each to the tracker by name, a load to the stored callback and a
 * failed load to the loader's error listener.
 */
public class AdListenerAdapter extends AdCallbackHolder {

    private final AdEventTracker tracker;
    private final AdLoader loader;

    /**
     * This is a field initializer, so it runs before the constructor assigns tracker and loader;
     * that works because it reads them only when an event arrives, after construction.
     */
    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            tracker.track("loaded");
            if (callback != null) {
                callback.onAdLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            tracker.track("failed");
            loader.errorListener.handleError(error);
        }

        @Override
        public void onAdOpened() {
            tracker.track("opened");
        }

        @Override
        public void onAdClicked() {
            tracker.track("clicked");
        }

        @Override
        public void onAdClosed() {
            tracker.track("closed");
        }

        @Override
        public void onAdImpression() {
            tracker.track("impression");
        }
    };

    public AdListenerAdapter(AdEventTracker tracker, AdLoader loader) {
        this.tracker = tracker;
        this.loader = loader;
    }

    public AdListener getAdListener() {
        return adListener;
    }
}
