package sp;

import app.locator.ServiceBase;
import kotlinx.coroutines.Dispatchers;

/** The default dispatcher. */
public final class ConfigSource {
    public static final ServiceBase SERVICE = new ServiceBase(Dispatchers.getDefault());
}
