package app.ads4

import android.util.Log

/**
 * The SDK's tagged logger. [render] writes a step of the ad player's work, [error] a failure.
 */
open class Logger2(val tag: String = "Tormera") {
    fun render(message: String) {
        Log.d(tag, message)
    }

    fun debug(message: String = "") {
        Log.d(tag, message)
    }

    fun info(message: String) {
        Log.i(tag, message)
    }

    fun error(message: String) {
        Log.e(tag, message)
    }
}
