/*
 * Declares the single accessor through which implementers hand out their ConfigCallback.
 */
package app.init;

/** Hands out the config callback. */
public interface ConfigCallbackProvider {
    ConfigCallback getComponent();
}
