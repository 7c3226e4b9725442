/*
 * Runs the banner refresh loop: while the controller is running, it waits out the rest of the
 * interval and then loads an ad.
 */
package io.tormera.sdk

import app.ads4.BannerAdController
import kotlinx.coroutines.delay

internal suspend fun BannerAdController.loop() {
    while (isRunning.get()) {
        // A one-shot flag lets the next load happen without waiting.
        if (skipNextDelay) {
            skipNextDelay = false
        } else {
            val currentTime = System.currentTimeMillis()
            val elapsedTime = currentTime - lastShownTime
            // Example: interval 30000, elapsed 10000 and accumulated 5000 give a remaining wait of
            // 15000.
            val actualElapsedTime = elapsedTime + accumulatedTime
            val remainingTime = intervalMillis - actualElapsedTime

            // Overdue: start a new interval and wait for it in full
            if (remainingTime < 0) {
                accumulatedTime = 0L
                lastShownTime = System.currentTimeMillis()

                delay(intervalMillis)
            } else {
                delay(remainingTime)
            }
        }

        loadAd(this)
    }
}
