/*
 * Groups one empty marker type, Handler, that other code refers to as Handlers.Handler.
 */
package core;

/** Holds the Handler type that AppSettings keeps: a handler. */
public interface Handlers {
    interface Handler {
    }
}
