package app.logging

import android.util.Log

/**
 * A facade for handling logging calls.
 */
abstract class LogTree {
  val localTag: ThreadLocal<String> = ThreadLocal()

  /** Log debug message */
  abstract fun logDebug(message: String, vararg args: Any)

  /** Log warning */
  abstract fun logWarning(t: Throwable, message: String, vararg args: Any)

  /** Log info */
  abstract fun logInfo(message: String, vararg args: Any)

  /** Log error */
  abstract fun logError(t: Throwable)

  /** Log what a terrible failure */
  abstract fun logWtf(t: Throwable, message: String, vararg args: Any)

  /**
   * priority takes android.util.Log levels. With no message and no throwable, the call does
   * nothing.
   */
  fun log(priority: Int, t: Throwable?, message: String?, vararg args: Any) {
    val tag = localTag.get()
    if (tag != null) {
      // Clears this thread's tag on every call so it does not carry over to later log calls.
      localTag.remove()
    }

    // Kind 0 only keeps info and above
    val kind = (this as Logger2).kind
    if (kind == 0 && priority < Log.INFO) {
      return
    }

    val logLength: String = when {
      !message.isNullOrEmpty() -> {

        // The message is formatted only when args are given, so a lone '%' in a plain message is
        // left as it is.
        val msg = if (args.isNotEmpty()) message.format(*args) else message

        if (t != null) {
          msg + "\n" + t.stackTraceToString()
        } else msg
      }

      t != null -> t.stackTraceToString()

      else -> return
    }

    Log.println(priority, tag ?: "LogTree", logLength)
  }
}
