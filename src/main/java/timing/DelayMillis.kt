package timing

import kotlinx.coroutines.delay

/** Suspends the calling coroutine for [millis] milliseconds (the ad timers' wait). */
suspend fun delayMillis(millis: Long) = delay(millis)
