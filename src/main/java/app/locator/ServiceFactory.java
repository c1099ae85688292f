/*
 * Holds one shared holder for Dispatchers.Unconfined, built when the class loads.
 */
package app.locator;

import kotlinx.coroutines.Dispatchers;

/** The unconfined dispatcher. */
public final class ServiceFactory {
    public static final ServiceBase SERVICE = new ServiceBase(Dispatchers.getUnconfined());
}
