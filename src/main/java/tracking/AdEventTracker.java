/*
 * Has a single method, so a lambda or a method reference such as list::add can serve as a tracker.
 */
package tracking;

/**
 * Records an ad's events by name ("loaded", "failed", "impression", "clicked", "opened", "closed").
 */
public interface AdEventTracker {

    void track(String event);
}
