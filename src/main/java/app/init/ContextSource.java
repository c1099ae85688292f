/*
 * Declares accessors for a Context and a SharedPreferences; InitializerCore implements them.
 */
package app.init;

import android.content.Context;
import android.content.SharedPreferences;

/** Hands out the context and the SDK's preferences. */
public interface ContextSource {
    Context getContext();

    SharedPreferences getPreferences();
}
