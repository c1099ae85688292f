/*
 * Logs any exception at error level under the "ErrorLog" tag, with its stack trace.
 */
package logging

import android.util.Log

object ErrorLog {
    @JvmStatic
    fun log(error: Exception) {
        Log.e("ErrorLog", error.toString(), error)
    }
}
