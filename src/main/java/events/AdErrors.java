/*
 * Builds a Google Mobile Ads AdError locally when a slot is asked to show before any ad has
 * loaded.
 */
package events;

import com.google.android.gms.ads.AdError;

import adapi.AdSlotConfig;

/**
 * Errors an adapter reports itself, without AdMob.
 */
public final class AdErrors {

    /** AdMob's code for an ad that is not ready to show. */
    private static final int NOT_READY = 2;

    /** The error of a slot whose ad has not loaded yet. */
    public static AdError forSlot(AdSlotConfig slot) {
        // The message carries the slot's ad unit id, so a log shows which unit failed.
        return new AdError(NOT_READY, "No ad loaded for ad unit " + slot.getAdUnitId());
    }
}
