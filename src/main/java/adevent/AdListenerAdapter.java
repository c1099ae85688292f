/*
 * LoadAdError extends AdError, so AdMob's failed-load errors can be passed as they are.
 */
package adevent;

import com.google.android.gms.ads.AdError;

/**
 * Hears a slot's errors: failed loads, and shows asked for before an ad has loaded.
 */
public interface AdListenerAdapter {

    void handleError(AdError error);
}
