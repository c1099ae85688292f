/*
 * A namespace for EventCallback, a marker type with no methods.
 */
package app.dispatch;

/** Holds the callback type that an EventDispatcher reports to. */
public interface Events {
    interface EventCallback {
    }
}
