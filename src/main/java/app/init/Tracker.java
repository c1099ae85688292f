/*
 * Stores the application context in a static field on each track call, replacing any earlier one.
 */
package app.init;

import android.content.Context;

/** Tracks the SDK's events for the application it was started with. */
public final class Tracker {
    public static Context context;

    public static void track(Context context) {
        Tracker.context = context.getApplicationContext();
    }
}
