/*
 * Pairs a Context with a SharedPreferences in two final fields set by the constructor; neither is
 * checked for null.
 */
package app.init;

import android.content.Context;
import android.content.SharedPreferences;

/** The context and preferences that the SDK's panel reads. */
public final class ContextPanel {
    public final Context context;
    public final SharedPreferences preferences;

    public ContextPanel(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }
}
