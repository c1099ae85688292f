/*
 * Wraps android.util.Log so every message goes out under one fixed tag.
 */
package com.zenvovel.ads.logging

import android.util.Log

/** Writes to the Android log under [tag]. */
class Logger(private val tag: String) {

    fun i(message: String) {
        Log.i(tag, message)
    }

    fun w(message: String) {
        Log.w(tag, message)
    }

    /**
     * A null throwable logs only the message, with no stack trace.
     */
    fun e(message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }

}
