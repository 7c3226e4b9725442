package app.ads4

import android.os.SystemClock
import java.util.TimeZone
import java.util.UUID

/**
 * The params every analytic event carries: the session's and the cookie's ids, the time since the
 * session started, and the device's time zone (its id, and its offset from UTC in minutes).
 */
open class CommonParams {
    private val startedAt = SystemClock.elapsedRealtime()

    val sessionId: String = UUID.randomUUID().toString()

    val cookieId: String = UUID.randomUUID().toString()

    val sessionTime: Long
        get() = SystemClock.elapsedRealtime() - startedAt

    val timezoneOffset: Int
        get() = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000

    val timezone: String
        get() = TimeZone.getDefault().id
}
