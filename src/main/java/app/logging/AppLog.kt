/*
 * Forwards logging calls to one shared Logger2: d, debug and log log at debug level, e and error
 * at error level, exception and logError a bare throwable.
 */
package app.logging

/** The app-wide logger; every call goes to the one Logger2. */
object AppLog {
    /**
     * JvmStatic gives Java callers a static getter for the logger.
     */
    @JvmStatic
    val logger: Logger2 = Logger2()

    val tree: Logger2 get() = logger

    /**
     * Both set the tag on the shared logger and return it for chaining.
     */
    fun tag(tag: String): Logger2 = logger.tag(tag)

    fun custom(tag: String): Logger2 = logger.tag(tag)

    fun d(message: String, vararg args: Any) = logger.logDebug(message, *args)

    fun debug(message: String, vararg args: Any) = logger.logDebug(message, *args)

    fun log(message: String, vararg args: Any) = logger.logDebug(message, *args)

    fun logInfo(message: String, vararg args: Any) = logger.logInfo(message, *args)

    fun e(message: String, vararg args: Any) = logger.error(message, *args)

    fun error(message: String, vararg args: Any) = logger.error(message, *args)

    fun error(t: Throwable?, message: String, vararg args: Any) = logger.error(t, message, *args)

    fun logError(t: Throwable) = logger.logError(t)

    fun exception(t: Throwable) = logger.logError(t)
}
