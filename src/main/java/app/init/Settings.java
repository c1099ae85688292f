/*
 * Keeps the latest settings in the static current field; each apply call replaces it with a new
 * Settings, and so a new Config, built on the application context.
 */
package app.init;

import android.content.Context;

/** The SDK's settings, applied once for the application. */
public final class Settings {
    public static Settings current;
    public final Context context;
    public final Config config = new Config();

    public Settings(Context context) {
        this.context = context;
    }

    public static void apply(Context context) {
        current = new Settings(context.getApplicationContext());
    }

    public Config getConfig() {
        return config;
    }
}
