/*
 * Wraps the kotlinx Default dispatcher in one ServiceBase, built when the class first initializes.
 */
package sp;

import app.locator.ServiceBase;
import kotlinx.coroutines.Dispatchers;

/** The default dispatcher. */
public final class DefaultDispatcher {
    public static final ServiceBase SERVICE = new ServiceBase(Dispatchers.getDefault());
}
