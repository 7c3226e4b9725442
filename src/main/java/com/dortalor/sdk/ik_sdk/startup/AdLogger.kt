package com.dortalor.sdk.ik_sdk.startup

import android.util.Log

/**
 * The SDK's log. Messages are built lazily, so a message costs nothing when it is not logged.
 */
object AdLogger {
    private const val TAG = "IKSdk"

    /** A message in the form the log writes it: the category, the tag in brackets, the text. */
    @JvmStatic
    fun format(category: String, tag: String, message: String): String = "$category[$tag] $message"

    @JvmStatic
    fun log(priority: Int, prefix: String, tag: String, enabled: Boolean, message: () -> Any?) {
        if (!enabled) return
        val level = AdShowingState.logLevel
        if (level != null && priority < level) return
        runCatching { Log.println(priority, TAG, "$prefix[$tag] ${message()}") }
    }

    @JvmStatic
    fun debug(tag: String, message: () -> Any?) = log(Log.DEBUG, "", tag, true, message)

    @JvmStatic
    fun info(tag: String, message: () -> Any?) = log(Log.INFO, "", tag, true, message)

    /** The SDK's general log at [priority]. */
    @JvmStatic
    fun log(priority: Int, message: () -> Any?) = log(priority, "", "IKSdk", true, message)

    /** The ad formats' debug log, under [tag]. */
    @JvmStatic
    fun log(tag: String, message: () -> Any?) = log(Log.DEBUG, "", tag, true, message)

    @JvmStatic
    fun logVerbose(tag: String, message: () -> Any?) = log(Log.VERBOSE, "", tag, true, message)

    /** The house ads' debug line, logged as given. */
    @JvmStatic
    fun logDebug(message: String) = log(Log.DEBUG, "", "DortaLorAd", true) { message }
}
