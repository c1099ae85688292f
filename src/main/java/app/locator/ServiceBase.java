/*
 * Wraps one coroutine dispatcher in an immutable holder that subclasses and constants share.
 */
package app.locator;

import kotlinx.coroutines.CoroutineDispatcher;

/** A coroutine dispatcher that ServiceLocator hands out. */
public class ServiceBase {
    public final CoroutineDispatcher dispatcher;

    public ServiceBase(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
