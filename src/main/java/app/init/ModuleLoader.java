/*
 * Keeps one process-wide loader that stores the application context rather than the context passed
 * in, so holding it never keeps an activity alive.
 */
package app.init;

import android.content.Context;

/** Loads the SDK's modules for the application. */
public final class ModuleLoader {
    private static final ModuleLoader LOADER = new ModuleLoader();
    public Context context;

    public static ModuleLoader getLoader() {
        return LOADER;
    }

    public void load(Context context) {
        this.context = context.getApplicationContext();
    }
}
