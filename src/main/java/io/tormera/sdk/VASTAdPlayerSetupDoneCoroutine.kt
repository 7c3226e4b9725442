/*
 * Coroutine body that sets isPrepared to false and isPlaying to true, then launches
 * VastPlayerStartTask on the player's scope without waiting for it.
 */
package io.tormera.sdk

import kotlinx.coroutines.launch
import app.ads4.VideoAdPlayer
import kotlinx.coroutines.CoroutineScope

class VASTAdPlayerSetupDoneCoroutine(
    private val player: VideoAdPlayer,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        player.isPrepared = false
        player.isPlaying = true
        player.scope.launch { VastPlayerStartTask(player)() }
    }
}
