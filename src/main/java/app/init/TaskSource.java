/*
 * Interface for objects that supply a PanelHandler and a Callback.
 */
package app.init;

public interface TaskSource {

    PanelHandler getHandler();

    Callback getCallback();

}
