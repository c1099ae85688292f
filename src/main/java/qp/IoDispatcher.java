/*
 * Wraps the kotlinx IO dispatcher in one shared ServiceHandle, built when the class first
 * initializes.
 */
package qp;

import app.locator.ServiceHandle;
import kotlinx.coroutines.Dispatchers;

/** The IO dispatcher's handle. */
public final class IoDispatcher {
    public static final ServiceHandle HANDLE = new ServiceHandle(Dispatchers.getIO());
}
