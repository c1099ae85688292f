/*
 * Supplies the SDK's Tracker to whoever holds this component.
 */
package app.init;

/** Hands out the SDK's event tracker. */
public interface TrackerComponent {
    Tracker getTracker();
}
