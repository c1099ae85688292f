/*
 * Exposes a ServiceBase for the main dispatcher in a non-final static field. Any code may replace
 * it, so a reader gets whichever value is stored when it reads.
 */
package sp;

import app.locator.ServiceBase;
import kotlinx.coroutines.Dispatchers;

/** The main-thread dispatcher; may be replaced, so readers fetch it on each call. */
public final class MainDispatcher {
    public static ServiceBase SERVICE = new ServiceBase(Dispatchers.getMain());
}
