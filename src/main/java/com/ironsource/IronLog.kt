/*
 * Each constant logs at info level, tagged with its own enum name.
 */
package com.ironsource

import android.util.Log

/** The SDK's loggers, one per kind of message. */
internal enum class IronLog {
    CALLBACK;

    fun info(message: String) {
        Log.i(name, message)
    }
}
