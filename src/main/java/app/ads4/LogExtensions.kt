package app.ads4

import android.util.Log

/**
 * Writes this value (a storage key being migrated, or a caught error) to the SDK's log.
 */
internal fun Any.log() {
    if (this is Throwable) Log.w("Tormera", this) else Log.d("Tormera", toString())
}

/**
 * Writes this message to [logger]: `"message" logg logger`.
 */
internal infix fun String.logg(logger: LogConfig) {
    logger.debug(this)
}
