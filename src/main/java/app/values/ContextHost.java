/*
 * Declares a host that exposes a Context, attaches a Handle, detaches by id and compares two
 * objects.
 */
package app.values;

import context.Context;
import locator.Handle;

public interface ContextHost {

    public Context getContext();

    public void attach(final Handle global);

    public void detach(final Object id);

    public boolean matches(final Object first, final Object second);
}
