package app.init;

import android.util.Log;

import logging.LogLevel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every method is static; logLevel is the only setting, and INSTANCE holds no state.
 */
public final class AppLogger {

    public static final AppLogger INSTANCE = new AppLogger();
    /**
     * Shared and mutable; only ALL lets error output through, so the INTEGRATION default keeps
     * every method silent.
     */
    public static LogLevel logLevel = LogLevel.INTEGRATION;

    // Debug output is disabled; only the arguments are checked.
    public static final void debug(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");

        LogLevel level = LogLevel.NONE;
    }

    public static final void error(String tag, String msg, Throwable tr) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(tr, "tr");

        // Exact match on ALL: any other level drops the message.
        if (logLevel == LogLevel.ALL) {
            Log.e(tag, msg, tr);
        }
    }

    public static final void error(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");

        // Same ALL-only rule as the overload taking a Throwable.
        if (logLevel == LogLevel.ALL) {
            Log.e(tag, msg);
        }
    }

    // Info output is disabled; only the arguments are checked.
    public static final void info(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");

        LogLevel level = LogLevel.NONE;
    }

    // Warning output is disabled; only the arguments are checked.
    public static final void warn(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");

        LogLevel level = LogLevel.NONE;
    }

    // Verbose output is disabled; only the arguments are checked.
    public static final void verbose(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");

        LogLevel level = LogLevel.NONE;
    }
}
