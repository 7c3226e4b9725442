package messages

import com.dortalor.sdk.ik_sdk.bootstrap2.ShowFirstAdTimeoutFlow

/** A splash step's log message, picked by [index] (24: the first ad did not show in time). */
class SplashLogEvent(private val index: Int) : () -> String {
    override fun invoke(): String = when (index) {
        24 -> ShowFirstAdTimeoutFlow.logStartShowFail()
        else -> "splash event $index"
    }
}
