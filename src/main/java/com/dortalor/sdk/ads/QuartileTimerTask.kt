package com.dortalor.sdk.ads

import java.util.TimerTask

/**
 * Runs on the video screen's timer while the video plays: moves the progress bar and sends the
 * quartile tracking events once the position passes a quarter, half and three quarters of
 * [totalDuration] (ms).
 */
class QuartileTimerTask(private val adView: AdFragment, private val totalDuration: Int) : TimerTask() {
    override fun run() {
        // The player is read on the main thread, where it lives.
        adView.view?.post {
            val player = adView.binding.value.playerView.player ?: return@post
            if (totalDuration <= 0) return@post
            val percent = (player.currentPosition * 100 / totalDuration).toInt().coerceIn(0, 100)
            adView.binding.value.progressBar.progress = percent
            if (percent >= 25) adView.trackEvent(TrackingEvent.firstQuartile)
            if (percent >= 50) adView.trackEvent(TrackingEvent.midpoint)
            if (percent >= 75) adView.trackEvent(TrackingEvent.thirdQuartile)
        }
    }
}
