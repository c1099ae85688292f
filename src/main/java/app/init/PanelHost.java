/*
 * Supplies the panel's dispatcher and callbacks, both typed as plain Object.
 */
package app.init;

/** Hands out the dispatcher and the callbacks of the SDK's panel. */
public interface PanelHost {
    Object getDispatcher();

    Object getCallbacks();
}
