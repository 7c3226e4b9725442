// Stand-in for the Moloco SDK (not served by any registry): the result of its initialization that init
// tracking reports, and its logger (to android.util.Log).
package com.moloco.sdk.internal

import android.util.Log

sealed class InitTrackingResult

object InitTrackingSuccess : InitTrackingResult()

class InitTrackingFailure(val errorCode: Int?) : InitTrackingResult()

object MolocoLogger {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun error(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }
}
