/*
 * Keeps one shared registry that remembers the application context from the latest register call,
 * replacing any earlier one.
 */
package app.init;

import android.content.Context;

/** Registers the application with the SDK. */
public final class Registry {
    private static final Registry INSTANCE = new Registry();
    public Context context;

    public static Registry getInstance() {
        return INSTANCE;
    }

    public void register(Context context) {
        this.context = context.getApplicationContext();
    }
}
