/*
 * AdCallbackHolder subclasses call onAdLoaded after a load, and skip it when none is set.
 */
package adapi;

/**
 * Hears that a slot's ad has loaded.
 */
public interface AdCallback {

    void onAdLoaded();
}
