/*
 * Pauses and resumes the banner controller as the app moves between background and foreground.
 * isPausedInBackground is set only when a running controller is paused on entering the background.
 * It is cleared on foreground, so only pauses this listener caused get resumed.
 */
package io.tormera.sdk

import app.ads4.BannerAdController
import io.tormera.sdk.internal.monitor.AppState
import io.tormera.sdk.internal.monitor.AppStateMonitor

internal class BannerAdRollerAppStateListener(private val roller: BannerAdController) : (AppStateMonitor.Info) -> Unit {
    override fun invoke(event: AppStateMonitor.Info) {
        when (event.state) {
            AppState.BACKGROUND -> {
                roller.isForeground = false
                // Remember that the roller was stopped by going to background
                if (roller.isRunning.get()) {
                    roller.isPausedInBackground = true
                    roller.pause()
                }
            }

            AppState.FOREGROUND -> {
                roller.isForeground = true
                // A disabled controller stays paused after returning to the foreground, and its
                // flag stays set until a later foreground event finds it enabled.
                if (roller.isEnabled && roller.isPausedInBackground) {
                    roller.isPausedInBackground = false
                    roller.resume()
                }
            }

            else -> {}
        }
    }
}
