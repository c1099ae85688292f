/*
 * Keeps one Context in a final field that the constructor sets once.
 */
package app.init;

import android.content.Context;

/** Holds the context that the config callback works in. */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
