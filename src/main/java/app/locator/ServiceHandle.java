/*
 * Subclasses ServiceBase without changes, giving the same dispatcher holder a distinct type.
 */
package app.locator;

import kotlinx.coroutines.CoroutineDispatcher;

/** A dispatcher handed out as a shared handle (the IO one). */
public class ServiceHandle extends ServiceBase {
    public ServiceHandle(CoroutineDispatcher dispatcher) {
        super(dispatcher);
    }
}
