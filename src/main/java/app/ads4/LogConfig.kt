/*
 * Wraps android.util.Log under one fixed tag; the logTag constructor argument is not kept, and
 * only info accepts another tag.
 */
package app.ads4

import android.util.Log

internal class LogConfig {
    constructor(logTag: String)

    constructor()

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun debug(message: () -> String) {
        Log.d(TAG, message())
    }

    fun info(tag: String?, message: String) {
        Log.i(tag ?: TAG, message)
    }

    fun error(message: () -> String) {
        Log.e(TAG, message())
    }

    private companion object {
        const val TAG = "Tormera"
    }
}
