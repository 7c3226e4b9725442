package com.dortalor.sdk.ik_sdk.startup

import android.util.Log

/**
 * Formats a message with AdLogger and writes it to the Android log with safe exception handling.
 *
 * @param level Log level; only Log.DEBUG and Log.ERROR are written
 * @param message Log message supplier; an empty message is used if it fails
 */
suspend fun debugLogAction(category: String, tag: String, level: Int, prefix: String, state: String, event: String, message: ()->String) {
    try {
        // If the supplier throws, an empty text is logged instead of skipping the line.
        val text = runCatching {
            message.invoke()
        }.getOrNull()
        val finalMessage = AdLogger.format(category, tag, text ?: "")
        // Levels other than DEBUG and ERROR are dropped without output. The tag is "ikLogs"
        // followed by the prefix.
        when (level) {
            Log.DEBUG -> Log.d("ikLogs${prefix}", "${state}: ${event} $finalMessage")
            Log.ERROR -> Log.e("ikLogs${prefix}", "${state}: ${event} $finalMessage")
        }
    } catch (e: Throwable) {
        // Ignore logging errors
    }
}
