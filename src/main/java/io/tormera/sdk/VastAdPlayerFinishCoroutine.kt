/*
 * Finishes video playback once per player: the first call marks the player released and cancels
 * its play job, and later calls return at once. On the main dispatcher it then reports full
 * progress and, unless skipped, tracks video end and completion events.
 */
package io.tormera.sdk

import app.ads4.EventFactory
import app.ads4.FullscreenAdViewModel
import app.ads4.ShowEvents
import app.ads4.VideoAdPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class VastAdPlayerFinishCoroutine(private val player: VideoAdPlayer) {
    suspend fun finish() {
        if (player.isReleased) {
            return
        }
        player.isReleased = true
        player.playJob?.cancel(null)
        player.playJob = null
        val mp = player.mediaPlayer
        // With no media player the duration is 1, giving progress 1 of 1.
        var duration = mp?.duration?.toFloat() ?: 1f
        val block: suspend CoroutineScope.() -> Unit = {
            val state = player.playerState
            if (state != null) {
                val vm = state as FullscreenAdViewModel
                vm.onPlaybackProgress(duration, duration)
                // Setting the skipped flag keeps these events from firing again for this view
                // model.
                if (!vm.isSkipped.value) {
                    vm.adId.plus("onFinish - adId = ")
                    vm.isSkipped.value = true
                    val communication = vm.communication
                    val analytics = communication.repository.analytics
                    val showImpression = ShowEvents.showImpression
                    val finishEvent = EventFactory.showCompleteEvent(null)
                    val ad = communication.ad
                    communication.repository.event.track(TrackingEvent.VIDEO_END, ad, vm.fullscreenBehaviour.clickSource)
                    analytics.track(finishEvent, ad, null)
                    vm.isAborted.value = true
                }
            }
        }
        withContext(player.mainDispatcher, block)
    }
}
