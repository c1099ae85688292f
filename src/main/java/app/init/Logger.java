/*
 * Picks the SDK's log level once from the app's debuggable flag: a debuggable build logs
 * everything, any other build only integration messages.
 */
package app.init;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import logging.LogLevel;

/** Sets the SDK's log level: everything in a debuggable app, integration messages otherwise. */
public final class Logger {
    private Logger() {
    }

    public static void setup(Context context) {
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        AppLogger.logLevel = debuggable ? LogLevel.ALL : LogLevel.INTEGRATION;
    }
}
