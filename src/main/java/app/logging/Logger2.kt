package app.logging

import android.util.Log

/**
 * The app's LogTree. Kind 0 keeps info and above (see LogTree.log); a tag set with tag() applies
 * to the next call on this thread.
 */
class Logger2(val kind: Int = 0) : LogTree() {

    override fun logDebug(message: String, vararg args: Any) = log(Log.DEBUG, null, message, *args)

    override fun logWarning(t: Throwable, message: String, vararg args: Any) = log(Log.WARN, t, message, *args)

    override fun logInfo(message: String, vararg args: Any) = log(Log.INFO, null, message, *args)

    override fun logError(t: Throwable) = log(Log.ERROR, t, null)

    override fun logWtf(t: Throwable, message: String, vararg args: Any) = log(Log.ASSERT, t, message, *args)

    fun tag(tag: String): Logger2 {
        localTag.set(tag)
        return this
    }

    fun debug(message: String, vararg args: Any) = logDebug(message, *args)

    fun error(message: String, vararg args: Any) = log(Log.ERROR, null, message, *args)

    fun error(t: Throwable?, message: String, vararg args: Any) = log(Log.ERROR, t, message, *args)
}
