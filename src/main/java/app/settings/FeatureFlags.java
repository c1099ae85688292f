/*
 * Declares an on/off state and an integer limit for implementers to supply.
 */
package app.settings;

public interface FeatureFlags {
    boolean isEnabled();

    int getLimit();
}
